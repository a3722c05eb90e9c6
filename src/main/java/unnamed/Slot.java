package unnamed;

public class Slot {
    public int index;
    /**
     * Stays null until setHandler is called.
     */
    public StringHolder handler;

    public Slot(int i) {
        this.index = i;
    }

    public StringHolder getHandler() {
        return this.handler;
    }

    public int getIndex() {
        return this.index;
    }

    public void setHandler(StringHolder handler) {
        this.handler = handler;
    }
}
