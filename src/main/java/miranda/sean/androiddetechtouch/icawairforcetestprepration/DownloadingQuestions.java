/*
 * Shows a waiting screen while it fetches the question bank from the questions_url string resource
 * and stores it through DatabaseHandler.addQuestionsJSON, then moves on to MainActivity. The fetch
 * and the parse run on a background thread. The outcome is handed back to the UI thread, which
 * shows any error as a toast before opening the menu. Since addQuestionsJSON parses before it
 * writes, a failed download or a bad body leaves the previously stored bank in place.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadingQuestions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloading_questions);
        // Read on the main thread before the worker starts; being final lets the anonymous
        // Runnable capture it.
        final String questionsUrl = getString(R.string.questions_url);
        // downloading off the main thread, then on to the menu, with or without new questions
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    new DatabaseHandler(getApplicationContext()).addQuestionsJSON(download(questionsUrl));
                } catch (Exception e) {
                    // Any failure ends up here: a network error, a status other than 200, or a
                    // JSON parse error. "" + e gives the exception class and message.
                    error = "" + e;
                }
                // A final copy is needed because error is reassigned and so can't be captured by
                // the inner Runnable.
                final String errorMessage = error;
                // Toasts and starting activities must happen on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorMessage != null) {
                            Toast.makeText(DownloadingQuestions.this, errorMessage, Toast.LENGTH_LONG).show();
                        }
                        // Reached on success and on failure alike; finish removes this screen so
                        // Back from the menu doesn't return to it.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the whole response body into memory and decodes it as UTF-8. Any status other than 200
     * throws IOException, including redirects.
     */
    private String download(String questionsUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(questionsUrl).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; only the read bytes of each chunk are written, so
            // short reads are handled.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            // In finally so the connection is released even when the status check throws.
            connection.disconnect();
        }
    }
}
