/*
 * Tests the Preparation screen over the stored 12-question bank. The first question shows with "Q.
 * No: 1", only the correct option has the green background, a banner container holds one child,
 * and Next is on screen. Seven Next presses bring seven unseen questions, and Prev returns to the
 * last one while updating previousQuestions. A bank of one question makes the screen show a toast
 * and finish.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PreparationTest {

    @Test
    public void showsAQuestionWithItsCorrectOptionGreen() throws Exception {
        Screens.storeQuestions();
        Preparation preparation = Robolectric.buildActivity(Preparation.class).setup().get();
        // Index into the Global arrays of the question shown after setup.
        int question = preparation.currentQuestion;

        assertEquals("Q:  " + Global.questionArrayGlobal[question], Screens.text(preparation, R.id.txtQuestion));
        assertEquals("Q. No: 1", Screens.text(preparation, R.id.txtQcounter));
        assertEquals(1, ((LinearLayout) preparation.findViewById(R.id.fb_banner)).getChildCount());
        // getGlobalVisibleRect returns true only when some of the button is visible on screen.
        assertTrue(preparation.findViewById(R.id.btnNext).getGlobalVisibleRect(new Rect()));
        for (int option : new int[]{R.id.txtAnswer1, R.id.txtAnswer2, R.id.txtAnswer3, R.id.txtAnswer4}) {
            // Matched by containment rather than equality, so an option's text need only include
            // the answer.
            boolean correct = Screens.text(preparation, option).contains(Global.answerArrayGlobal[question]);
            assertEquals(correct ? R.drawable.question_bg_green : R.drawable.question_bg,
                    Screens.backgroundOf(preparation.findViewById(option)));
        }
    }

    @Test
    public void nextBringsAnUnseenQuestionAndPrevGoesBack() throws Exception {
        Screens.storeQuestions();
        Preparation preparation = Robolectric.buildActivity(Preparation.class).setup().get();
        Set<String> seen = new HashSet<>();
        seen.add(Screens.text(preparation, R.id.txtQuestion));
        String previous = null;
        // Seven Next presses move the counter from 1 to 8, staying within the 12 stored questions.
        for (int number = 2; number <= 8; number++) {
            previous = Screens.text(preparation, R.id.txtQuestion);
            preparation.findViewById(R.id.btnNext).performClick();

            // Set.add returns false for a repeat, so this fails if any question is shown twice.
            assertTrue(seen.add(Screens.text(preparation, R.id.txtQuestion)));
            assertEquals("Q. No: " + number, Screens.text(preparation, R.id.txtQcounter));
        }
        assertEquals(1, ((LinearLayout) preparation.findViewById(R.id.fb_banner1)).getChildCount());
        // Remembered so the test can check that Prev removes the question it leaves from
        // previousQuestions.
        int left = preparation.currentQuestion;
        preparation.findViewById(R.id.btnPrev).performClick();

        assertEquals(previous, Screens.text(preparation, R.id.txtQuestion));
        // Prev steps the counter back from 8 to 7.
        assertEquals("Q. No: 7", Screens.text(preparation, R.id.txtQcounter));
        assertFalse(preparation.previousQuestions.contains(left));
        assertTrue(preparation.previousQuestions.contains(preparation.currentQuestion));
    }

    @Test
    public void withFewerThanTenQuestionsTellsAndCloses() throws Exception {
        // Stored through the real path, so Global ends with arrays of length 1, below the ten the
        // screen needs.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).addQuestionsJSON(
                "[{\"question\": \"Q\", \"option1\": \"a\", \"option2\": \"b\", \"option3\": \"c\", \"option4\": \"d\", \"answer\": \"a\"}]");
        Preparation preparation = Robolectric.buildActivity(Preparation.class).setup().get();

        // True when the screen called finish during setup.
        assertTrue(preparation.isFinishing());
        assertEquals("Sorry error in fetching Question, Please refresh Questions from menus", ShadowToast.getTextOfLatestToast());
    }
}
