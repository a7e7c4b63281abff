/*
 * The main menu. On creation it copies the saved candidate name into Global.studentName. It wires
 * three buttons to open their screens, and a refresh button that starts the download and closes
 * the menu. It also fills a list of apps whose rows open store pages, looked up by row position.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import miranda.sean.androiddetechtouch.icawairforcetestprepration.ourapps.AppsLinks;
import miranda.sean.androiddetechtouch.icawairforcetestprepration.ourapps.CustomAdapterApps;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // the name saved in Settings, for the result screen
        Global.studentName = getSharedPreferences("candidateName", MODE_PRIVATE).getString("name", "Candidate Name");

        openOnClick(R.id.btnPreparation, Preparation.class);
        openOnClick(R.id.btnQuiz, Quiz.class);
        openOnClick(R.id.btnSettings, Settings.class);
        findViewById(R.id.btnRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), DownloadingQuestions.class));
                // Closing the menu here means DownloadingQuestions, which starts a new
                // MainActivity when done, doesn't leave two menus stacked.
                finish();
            }
        });

        ListView listApps = findViewById(R.id.listApps);
        listApps.setAdapter(new CustomAdapterApps(this));
        listApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes AppsLinks.appLinks directly, so that array must line up
                // with the adapter's rows.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppsLinks.appLinks[position])));
            }
        });
    }

    /**
     * Shared by the three plain buttons; screen is final so the listener can capture it.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
