/*
 * A plain holder; mode and category go unchanged to DetailActivity.startWithType when its row in
 * SpecialAdapter is tapped.
 */
package unnamed;

/**
 * A special-practice entry: its title, the DetailActivity mode and the category it opens.
 */
public class SpecialItem {
    public String title;
    public int mode;
    public int category;

    public SpecialItem(String title, int mode, int category) {
        this.title = title;
        this.mode = mode;
        this.category = category;
    }
}
