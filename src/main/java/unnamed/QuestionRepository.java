/*
 * Reads and writes the question bank and the user's error, collection and exam records through one
 * greenDAO session, which the constructor takes from the DbManager singleton. Most queries filter
 * on the level given to the constructor, so each instance serves a single level. Exam papers are
 * drawn per question type with SQL RANDOM() ordering and a row limit, and the results are then
 * concatenated. Error and collection rows are keyed by question id: saveError updates an existing
 * row in place, while saveCollection always inserts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.moto.exam.bean.Collection;
import org.yy.moto.exam.bean.Error;
import org.yy.moto.exam.bean.Exam;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.greendao.CollectionDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.yy.moto.greendao.ErrorDao;
import org.yy.moto.greendao.QuestionDao;

public class QuestionRepository {
    /**
     * Shared by every method and set only in the constructor.
     */
    public DaoSession daoSession;
    /**
     * The filter value for the level-scoped queries; the exam-paper builders hard-code their own
     * levels.
     */
    public int level;

    public QuestionRepository(int level) {
        this.level = level;
        daoSession = DbManager.getInstance().getDaoSession();
    }

    public List<Question> searchQuestions(String label) {
        QueryBuilder<Question> builder = daoSession.getQuestionDao().queryBuilder();
        // The label is wrapped in % so that any label containing it matches. An empty label
        // matches every question of the level, a null label becomes the literal text "null", and %
        // or _ inside the label act as wildcards.
        builder.where(
                QuestionDao.Properties.Level.eq(level)
                , QuestionDao.Properties.Label.like("%" + label + "%"));
        return builder.list();
    }

    public List<Question> findQuestionById(long id) {
        QueryBuilder<Question> builder = daoSession.getQuestionDao().queryBuilder();
        builder.where(QuestionDao.Properties._id.eq(id));
        return builder.list();
    }

    public List<Question> getQuestionsByLevel() {
        QueryBuilder<Question> builder = daoSession.getQuestionDao().queryBuilder();
        builder.where(QuestionDao.Properties.Level.eq(level));
        return builder.list();
    }

    // Builds a random exam paper for the current level.
    public List<Question> getQuestionsForLevel() {
        // Any level other than 1, such as 0 or 3, gets the level-two paper.
        if (level == 1) {
            return getRandomQuestionsLevelOne();
        } else {
            return getRandomQuestionsLevelTwo();
        }
    }

    public final List<Question> getRandomQuestionsLevelOne() {
        QueryBuilder<Question> singleSelection = daoSession.getQuestionDao().queryBuilder();
        // Picks up to 30 random type-0 questions; if the bank holds only 12, then 12 come back,
        // with no padding.
        singleSelection.where(QuestionDao.Properties.Level.eq(1), QuestionDao.Properties.Type.eq(0));
        singleSelection.orderRaw("RANDOM()");
        singleSelection.limit(30);
        List<Question> singleSelects = singleSelection.list();

        QueryBuilder<Question> multiSelection = daoSession.getQuestionDao().queryBuilder();
        multiSelection.where(QuestionDao.Properties.Level.eq(1), QuestionDao.Properties.Type.eq(1));
        multiSelection.orderRaw("RANDOM()");
        multiSelection.limit(20);
        List<Question> multiSelects = multiSelection.list();

        List<Question> list = new ArrayList<>();
        // Multi-select questions come first, then single-select, for at most 20 + 30 = 50
        // questions.
        list.addAll(multiSelects);
        list.addAll(singleSelects);
        return list;
    }

    public final List<Question> getRandomQuestionsLevelTwo() {
        QueryBuilder<Question> singleSelection = daoSession.getQuestionDao().queryBuilder();
        // The level-two paper has 20 type-0, 20 type-1 and 10 type-2 questions, appended in that
        // order, for at most 50.
        singleSelection.where(QuestionDao.Properties.Level.eq(2), QuestionDao.Properties.Type.eq(0));
        singleSelection.orderRaw("RANDOM()");
        singleSelection.limit(20);
        List<Question> singleSelects = singleSelection.list();

        QueryBuilder<Question> multiSelection = daoSession.getQuestionDao().queryBuilder();
        multiSelection.where(QuestionDao.Properties.Level.eq(2), QuestionDao.Properties.Type.eq(1));
        multiSelection.orderRaw("RANDOM()");
        multiSelection.limit(20);
        List<Question> multiSelects = multiSelection.list();

        QueryBuilder<Question> judgmentSelection = daoSession.getQuestionDao().queryBuilder();
        judgmentSelection.where(QuestionDao.Properties.Level.eq(2), QuestionDao.Properties.Type.eq(2));
        judgmentSelection.orderRaw("RANDOM()");
        judgmentSelection.limit(10);
        List<Question> judgments = judgmentSelection.list();

        List<Question> list = new ArrayList<>();
        list.addAll(singleSelects);
        list.addAll(multiSelects);
        list.addAll(judgments);
        return list;
    }

    /**
     * Takes up to 20 questions of the level at random, with no split by type.
     */
    public List<Question> getRandomQuestions() {
        QueryBuilder<Question> builder = daoSession.getQuestionDao().queryBuilder();
        builder.where(QuestionDao.Properties.Level.eq(level));
        builder.orderRaw("RANDOM()");
        builder.limit(20);
        return builder.list();
    }

    public void deleteError(long qid) {
        QueryBuilder<Error> builder = daoSession.getErrorDao().queryBuilder();
        builder.where(ErrorDao.Properties.Qid.eq(qid));
        // Deletes every Error row for this question id, whatever its level. Entities already
        // loaded stay in the session's identity scope.
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<Question> getQuestionsByType(int type) {
        QueryBuilder<Question> builder = daoSession.getQuestionDao().queryBuilder();
        builder.where(QuestionDao.Properties.Level.eq(level), QuestionDao.Properties.Type.eq(type));
        return builder.list();
    }

    public List<Error> getErrors() {
        QueryBuilder<Error> builder = daoSession.getErrorDao().queryBuilder();
        builder.where(ErrorDao.Properties.Level.eq(level));
        // Ascending time puts the oldest record first.
        builder.orderAsc(ErrorDao.Properties.Time);
        return builder.list();
    }

    public void deleteCollection(long qid) {
        QueryBuilder<Collection> builder = daoSession.getCollectionDao().queryBuilder();
        builder.where(CollectionDao.Properties.Qid.eq(qid));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void saveQuestion(Question question) {
        // greenDAO update writes by primary key, so the question must already exist in the table.
        daoSession.update(question);
    }

    public boolean isCollected(long qid) {
        // There is no level filter here, so a collection row saved under any level counts.
        QueryBuilder<Collection> builder = daoSession.queryBuilder(Collection.class);
        builder.where(CollectionDao.Properties.Qid.eq(qid));
        return !builder.list().isEmpty();
    }

    public void saveCollection(Collection collection) {
        // This is a plain insert with no duplicate check, so saving the same qid twice stores two
        // rows.
        daoSession.getCollectionDao().insert(collection);
    }

    public List<Collection> getCollections() {
        QueryBuilder<Collection> builder = daoSession.getCollectionDao().queryBuilder();
        builder.where(CollectionDao.Properties.Level.eq(level));
        builder.orderAsc(CollectionDao.Properties.Time);
        return builder.list();
    }

    public void saveError(Error error) {
        QueryBuilder<Error> builder = daoSession.getErrorDao().queryBuilder();
        // The lookup uses qid alone, not level.
        builder.where(ErrorDao.Properties.Qid.eq(error.getQid()));
        List<Error> errors = builder.list();
        if (errors.isEmpty()) {
            daoSession.getErrorDao().insert(error);
        } else {
            // Only the first match is updated, and only its answer and time are copied. Its other
            // stored fields, level included, are kept.
            Error errorSaved = errors.get(0);
            errorSaved.setAnswer(error.getAnswer());
            errorSaved.setTime(error.getTime());
            daoSession.update(errorSaved);
        }
    }

    public void saveExam(int duration, int performance) {
        Exam exam = new Exam();
        exam.setDuration(duration);
        exam.setPerformance(performance);
        exam.setTime(System.currentTimeMillis());
        // The level is read from the stored "subject_id" value, not from the level field. The time
        // is in epoch milliseconds.
        exam.setLevel(ExtraHelper.getInt("subject_id"));
        daoSession.getExamDao().insert(exam);
    }
}
