/*
 * Pairs an untyped payload with an int view type, so one adapter can choose a layout and cast the
 * data.
 */
package unnamed;

/**
 * A search result row: a Question (view type 0) or a StudyItem (1).
 */
public class ListItem {
    public Object data;
    public int viewType;

    public ListItem(Object data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }
}
