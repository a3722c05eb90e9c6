/*
 * Renames TextSize's sizes: large is primary, medium and option text are both secondary, and small
 * is tertiary.
 */
package unnamed;

/**
 * The app-wide text size, named by use on the practice screen.
 */
public class AppState extends TextSize {

    public float getLargeTextSize() {
        return getPrimarySize();
    }

    public float getMediumTextSize() {
        return getSecondarySize();
    }

    public float getSmallTextSize() {
        return getTertiarySize();
    }

    /** Option text. */
    public float getTextSize() {
        return getSecondarySize();
    }
}
