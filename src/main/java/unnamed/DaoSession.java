/*
 * Gives one session its own copy of each DAO config and builds the four DAOs on those copies, all
 * sharing the master's database. Because the configs are cloned and their identity scopes started
 * fresh, each session's entity cache is its own. clear empties only this session's caches.
 */
package unnamed;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.yy.moto.exam.bean.Collection;
import org.yy.moto.exam.bean.Error;
import org.yy.moto.exam.bean.Exam;
import org.yy.moto.exam.bean.Question;

import org.yy.moto.greendao.CollectionDao;
import org.yy.moto.greendao.ErrorDao;
import org.yy.moto.greendao.ExamDao;
import org.yy.moto.greendao.QuestionDao;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig collectionDaoConfig;
    private final DaoConfig errorDaoConfig;
    private final DaoConfig examDaoConfig;
    private final DaoConfig questionDaoConfig;

    private final CollectionDao collectionDao;
    private final ErrorDao errorDao;
    private final ExamDao examDao;
    private final QuestionDao questionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold all four DAO classes, as the Dao constructor registers them; a
        // missing one makes get return null and clone throw.
        collectionDaoConfig = daoConfigMap.get(CollectionDao.class).clone();
        // The scope type is set per config; for example, IdentityScopeType.None leaves entity
        // caching off.
        collectionDaoConfig.initIdentityScope(type);

        errorDaoConfig = daoConfigMap.get(ErrorDao.class).clone();
        errorDaoConfig.initIdentityScope(type);

        examDaoConfig = daoConfigMap.get(ExamDao.class).clone();
        examDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        // Configs are built first because each DAO is constructed on its config and this session.
        collectionDao = new CollectionDao(collectionDaoConfig, this);
        errorDao = new ErrorDao(errorDaoConfig, this);
        examDao = new ExamDao(examDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);

        // Maps each entity class to its DAO, which AbstractDaoSession's generic insert, load and
        // delete look up by the entity's class.
        registerDao(Collection.class, collectionDao);
        registerDao(Error.class, errorDao);
        registerDao(Exam.class, examDao);
        registerDao(Question.class, questionDao);
    }
    
    public void clear() {
        // Only cached objects are dropped; database rows are untouched, and later loads read them
        // fresh.
        collectionDaoConfig.clearIdentityScope();
        errorDaoConfig.clearIdentityScope();
        examDaoConfig.clearIdentityScope();
        questionDaoConfig.clearIdentityScope();
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }

    public ErrorDao getErrorDao() {
        return errorDao;
    }

    public ExamDao getExamDao() {
        return examDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

}
