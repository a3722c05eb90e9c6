/*
 * Receives the zero-based index, one less than the shown number.
 */
package unnamed;

/**
 * A tap on a number of the question sheet (SheetPopup).
 */
public interface SheetClickListener {
    void onItemClick(int position);
}
