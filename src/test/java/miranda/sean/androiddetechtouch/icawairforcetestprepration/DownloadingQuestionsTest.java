/*
 * Runs DownloadingQuestions with and without a local question server listening at the configured
 * URL. On success it checks that the menu opens and that 12 questions are both in Global and in
 * the database. With no server it checks that a toast appears, the menu still opens, and nothing
 * is stored.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import questionserver.QuestionServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadingQuestionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadStoresAndLoadsTheQuestionsThenOpensMainMenu() throws Exception {
        // Cleared first so the count of 12 afterwards proves the download loaded them.
        Global.questionArrayGlobal = new String[0];
        try (QuestionServer server = new QuestionServer(context.getString(R.string.questions_url))) {
            DownloadingQuestions downloading = Robolectric.buildActivity(DownloadingQuestions.class).setup().get();

            // nextStarted keeps the main looper running, because the download finishes on a
            // background thread and posts back to it.
            assertEquals(MainActivity.class.getName(), Screens.nextStarted(downloading).getComponent().getClassName());
        }
        assertEquals(12, Global.questionArrayGlobal.length);
        // Cleared again so getQuestionsJSON must refill Global from the stored row.
        Global.questionArrayGlobal = new String[0];
        assertTrue(new DatabaseHandler(context).getQuestionsJSON());
        assertEquals(12, Global.questionArrayGlobal.length);
    }

    @Test
    public void withTheServerDownShowsTheErrorAndOpensMainMenu() throws Exception {
        // No server is started here, so the connection fails and the error path runs.
        DownloadingQuestions downloading = Robolectric.buildActivity(DownloadingQuestions.class).setup().get();

        assertEquals(MainActivity.class.getName(), Screens.nextStarted(downloading).getComponent().getClassName());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Robolectric gives each test fresh app data, so false means the failed download stored
        // nothing.
        assertEquals(false, new DatabaseHandler(context).getQuestionsJSON());
    }
}
