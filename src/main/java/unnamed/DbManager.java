/*
 * Holds one process-wide database entry point. init creates it once from a Context, and
 * getInstance returns null until init has run. The constructor opens the "moto.db" helper, builds
 * a Dao over its database and opens one session. close releases the helper first and then the
 * session.
 */
package unnamed;

import android.content.Context;

import org.yy.jnimodule.ValueLoader;

public class DbManager {

    public static DbManager instance;

    public Dao.DbHelper dbHelper;
    public DaoSession cache;
    public Dao dao;

    public static void init(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
    }

    public static DbManager getInstance() {
        return instance;
    }

    public DbManager(Context context) {
        MotoDbHelper helper = new MotoDbHelper(context, "moto.db");
        dbHelper = helper;
        // getDatabase receives a value that ValueLoader derives from the context.
        dao = new Dao(helper.getDatabase(new ValueLoader().createValue(context)));
        cache = dao.newSession();
    }

    /**
     * Nulls the field after closing, so repeated calls do nothing.
     */
    public void closeDbHelper() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /**
     * Closes the helper first and then clears the session. Both are nulled afterwards, so a
     * repeated close does nothing and getDaoSession returns null.
     */
    public void close() {
        closeDbHelper();
        closeCache();
    }

    public DaoSession getDaoSession() {
        return cache;
    }

    public void closeCache() {
        if (cache != null) {
            cache.clear();
            cache = null;
        }
    }
}
