/*
 * A plain holder for one share target; the public fields and the getters give the same values, so
 * either can be read.
 */
package unnamed;

/**
 * A share target: its name, icon and the type ShareAdapter acts on (0 friend, 1 moments, 2 more).
 */
public class ShareItem {
    public String name;
    public int icon;
    public int type;

    public ShareItem(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
