/*
 * Holds the chosen size in a field read from the stored "text_size" value and turns it into three
 * sp sizes; use writes both the field and the store, so a later instance starts with the same
 * choice.
 */
package unnamed;

/**
 * Three text tiers (sp) in one of three sizes; the chosen size is stored as "text_size".
 */
public class TextSize {
    public static final int MEDIUM = 0;
    public static final int SMALL = 1;
    public static final int LARGE = 2;

    public int size = ExtraHelper.getInt("text_size");

    public void useSmall() {
        use(SMALL);
    }

    public void useMedium() {
        use(MEDIUM);
    }

    public void useLarge() {
        use(LARGE);
    }

    public void use(int size) {
        this.size = size;
        ExtraHelper.putInt("text_size", size);
    }

    public float getPrimarySize() {
        return 18 + step();
    }

    public float getSecondarySize() {
        return 16 + step();
    }

    public float getTertiarySize() {
        return 14 + step();
    }

    /**
     * The offset added to every tier: SMALL gives 16/14/12 and LARGE gives 20/18/16, while MEDIUM
     * or any other stored value gives 0, which is 18/16/14.
     */
    public int step() {
        return size == SMALL ? -2 : size == LARGE ? 2 : 0;
    }
}
