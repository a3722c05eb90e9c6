/*
 * Opens the bundled question bank through DbManager and checks it with greenDAO: question counts
 * per level, a label search whose first hit has a parsed selection, and an Error row whose
 * question relation resolves back to that question. The singleton is reset first so that init
 * builds a fresh instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.moto.exam.bean.Error;
import org.yy.moto.exam.bean.Question;
import org.yy.moto.greendao.ErrorDao;
import org.yy.moto.greendao.QuestionDao;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Test
    public void bundledBankOpensAndDaosWork() {
        Application app = RuntimeEnvironment.getApplication();
        // the app copied the bank at start; a closed instance may be left by an earlier test
        DbManager.instance = null;
        DbManager.init(app);
        DaoSession session = DbManager.getInstance().getDaoSession();
        QuestionDao questionDao = session.getQuestionDao();

        // The bundled bank holds 36 level-1 and 30 level-2 questions; these counts break if the
        // bundled data changes.
        assertEquals(36, questionDao.queryBuilder().where(QuestionDao.Properties.Level.eq(1)).count());
        assertEquals(30, questionDao.queryBuilder().where(QuestionDao.Properties.Level.eq(2)).count());

        QueryBuilder<Question> byLabel = questionDao.queryBuilder();
        // The three conditions are ANDed, and like with % on both sides matches any label that
        // contains the text.
        byLabel.where(QuestionDao.Properties.Level.eq(1), QuestionDao.Properties.Label.like("%灯光%"),
                QuestionDao.Properties.Type.eq(1));
        List<Question> lights = byLabel.list();
        assertEquals(3, lights.size());
        Question question = lights.get(0);
        assertEquals(0, question.getSelection().getMode());
        assertEquals(4, question.getSelection().getSelections().size());

        // The row points at the question through its id, which the Qid query below looks up again.
        session.getErrorDao().insert(new Error(null, 1000L, 1, "1", question.get_id()));
        // Clearing the session's identity cache makes the next query read the row back from the
        // database, so getQuestion is resolved from the stored key and not from a cached entity.
        session.clear();
        Error error = session.getErrorDao().queryBuilder()
                .where(ErrorDao.Properties.Qid.eq(question.get_id())).unique();
        assertEquals("1", error.getAnswer());
        assertEquals(question.getTitle(), error.getQuestion().getTitle());
    }
}
