/*
 * Checks that a name saved in Settings shows "Name Saved" and closes Settings. After
 * Global.studentName is reset, creating MainActivity reloads the name from preferences, so it
 * appears on the result screen and back in the Settings field.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aSavedNameComesBackInSettingsAndOnTheResultAfterARestart() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The placeholder shown while no name has been saved.
        assertEquals("Candidate Name", Screens.text(settings, R.id.edCandidateName));
        ((EditText) settings.findViewById(R.id.edCandidateName)).setText("Ayesha Farooq");
        settings.findViewById(R.id.btnEnterSettings).performClick();
        assertEquals("Name Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // The reset stands for a restart: only the saved preference can bring the name back.
        Global.studentName = "Candidate Name";
        // Creating the menu is what copies the saved name into Global.studentName.
        Robolectric.buildActivity(MainActivity.class).setup();
        ResultScreen result = Robolectric.buildActivity(ResultScreen.class).setup().get();
        assertEquals("Ayesha Farooq", Screens.text(result, R.id.certificate_std_name));
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("Ayesha Farooq", Screens.text(settings, R.id.edCandidateName));
    }
}
