/*
 * A greenDAO DAO that maps Exam entities to the EXAM table. The table has an autoincrement _id and
 * non-null TIME, DURATION, PERFORMANCE and LEVEL columns, and no index. createTable creates the
 * schema. Both bindValues overloads fill statement slots 1 to 5. readKey and both readEntity
 * methods read the same columns starting at a cursor offset. updateKeyAfterInsert writes back the
 * generated id. Unlike the other DAOs here, it keeps no session and does not override
 * attachEntity. The Properties ordinals, SQL column order, bind slots and cursor offsets must stay
 * aligned.
 */
package org.yy.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.yy.moto.exam.bean.Exam;

import unnamed.DaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "EXAM".
*/
public class ExamDao extends AbstractDao<Exam, Long> {

    public static final String TABLENAME = "EXAM";

    /**
     * Properties of entity Exam.
     */
    public static class Properties {
        /**
         * The ordinal is the column relative to the cursor offset. Id is the key, and its nullable
         * Long type marks entities that have not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        /**
         * PERFORMANCE is the per-exam score that ReportActivity averages and takes the maximum of.
         */
        public final static Property Performance = new Property(3, int.class, "performance", false, "PERFORMANCE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
    }

    public ExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, CREATE TABLE does nothing on an existing table. With false, a
        // second run fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, AUTOINCREMENT means ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"DURATION\" INTEGER NOT NULL ," + // 2: duration
                "\"PERFORMANCE\" INTEGER NOT NULL ," + // 3: performance
                "\"LEVEL\" INTEGER NOT NULL );"); // 4: level
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, Exam entity) {
        // Clearing first leaves slot 1 NULL for an entity with no id, so SQLite assigns a new _id
        // instead of reusing the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        // The int fields are widened to long for bindLong. Each column n binds to slot n + 1.
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getPerformance());
        stmt.bindLong(5, entity.getLevel());
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, Exam entity) {
        // This overload repeats the DatabaseStatement bindings for Android's SQLiteStatement. Both
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getPerformance());
        stmt.bindLong(5, entity.getLevel());
    }

    /** Reads the key from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0. With offset 1, LEVEL comes from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads a new entity from the cursor. */
    @Override
    public Exam readEntity(Cursor cursor, int offset) {
        // Only _id is null-checked, because the four other columns are NOT NULL.
        Exam entity = new Exam(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // duration
            cursor.getInt(offset + 3), // performance
            cursor.getInt(offset + 4) // level
        );
        return entity;
    }
     
    /** Reads the cursor into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, Exam entity, int offset) {
        // Overwrites an existing instance in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setDuration(cursor.getInt(offset + 2));
        entity.setPerformance(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
     }
    
    /** Sets the row id as key after an insert. */
    @Override
    public final Long updateKeyAfterInsert(Exam entity, long rowId) {
        // The new row id becomes _id, so hasKey is true afterward and the entity can be updated.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(Exam entity) {
        // Null entities map to a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Exam entity) {
        // A null id means the exam row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows stored exams to be updated, not only inserted and deleted.
        return true;
    }

}
