/*
 * Persists one record per question with a time, a level, a stored answer string and the question's
 * ID, and links it lazily to the Question row through a DAO session. __setDaoSession attaches the
 * session and ErrorDao. Without them, getQuestion, delete, refresh and update all throw
 * DaoException. getQuestion caches the loaded Question along with the qid it came from, and
 * reloads only when qid differs. setQuestion updates the object, qid and the resolved key
 * together.
 */
package org.yy.moto.exam.bean;

import org.yy.moto.greendao.ErrorDao;

import unnamed.DaoSession;
import org.greenrobot.greendao.DaoException;

public class Error {

    public Long id = null;
    public long time;
    public int level;
    /**
     * Stored text of an answer for this record. It is kept separate from Question's own answer
     * field and is not checked here.
     */
    public String answer;
    public long qid;

    public Question question;

    /**
     * Assigns every column as given; a null id is left for the DAO to fill.
     */
    public Error(Long id, long time, int level, String answer, long qid) {
        this.id = id;
        this.time = time;
        this.level = level;
        this.answer = answer;
        this.qid = qid;
    }

    public Error() {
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

    public String getAnswer() {
        return this.answer;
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        long __key = this.qid;
        // Reload when nothing is cached or qid has changed. For example, a resolved key of 12 with
        // qid 12 returns the cached object, while qid 13 triggers a load.
        if (question__resolvedKey == null || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load happens outside the lock, and only the assignment of the result and its key
            // is synchronized, so the two always change together.
            Question questionNew = daoSession.getQuestionDao().load(__key);
            synchronized (this) {
                question = questionNew;
                question__resolvedKey = __key;
            }
        }
        return question;
    }

    public void setQuestion(Question question) {
        // qid is a primitive not-null key, so clearing the relation with null is refused with
        // DaoException.
        if (question == null) {
            throw new DaoException(
                    "To-one property 'qid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.question = question;
            // The foreign key follows the given question's _id, and the resolved key is set to
            // match, so getQuestion won't reload it.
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
     * The qid that the cached question belongs to; null means not yet resolved. It is transient,
     * so Java serialization leaves it out.
     */
    public transient Long question__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity from active operations.
        myDao = daoSession != null ? daoSession.getErrorDao() : null;
    }

    /** Used for active entity operations. */
    public transient ErrorDao myDao;
    public transient DaoSession daoSession;

}
