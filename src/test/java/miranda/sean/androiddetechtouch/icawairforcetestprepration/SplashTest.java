/*
 * Checks where Splash goes. With nothing stored it opens DownloadingQuestions. With a stored bank
 * it loads the 12 questions into Global and opens the main menu.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void withNoStoredQuestionsGoesToDownloading() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // nextStarted keeps the main looper running, including delayed work, until Splash starts
        // the next screen.
        assertEquals(DownloadingQuestions.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withStoredQuestionsLoadsThemAndGoesToMainMenu() throws Exception {
        Screens.storeQuestions();
        // Cleared so the count of 12 proves Splash loaded the bank from the database.
        Global.questionArrayGlobal = new String[0];
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertEquals(MainActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
        assertEquals(12, Global.questionArrayGlobal.length);
        // The first answer matches the first item of the stored bank, so the arrays keep the JSON
        // order.
        assertEquals("JF-17 Thunder", Global.answerArrayGlobal[0]);
    }
}
