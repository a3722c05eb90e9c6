/*
 * A greenDAO DAO that maps Error entities to the ERROR table. The table has an autoincrement _id,
 * non-null TIME, LEVEL and QID columns, a nullable ANSWER text column, and an index on QID.
 * createTable creates the schema. Both bindValues overloads fill statement slots 1 to 5. readKey
 * and both readEntity methods read the same five columns starting at a cursor offset.
 * updateKeyAfterInsert writes the generated row id back. ANSWER sits between LEVEL and QID, so QID
 * is ordinal 4, slot 5 and offset + 4; reordering any one of these breaks the others. attachEntity
 * gives each entity the DaoSession.
 */
package org.yy.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.yy.moto.exam.bean.Error;

import unnamed.DaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "ERROR".
*/
public class ErrorDao extends AbstractDao<Error, Long> {

    public static final String TABLENAME = "ERROR";

    /**
     * Properties of entity Error.
     */
    public static class Properties {
        /**
         * The ordinal is the column position relative to the cursor offset. Id is the key, and its
         * Long type allows null before insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        /**
         * ANSWER is the only non-key property that can be null, which matches its TEXT column
         * having no NOT NULL constraint.
         */
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property Qid = new Property(4, long.class, "qid", false, "QID");
    }

    /**
     * The session is stored so attachEntity can pass it to each entity.
     */
    public DaoSession daoSession;

    public ErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix controls both the table and the index. With true, re-running is harmless;
        // with false, it fails if either object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, AUTOINCREMENT keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"ANSWER\" TEXT," + // 3: answer
                "\"QID\" INTEGER NOT NULL );"); // 4: qid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ERROR_QID ON \"ERROR\"" +
                " (\"QID\" ASC);");
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, Error entity) {
        // After clearing, any slot that is not bound is NULL. That covers both a missing id and a
        // missing answer, so neither inherits a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());
 
        // A null answer leaves slot 4 NULL, which the nullable ANSWER column accepts.
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        // QID binds to slot 5, one past its ordinal of 4, because bind slots start at 1.
        stmt.bindLong(5, entity.getQid());
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, Error entity) {
        // This overload repeats the same bindings for Android's SQLiteStatement. Keep it identical
        // to the DatabaseStatement version.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getLevel());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
        stmt.bindLong(5, entity.getQid());
    }

    /** Attaches the entity to the session. */
    @Override
    public final void attachEntity(Error entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Reads the key from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0. With offset 3, _id is read from column 3 and QID from column
        // 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads a new entity from the cursor. */
    @Override
    public Error readEntity(Cursor cursor, int offset) {
        // Both _id and ANSWER are null-checked, since they are the only nullable columns. The
        // others are read directly.
        Error entity = new Error(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // answer
            cursor.getLong(offset + 4) // qid
        );
        return entity;
    }
     
    /** Reads the cursor into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, Error entity, int offset) {
        // Updates an existing instance in place, following the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQid(cursor.getLong(offset + 4));
     }
    
    /** Sets the row id as key after an insert. */
    @Override
    public final Long updateKeyAfterInsert(Error entity, long rowId) {
        // Stores the insert's row id as _id. The entity then counts as saved and can be updated or
        // deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(Error entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Error entity) {
        // The id is null only for an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities of this table be updated.
        return true;
    }

}
