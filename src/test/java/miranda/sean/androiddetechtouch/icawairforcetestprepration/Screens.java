package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import questionserver.QuestionServer;

// Shared by the tests and Start: the stub's question bank stored the way a download stores it, and
// following the app from a screen to the one it starts next.
class Screens {

    /**
     * This goes through addQuestionsJSON, so Global is loaded as well as the database.
     */
    static void storeQuestions() throws Exception {
        String json = new String(Files.readAllBytes(QuestionServer.QUESTIONS), StandardCharsets.UTF_8);
        new DatabaseHandler(RuntimeEnvironment.getApplication()).addQuestionsJSON(json);
    }

    // lets the main thread run, delays included, until the screen starts another; null after ten seconds
    static Intent nextStarted(Activity from) throws InterruptedException {
        // The round count is 1000 × 10 ms of real sleep, about ten seconds, giving background
        // threads time to finish. Each round also advances the main looper by 100 ms, so delayed
        // starts fire.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component class. The cast is unchecked, so a wrong T fails only
        // where the caller uses the result.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed along so the screen receives its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
