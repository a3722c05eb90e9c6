package unnamed;

/**
 * Holds one string set at construction.
 */
public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    // Does not change the stored text.
    public void setText(String text) {
    }
}
