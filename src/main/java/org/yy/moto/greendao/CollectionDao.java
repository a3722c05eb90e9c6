/*
 * A greenDAO DAO that maps Collection entities to the COLLECT_EXAM table. The table has an
 * autoincrement _id and non-null TIME, LEVEL and QID columns, plus an index on QID. createTable
 * creates the schema. Both bindValues overloads write an entity into statement slots 1 to 4.
 * readKey and both readEntity methods read the same columns starting at a cursor offset.
 * updateKeyAfterInsert stores the new row id. The Properties ordinals, the SQL column order, the
 * bind slots and the cursor offsets must all stay in the same order. Entities receive the
 * DaoSession through attachEntity.
 */
package org.yy.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.yy.moto.exam.bean.Collection;

import unnamed.DaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "COLLECT_EXAM".
*/
public class CollectionDao extends AbstractDao<Collection, Long> {

    public static final String TABLENAME = "COLLECT_EXAM";

    /**
     * Properties of entity Collection.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its cursor column relative to the offset. Id is the primary
         * key, and its boxed Long type lets it be null before the entity is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Qid = new Property(3, long.class, "qid", false, "QID");
    }

    /**
     * The DAO keeps the session only so attachEntity can hand it to each entity.
     */
    public DaoSession daoSession;

    public CollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both CREATE TABLE and CREATE INDEX. With ifNotExists true,
        // both statements do nothing when their object already exists. With false, running twice
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, AUTOINCREMENT stops the ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_EXAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"QID\" INTEGER NOT NULL );"); // 3: qid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_COLLECT_EXAM_QID ON \"COLLECT_EXAM\"" +
                " (\"QID\" ASC);");
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, Collection entity) {
        // Bindings are cleared first so that slot 1 stays NULL when the id is null, instead of
        // keeping the previous entity's value. SQLite then assigns a fresh _id for that NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind slots start at 1 while Property ordinals start at 0. The column with ordinal n
            // therefore binds to slot n + 1; for example, QID (ordinal 3) binds to slot 4.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getQid());
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, Collection entity) {
        // This overload performs the same bindings for Android's SQLiteStatement. The two
        // overloads must change together, or inserts will differ depending on the statement type
        // used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getQid());
    }

    /** Attaches the entity to the session. */
    @Override
    public final void attachEntity(Collection entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Reads the key from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row. With offset 2, _id is read
        // from column 2 and QID from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads a new entity from the cursor. */
    @Override
    public Collection readEntity(Cursor cursor, int offset) {
        // Only _id is null-checked, because TIME, LEVEL and QID are declared NOT NULL.
        Collection entity = new Collection(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // level
            cursor.getLong(offset + 3) // qid
        );
        return entity;
    }
     
    /** Reads the cursor into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, Collection entity, int offset) {
        // Fills an existing instance in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setQid(cursor.getLong(offset + 3));
     }
    
    /** Sets the row id as key after an insert. */
    @Override
    public final Long updateKeyAfterInsert(Collection entity, long rowId) {
        // The row id returned by the insert becomes the entity's _id. After this, hasKey is true
        // and later updates or deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(Collection entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Collection entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows of this table to be updated, not only inserted and deleted.
        return true;
    }

}
