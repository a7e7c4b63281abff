/*
 * Lets the user view and change the candidate name. On open, the name is read from the private
 * preference file "candidateName" under the key "name" into Global.studentName, falling back to
 * "Candidate Name", and put in the text field. Pressing the button writes the field's text to both
 * the preference and Global, then closes the screen.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {
    /**
     * Used when no name has ever been saved.
     */
    private  String defaultUserName ="Candidate Name";
    private  String MY_PREFS_NAME = "candidateName";  //preference file holding the candidate name
    EditText edCandidateNameSettings ;
    Button btnEnterSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        try {
                edCandidateNameSettings = findViewById(R.id.edCandidateName);
                btnEnterSettings = findViewById(R.id.btnEnterSettings);
                // Must run before the next line, so the field shows the stored name or the default
                // rather than whatever Global held before.
                retrieveDataPreference();
                edCandidateNameSettings.setText(""+Global.studentName);
        }catch (Exception e){
            Toast.makeText(this, ""+e, Toast.LENGTH_SHORT).show();
        }

        btnEnterSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                // An empty field still passes this check, so an empty name is saved.
                if(edCandidateNameSettings.getText()!= null ){
                    // saving the entered name to preferences
                    setDataToPreferences(edCandidateNameSettings.getText().toString());
                    // Global is updated directly, so other screens see the new name without
                    // rereading the preference.
                    Global.studentName = edCandidateNameSettings.getText().toString();
                    Toast.makeText(Settings.this, "Name Saved", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
    }

    public void setDataToPreferences(String displayName) {
        // Shared pref editor for the MY_PREFS_NAME file in private mode
        SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();

        editor.putString("name", displayName);
        // apply writes in the background.
        editor.apply();

    }

    public void retrieveDataPreference() {
        //checking if a name has been saved already
        SharedPreferences namePreferences = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // The null default tells a missing key apart from any stored value, even an empty string.
        String name = namePreferences.getString("name", null);
        if (name != null) {
            //a saved name exists
            Global.studentName = namePreferences.getString("name", defaultUserName);

        }else {
            Global.studentName = defaultUserName;
        }

    }
}
