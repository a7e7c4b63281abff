/*
 * Checks the main menu. Each of the four buttons starts its screen. The apps list has one row per
 * AppsLinks.appNames entry, showing its name and downloads text. Tapping a row opens its store
 * page. Every app logo is an opaque solid colour different from all the others.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import miranda.sean.androiddetechtouch.icawairforcetestprepration.ourapps.AppsLinks;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A field initializer, so JUnit's new instance per test gives each test a freshly set-up menu.
     */
    private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void eachButtonOpensItsScreen() {
        // Parallel arrays: click buttons[i], expect screens[i]. Refresh comes last because it also
        // finishes the menu.
        int[] buttons = {R.id.btnPreparation, R.id.btnQuiz, R.id.btnSettings, R.id.btnRefresh};
        Class<?>[] screens = {Preparation.class, Quiz.class, Settings.class, DownloadingQuestions.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            menu.findViewById(buttons[i]).performClick();

            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void appsListShowsOurAppsAndATapOpensItsStorePage() {
        ListView list = menu.findViewById(R.id.listApps);
        assertEquals(AppsLinks.appNames.length, list.getAdapter().getCount());
        // Position 3 needs at least four apps in AppsLinks.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals(AppsLinks.appNames[3], ((TextView) row.findViewById(R.id.apps_txt_appName)).getText().toString());
        assertEquals(AppsLinks.appDownloads[3], ((TextView) row.findViewById(R.id.apps_txt_downloads)).getText().toString());

        // The listener receives position 3, which indexes appLinks, so the data string must end
        // with appLinks[3].
        list.performItemClick(row, 3, 3);

        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AppsLinks.appLinks[3], store.getDataString());
    }

    @Test
    public void eachAppLogoShowsASolidColourOfItsOwn() {
        ListView list = menu.findViewById(R.id.listApps);
        Set<Integer> colours = new HashSet<>();
        for (int position = 0; position < AppsLinks.appImage.length; position++) {
            ImageView logo = list.getAdapter().getView(position, null, list).findViewById(R.id.apps_img_logo);
            // The cast requires each logo to be a GradientDrawable; getColor returns a
            // ColorStateList, whose default colour is compared.
            int colour = ((GradientDrawable) logo.getDrawable()).getColor().getDefaultColor();
            // 0xFF alpha means fully opaque.
            assertEquals(0xFF, Color.alpha(colour));
            colours.add(colour);
        }

        // The set's size equals the number of logos only if no two colours repeat.
        assertEquals(AppsLinks.appImage.length, colours.size());
    }
}
