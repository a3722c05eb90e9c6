/*
 * Computes the report figures for one fixed level by querying the session from DbManager on every
 * call; nothing is cached, so each call reflects the current database.
 */
package unnamed;

import java.util.List;

import org.yy.moto.exam.bean.Exam;
import org.yy.moto.greendao.ExamDao;
import org.yy.moto.greendao.QuestionDao;

/**
 * The report's figures for one level: practice progress and the stored exams.
 */
public class ReportViewModel {
    public int level;
    public DaoSession daoSession;

    public ReportViewModel(int level) {
        this.level = level;
        daoSession = DbManager.getInstance().getDaoSession();
    }

    /**
     * Percent (rounded down) of the level's questions practised at least once; 0 for an empty level.
     */
    public int getProgress() {
        QuestionDao dao = daoSession.getQuestionDao();
        long total = dao.queryBuilder().where(QuestionDao.Properties.Level.eq(level)).count();
        if (total == 0) {
            return 0;
        }
        long practised = dao.queryBuilder().where(QuestionDao.Properties.Level.eq(level),
                QuestionDao.Properties.Practice_times.gt(0)).count();
        // Multiplying before dividing keeps precision: 37 practised of 120 gives 3700 / 120 = 30,
        // while 37 / 120 * 100 would give 0.
        return (int) (practised * 100 / total);
    }

    /**
     * The level's exams, newest first.
     */
    public List<Exam> getExams() {
        return daoSession.getExamDao().queryBuilder().where(ExamDao.Properties.Level.eq(level))
                .orderDesc(ExamDao.Properties.Time).list();
    }
}
