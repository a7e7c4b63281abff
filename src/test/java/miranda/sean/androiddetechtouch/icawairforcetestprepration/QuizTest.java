/*
 * Drives the Quiz screen over the stored 12-question bank. Choosing an option and pressing Submit
 * marks the right one green and a wrong choice red, and Next updates the score. Prev returns to
 * the earlier question, withdraws the one left, and no question is scored twice. Submit with
 * nothing chosen is refused. After quizQuestionsLimit questions the result screen opens with
 * Global.correctAns set. The helper option picks an option view by whether its text contains the
 * current answer.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import questionserver.QuestionServer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private Quiz quiz;

    @Before
    public void openQuiz() throws Exception {
        // Runs before each test, so every test starts from a freshly stored bank and a new quiz.
        Screens.storeQuestions();
        quiz = Robolectric.buildActivity(Quiz.class).setup().get();
    }

    @Test
    public void aRightAnswerIsMarkedGreenAndScored() {
        TextView right = option(true);
        right.performClick();
        // Before Submit, a chosen option only takes the dark selected background; the green comes
        // with Submit.
        assertEquals(R.drawable.question_bg_darkw, Screens.backgroundOf(right));

        quiz.findViewById(R.id.btnSubmit).performClick();
        assertEquals(R.drawable.question_bg_green, Screens.backgroundOf(right));
        quiz.findViewById(R.id.btnNext).performClick();

        // 10 is Global.quizQuestionsLimit; after one Next the counter reads 8.
        assertEquals("Score:  1/10", Screens.text(quiz, R.id.txtScore));
        assertEquals("Remaining:  8", Screens.text(quiz, R.id.txtQcounter));
    }

    @Test
    public void aWrongAnswerIsMarkedRedBesideTheRightOneAndNotScored() {
        TextView right = option(true);
        TextView wrong = option(false);
        wrong.performClick();

        quiz.findViewById(R.id.btnSubmit).performClick();
        assertEquals(R.drawable.question_bg_red, Screens.backgroundOf(wrong));
        assertEquals(R.drawable.question_bg_green, Screens.backgroundOf(right));
        quiz.findViewById(R.id.btnNext).performClick();

        assertEquals("Score:  0/10", Screens.text(quiz, R.id.txtScore));
    }

    @Test
    public void prevWithdrawsTheQuestionLeftAndItsScoreAndScoresNoQuestionTwice() {
        // Trace: first answered right, Next, Prev back to first, answered right again, Next,
        // second answered right but left by Prev before Next. The expected score is 1, so the
        // first counts once and the second's submitted answer not at all.
        int first = quiz.currentQuestion;
        option(true).performClick();
        quiz.findViewById(R.id.btnSubmit).performClick();
        quiz.findViewById(R.id.btnNext).performClick();
        quiz.findViewById(R.id.btnPrev).performClick();
        option(true).performClick();
        quiz.findViewById(R.id.btnSubmit).performClick();
        quiz.findViewById(R.id.btnNext).performClick();
        option(true).performClick();
        quiz.findViewById(R.id.btnSubmit).performClick();
        quiz.findViewById(R.id.btnPrev).performClick();

        assertEquals(first, quiz.currentQuestion);
        assertEquals("Score:  1/10", Screens.text(quiz, R.id.txtScore));
        // Only the first question remains recorded; the second was withdrawn when Prev left it.
        assertEquals(Arrays.asList(first), quiz.previousQuestions);
    }

    @Test
    public void submitWithNoAnswerChosenIsRefused() {
        // No option has been clicked yet.
        quiz.findViewById(R.id.btnSubmit).performClick();

        assertEquals("Please Select Your ans first", ShadowToast.getTextOfLatestToast());
        // Submit stays visible so the user can still choose and submit.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void nextAfterTheLastQuestionOpensTheResultWithTheScore() throws Exception {
        // Removing index 11 before 10 keeps index 10 pointing at the same item, leaving exactly
        // ten questions, one quiz's worth.
        JSONArray bankOfTen = new JSONArray(new String(Files.readAllBytes(QuestionServer.QUESTIONS), StandardCharsets.UTF_8));
        bankOfTen.remove(11);
        bankOfTen.remove(10);
        // Replaces the bank stored in openQuiz; the quiz opened there is replaced on the next line
        // so it reads the ten-question bank.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).addQuestionsJSON(bankOfTen.toString());
        quiz = Robolectric.buildActivity(Quiz.class).setup().get();
        for (int question = 1; question <= Global.quizQuestionsLimit; question++) {
            // The first seven answers are right and the last three wrong, so correctAns should end
            // at 7.
            option(question <= 7).performClick();
            quiz.findViewById(R.id.btnSubmit).performClick();
            quiz.findViewById(R.id.btnNext).performClick();
        }

        assertEquals(ResultScreen.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, Global.correctAns);
    }

    private TextView option(boolean right) {
        for (int id : new int[]{R.id.txtAnswer1, R.id.txtAnswer2, R.id.txtAnswer3, R.id.txtAnswer4}) {
            TextView option = quiz.findViewById(id);
            // With right true, this returns the first option containing the answer; with false,
            // the first one that doesn't. It assumes only one option contains the answer text.
            if (option.getText().toString().contains(Global.answerArrayGlobal[quiz.currentQuestion]) == right) {
                return option;
            }
        }
        // Reached only if no option fits, e.g. every option contains the answer.
        throw new AssertionError("no such option");
    }
}
