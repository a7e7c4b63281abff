/*
 * Stores the question bank as one JSON text row in SQLite and unpacks it into six parallel string
 * arrays in Global, where index i in every array belongs to the same question. addQuestionsJSON
 * parses before it writes, so malformed text, or an item missing any of the six keys, throws
 * JSONException before the table is touched. getQuestionsJSON reads the first stored row back and
 * parses it the same way. Both go through setQuestionsToGlobal, so after either one succeeds,
 * Global holds the bank that was parsed.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// keeps the downloaded question bank, as the JSON text the question server sent
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "questionsManager";
    /**
     * Raising this makes onUpgrade drop the stored bank rather than migrate it, so
     * getQuestionsJSON then returns false until a new download is stored.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUESTIONS = "questions";
    private static final String KEY_JSON = "json";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A single TEXT column with no key; addQuestionsJSON deletes before inserting so the table
        // holds one row.
        db.execSQL("CREATE TABLE " + TABLE_QUESTIONS + "(" + KEY_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTIONS);
        onCreate(db);
    }

    //loads the stored questions into Global, false when none are stored yet
    public boolean getQuestionsJSON() throws JSONException {
        // No selection and no ordering; only the first row returned is used.
        Cursor cursor = getReadableDatabase().query(TABLE_QUESTIONS, new String[]{KEY_JSON}, null, null, null, null, null);
        try {
            // An empty table, as on first launch or after an upgrade, is reported as false rather
            // than as an error.
            if (!cursor.moveToFirst()) {
                return false;
            }
            // A JSONException from corrupt stored text propagates to the caller; the finally block
            // still closes the cursor.
            setQuestionsToGlobal(cursor.getString(0));
            return true;
        } finally {
            cursor.close();
        }
    }

    //loads downloaded questions into Global, then stores them in place of the old ones
    public void addQuestionsJSON(String json) throws JSONException {
        // Parsing first means invalid input throws before the delete below, so the previously
        // stored bank survives; DatabaseHandlerTest checks this.
        setQuestionsToGlobal(json);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_JSON, json);
        // Every earlier row is removed so the insert leaves just the new bank.
        db.delete(TABLE_QUESTIONS, null, null);
        db.insert(TABLE_QUESTIONS, null, values);
    }

    /**
     * All six arrays are filled locally and assigned to Global only after every item has parsed,
     * so a bad item midway leaves Global's previous arrays as they were. For example, a 12-item
     * array gives six arrays of length 12.
     */
    private static void setQuestionsToGlobal(String json) throws JSONException {
        JSONArray questions = new JSONArray(json);
        int count = questions.length();
        String[] question = new String[count], option1 = new String[count], option2 = new String[count],
                option3 = new String[count], option4 = new String[count], answer = new String[count];
        for (int i = 0; i < count; i++) {
            JSONObject item = questions.getJSONObject(i);
            // getString throws JSONException when a key is missing, e.g. for an item that has only
            // "question".
            question[i] = item.getString("question");
            option1[i] = item.getString("option1");
            option2[i] = item.getString("option2");
            option3[i] = item.getString("option3");
            option4[i] = item.getString("option4");
            answer[i] = item.getString("answer");
        }
        Global.questionArrayGlobal = question;
        Global.option1ArrayGlobal = option1;
        Global.option2ArrayGlobal = option2;
        Global.option3ArrayGlobal = option3;
        Global.option4ArrayGlobal = option4;
        Global.answerArrayGlobal = answer;
    }
}
