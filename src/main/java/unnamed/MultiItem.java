/*
 * A bare holder whose public style field picks the item's row style.
 */
package unnamed;

/**
 * An item of a list with several row styles.
 */
public class MultiItem {
    public int style;
}
