/*
 * Shows a fullscreen splash for one second and then routes the user. If DatabaseHandler reports
 * that the questions are already stored, MainActivity opens; otherwise DownloadingQuestions opens.
 * The splash then finishes, so back does not return to it.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    /**
     * Delay in milliseconds before the routing check runs.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        /* New Handler to start the Menu-Activity
         * and close SplashScreen */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the main thread once the delay ends, because the Handler was created
                    // in onCreate on the main looper.
                    DatabaseHandler db = new DatabaseHandler(getApplicationContext());
                    /*
                     * If the questions are already stored locally, continue to the main activity.
                     * Otherwise move to the downloading activity.
                     */
                    if (db.getQuestionsJSON()) {
                        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(mainIntent);
                    } else {
                        Intent mainIntent = new Intent(getApplicationContext(), DownloadingQuestions.class);
                        startActivity(mainIntent);
                    }

                    // Called after either branch, which removes the splash from the back stack.
                    finish();
                } catch (Exception e) {
                    // On failure no activity is started and the splash stays on screen with the
                    // error shown.
                    Toast.makeText(Splash.this, "" + e, Toast.LENGTH_SHORT).show();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);

    }
}
