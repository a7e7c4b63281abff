/*
 * Checks that addQuestionsJSON rejects a non-JSON body, and an item missing option keys, with
 * JSONException. It also checks that the 12-question bank stored beforehand still loads
 * afterwards.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void aBadAnswerIsRefusedAndTheStoredQuestionsStay() throws Exception {
        Screens.storeQuestions();
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

        assertThrows(JSONException.class, () -> db.addQuestionsJSON("<html>Service Unavailable</html>"));
        assertThrows(JSONException.class, () -> db.addQuestionsJSON("[{\"question\": \"no options\"}]"));
        // Clears the in-memory bank so the count of 12 can only come from getQuestionsJSON
        // reloading the database.
        Global.questionArrayGlobal = new String[0];
        assertTrue(db.getQuestionsJSON());
        assertEquals(12, Global.questionArrayGlobal.length);
    }
}
