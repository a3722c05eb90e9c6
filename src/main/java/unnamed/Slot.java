/*
 * Pairs an int index set at construction with a StringHolder path that is attached later through
 * setPath.
 */
package unnamed;

public class Slot {
    public int index;
    /**
     * Stays null until setPath is called.
     */
    public StringHolder path;

    public Slot(int index) {
        this.index = index;
    }

    public StringHolder getPath() {
        return this.path;
    }

    public int getIndex() {
        return this.index;
    }

    public void setPath(StringHolder path) {
        this.path = path;
    }
}
