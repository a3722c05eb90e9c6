/*
 * Persists one collected question as a time, a level and the question's ID, and links it lazily to
 * the Question row through a DAO session. The session and DAO are attached by __setDaoSession.
 * Until then, getQuestion, delete, refresh and update all throw DaoException. getQuestion caches
 * the loaded Question together with the qid it was loaded for, and reloads only when qid has
 * changed. setQuestion sets the cached object, qid and the resolved key together, so all three
 * stay in step.
 */
package org.yy.moto.exam.bean;

import org.yy.moto.greendao.CollectionDao;

import unnamed.DaoSession;
import org.greenrobot.greendao.DaoException;

public class Collection {

    public Long id = null;
    public long time;
    public int level;
    public long qid;

    public Question question;

    /**
     * Assigns the fields as given with no checks; a null id leaves the row without an ID until the
     * DAO supplies one.
     */
    public Collection(Long id, long time, int level, long qid) {
        this.id = id;
        this.time = time;
        this.level = level;
        this.qid = qid;
    }

    public Collection() {
    }

    public Long getId() {
        return this.id;
    }

    public long getTime() {
        return this.time;
    }

    public int getLevel() {
        return this.level;
    }

    public long getQid() {
        return this.qid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        long __key = this.qid;
        // A load is needed when nothing is cached yet or qid has moved since the last load. For
        // example, a cached key of 5 with qid set to 7 loads question 7 afresh.
        if (question__resolvedKey == null || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, and only the swap of the object and its key is
            // synchronized, so a reader never sees one updated without the other.
            Question questionNew = daoSession.getQuestionDao().load(__key);
            synchronized (this) {
                question = questionNew;
                question__resolvedKey = __key;
            }
        }
        return question;
    }

    public void setQuestion(Question question) {
        // Because qid is a primitive foreign key, a null question can't be stored and is rejected
        // up front.
        if (question == null) {
            throw new DaoException(
                    "To-one property 'qid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.question = question;
            // qid is taken from the given question's _id, so the key and the cached object agree.
            // The resolved key is set to match, so the next getQuestion returns this object
            // without a reload.
            qid = question.get_id();
            question__resolvedKey = qid;
        }
    }

    /** Deletes this entity through its DAO. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Reloads this entity through its DAO. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Writes this entity back through its DAO. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * The qid that the cached question was loaded for. Null means nothing is cached yet. The field
     * is transient, so Java serialization skips it.
     */
    public transient Long question__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears the DAO as well, which detaches the entity so that delete, refresh
        // and update throw.
        myDao = daoSession != null ? daoSession.getCollectionDao() : null;
    }

    /** Used for active entity operations. */
    public transient CollectionDao myDao;
    public transient DaoSession daoSession;

}
