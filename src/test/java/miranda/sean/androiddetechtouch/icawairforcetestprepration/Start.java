package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import questionserver.QuestionServer;

// Starts the app as Android would, in Robolectric, with the stub question server running, and prints
// each screen it reaches up to the main menu (see README; not one of the tests).
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        try (QuestionServer server = new QuestionServer(RuntimeEnvironment.getApplication().getString(R.string.questions_url))) {
            Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
            // Follows each started screen until MainActivity. If a screen starts nothing,
            // nextStarted returns null and open throws.
            while (true) {
                System.out.println("Screen: " + screen.getClass().getSimpleName()
                        + ", questions loaded: " + Global.questionArrayGlobal.length);
                if (screen instanceof MainActivity) {
                    break;
                }
                screen = Screens.open(Screens.nextStarted(screen));
            }
        }
    }
}
