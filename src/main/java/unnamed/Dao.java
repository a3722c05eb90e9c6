/*
 * Registers the four greenDAO DAO classes, creates their tables, and hands out sessions that share
 * the master's database and DAO configs. A DbHelper subclass opens the database, either plain or
 * encrypted with a password. Its onCreate builds all tables when the database is new. The
 * resulting Database goes into the Dao constructor, and newSession supplies the DAOs used for
 * queries.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.yy.moto.greendao.CollectionDao;
import org.yy.moto.greendao.ErrorDao;
import org.yy.moto.greendao.ExamDao;
import org.yy.moto.greendao.QuestionDao;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class Dao extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed to every table, so true tolerates existing tables and false
        // expects none.
        CollectionDao.createTable(db, ifNotExists);
        ErrorDao.createTable(db, ifNotExists);
        ExamDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
    }

    public Dao(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds an entry to daoConfigMap, which every DaoSession later reads.
        registerDaoClass(CollectionDao.class);
        registerDaoClass(ErrorDao.class);
        registerDaoClass(ExamDao.class);
        registerDaoClass(QuestionDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so the same row yields the same object
        // within one session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class DbHelper extends DatabaseOpenHelper {
        private Database encryptedDb;

        public DbHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false, because onCreate runs only for a database that has no tables yet.
            createAllTables(db, false);
        }

        /** Opens the encrypted database with the given password. */
        public Database getDatabase(String password) {
            encryptedDb = getEncryptedWritableDb(password);
            return encryptedDb;
        }

        /** Also closes the encrypted database, which greenDAO's helper keeps apart. */
        @Override
        public synchronized void close() {
            super.close();
            // Cleared after closing, so a second close skips it.
            if (encryptedDb != null) {
                encryptedDb.close();
                encryptedDb = null;
            }
        }
    }
}
