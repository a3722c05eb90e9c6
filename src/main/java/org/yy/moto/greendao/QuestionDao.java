/*
 * Maps Question objects to rows of the QUESTION table for greenDAO, which calls these methods to
 * insert, update, load and refresh rows. Each column keeps one fixed position. Properties gives it
 * as an ordinal, createTable creates the columns in that order, bindValues binds each at ordinal
 * plus one, and both readEntity methods read each at offset plus ordinal. The Selection is the
 * only value that is converted: selectionConverter writes it as text and parses it back on read.
 * Changing a column means changing all of these places together.
 */
package org.yy.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.yy.moto.exam.bean.Question;
import org.yy.moto.exam.bean.Selection;

import unnamed.DaoSession;
import unnamed.SelectionParser;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "QUESTION".
*/
public class QuestionDao extends AbstractDao<Question, Long> {

    /**
     * createTable writes the quoted name literally instead of reading this constant, so the two
     * must be kept equal.
     */
    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's position, so _id at ordinal 0 is read at offset + 0
         * and bound at index 1.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Img = new Property(1, String.class, "img", false, "IMG");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Fenxi = new Property(5, String.class, "fenxi", false, "FENXI");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property Practice_times = new Property(7, int.class, "practice_times", false, "PRACTICE_TIMES");
        /**
         * Declared as String because the column holds the text form; the entity holds a Selection,
         * which is converted in bindValues and readEntity.
         */
        public final static Property Selection = new Property(8, String.class, "selection", false, "SELECTION");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
    }

    /**
     * One converter serves both directions, so whatever formatSelection writes must be accepted by
     * parseSelection, or saved options come back different on the next load.
     */
    private final SelectionParser selectionConverter = new SelectionParser();

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call does nothing; with false, calling it while the table
        // exists makes SQLite reject the statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"IMG\" TEXT," + // 1: img
                "\"LABEL\" TEXT," + // 2: label
                "\"TITLE\" TEXT," + // 3: title
                "\"ANSWER\" TEXT," + // 4: answer
                "\"FENXI\" TEXT," + // 5: fenxi
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 7: practice_times
                "\"SELECTION\" TEXT," + // 8: selection
                "\"TYPE\" INTEGER NOT NULL );"); // 9: type
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(DatabaseStatement stmt, Question entity) {
        // Statements are reused between rows, so clearing first makes every column skipped below
        // NULL instead of the previous row's value; a null img leaves index 2 unbound and stores
        // NULL.
        stmt.clearBindings();
        // Indexes are one-based, one above the Property ordinal: _id is ordinal 0 and binds at 1,
        // type is ordinal 9 and binds at 10.
        stmt.bindLong(1, entity.get_id());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(6, fenxi);
        }
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getPractice_times());
 
        Selection selection = entity.getSelection();
        if (selection != null) {
            // Stored as the text formatSelection returns; a null Selection leaves the SELECTION
            // column NULL.
            stmt.bindString(9, selectionConverter.formatSelection(selection));
        }
        stmt.bindLong(10, entity.getType());
    }

    /** Binds the entity's values to the statement. */
    @Override
    public final void bindValues(SQLiteStatement stmt, Question entity) {
        // Same bindings for the platform statement type; both versions must change together or
        // rows written through each path will differ.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(6, fenxi);
        }
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getPractice_times());
 
        Selection selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(9, selectionConverter.formatSelection(selection));
        }
        stmt.bindLong(10, entity.getType());
    }

    /** Reads the key from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong returns a primitive, so the boxed key is never null.
        return cursor.getLong(offset + 0);
    }    

    /** Reads a new entity from the cursor. */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // offset is added to every ordinal, so the ten columns need only be contiguous and in
        // Properties order.
        Question entity = new Question(
            cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fenxi
            cursor.getInt(offset + 6), // level
            cursor.getInt(offset + 7), // practice_times
            cursor.isNull(offset + 8) ? null : selectionConverter.parseSelection(cursor.getString(offset + 8)), // selection
            cursor.getInt(offset + 9) // type
        );
        return entity;
    }
     
    /** Reads the cursor into an existing entity. */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructor call
        // above, instead of creating a new one.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFenxi(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setPractice_times(cursor.getInt(offset + 7));
        entity.setSelection(cursor.isNull(offset + 8) ? null : selectionConverter.parseSelection(cursor.getString(offset + 8)));
        entity.setType(cursor.getInt(offset + 9));
     }
    
    /** Sets the row id as key after an insert. */
    @Override
    public final Long updateKeyAfterInsert(Question entity, long rowId) {
        // The row id from the insert becomes the entity's _id, so it is keyed as soon as the
        // insert returns.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for a null entity. */
    @Override
    public Long getKey(Question entity) {
        // _id is a primitive long, so every non-null entity yields a key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
