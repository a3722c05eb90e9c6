/*
 * One shared instance whose methods only write a log line; onSubjectChosen("A", "B") logs "subject
 * A B".
 */
package unnamed;

/**
 * Search and subject analytics: only logged.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onSearch(String keyword) {
        AppLog.info("search " + keyword);
    }

    public void onSubjectChosen(String title, String level) {
        AppLog.info("subject " + title + " " + level);
    }
}
