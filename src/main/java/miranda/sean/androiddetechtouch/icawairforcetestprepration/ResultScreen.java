/*
 * Shows the quiz result and lets the user save it as an image. onCreate turns the shared Global
 * counters into a percentage and letter grade, writes both back to Global, and displays them with
 * the student name. It also starts loading a Facebook interstitial, which is shown as soon as it
 * loads. The floating button starts a permission chain: requestStoragePermission captures at once
 * if write access is held, otherwise an explanatory dialog asks for it with request code 1, and
 * onRequestPermissionsResult takes over. A capture writes a JPEG of the whole window to external
 * storage, then offers to open it through a FileProvider URI.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ResultScreen extends AppCompatActivity {

    TextView txtStdName;
    TextView txtScore;
    TextView txtGrade;
    ExtendedFloatingActionButton fab;
    LinearLayout linearLayout;

    InterstitialAd interstitial;
    Ad adfacebook;
    /**
     * Set true in onAdLoaded and back to false when the ad is dismissed or fails.
     */
    Boolean interstitialAdLoadedOrNot=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_screen);

        // Must run before the next line: it creates the interstitial object, which would still be
        // null otherwise.
        initiateInterstitialAd();
        interstitial.loadAd();

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermission();
            }
        });

        txtStdName = findViewById(R.id.certificate_std_name);
        txtScore = findViewById(R.id.txtSc);
        txtGrade = findViewById(R.id.txtGr);
        try {
            // Integer arithmetic truncates, e.g. 2 correct out of 3 gives 200 / 3 = 66. A zero
            // question limit throws ArithmeticException, which lands in the catch below, so no
            // text is set.
            Global.percentage = Global.correctAns * 100 / Global.quizQuestionsLimit;
            txtStdName.setText(Global.studentName);
            txtScore.setText("" + Global.percentage + "%");
            // Runs after the percentage is stored and before Global.grade is read on the next
            // line.
            calculateGrade();
            txtGrade.setText(Global.grade);
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    //function to calculate grade on the basis of percentage of marks students secured
    public void calculateGrade() {
        // Bands are inclusive at their lower bound, e.g. 66 fails the 80 and 70 tests and gets
        // "C". The final branch takes everything under 50, including negative values, so every int
        // leaves with a grade.
        if (Global.percentage >= 80) {
            Global.grade = "A";
        } else if (Global.percentage >= 70 && Global.percentage < 80) {
            Global.grade = "B";
        } else if (Global.percentage >= 60 && Global.percentage < 70) {
            Global.grade = "C";
        } else if (Global.percentage >= 50 && Global.percentage < 60) {
            Global.grade = "D";
        } else if (Global.percentage < 50) {
            Global.grade = "F";
        }
    }


    private void takeScreenshot() {
        Date now = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath = Environment.getExternalStorageDirectory().toString() + File.separator + "Army Result/" + now + ".jpg";

            // create bitmap screen capture
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Army Result");

            // The folder is created on first use. If it cannot be made, the FileOutputStream below
            // throws and the catch reports it.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The decor view's root covers the whole window, so the capture includes everything on
            // screen. The drawing cache is enabled only long enough to build the bitmap from it.
            View rootView = getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // Quality 100 is the top of JPEG's 0–100 range.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Runs only after the stream is flushed and closed, so the file is complete before the
            // user can open it.
            imageSavedDialog(mPath, imageFile);
        } catch (Throwable e) {
            // Several errors may come out of file handling or the screen capture
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            Log.i("whatsappshare", "" + e);
        }
    }

    // AlertDialog and its actions to open imageView in another app
    public void imageSavedDialog(String path, final File file) {
        // Open hands the saved file to openImage. Cancel has no listener and just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Add the buttons
        builder.setTitle("Image Saved");
        // Not cancelable, so back or an outside tap cannot close it; one of the two buttons must
        // be pressed.
        builder.setCancelable(false);

        builder.setMessage("Result Saved to  \n" + path);
        builder.setPositiveButton("Open", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Toast.makeText(ResultScreen.this, "You clicked yes button", Toast.LENGTH_LONG).show();
                openImage(file);

            }
        });
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void openImage(File file) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app that covers the "Army Result" folder. Otherwise getUriForFile
            // throws and the catch shows a toast.
            Uri imgUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);


            intent.setDataAndType(imgUri, "image/*");
            // Lets the receiving viewer read the content URI without any storage permission of its
            // own.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            Log.i("fileExcep", "" + e);
        }
    }

    //runtime permission request and granting to storage
    public void requestStoragePermission() {
        // When access is held, the button is set GONE, the capture runs synchronously on the UI
        // thread, and the button is shown again.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fab.setVisibility(View.GONE);
            takeScreenshot();
            fab.setVisibility(View.VISIBLE);
        } else {
            alertDialogRePermissionStorage();
        }
    }

    /**
     * Ok requests WRITE_EXTERNAL_STORAGE with request code 1, which onRequestPermissionsResult
     * matches. Cancel closes the dialog and leaves the screen through onBackPressed and then
     * finish.
     */
    public void alertDialogRePermissionStorage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission need to be granted")
                .setMessage("You need to grant storage permission to save your Result Image")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ActivityCompat.requestPermissions(ResultScreen.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                        dialog.cancel();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                onBackPressed();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; other codes fall through with no action.
        switch (requestCode) {
            case 1: { //WRITE_EXTERNAL_STORAGE
                //If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fab.setVisibility(View.GONE);
                    takeScreenshot();
                    fab.setVisibility(View.VISIBLE);

                } else {
                    // A denial shows the explanation again, so the user is asked until they grant
                    // access or press Cancel and leave.
                    alertDialogRePermissionStorage();
                    Toast.makeText(ResultScreen.this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Implementing facebook interstitial ad.
     * The ad is shown as soon as it has loaded.
     */
    public void initiateInterstitialAd() {
        // The placement ID comes from a string resource.
        this.interstitial = new InterstitialAd(this, getString(R.string.facebook_interstitial));
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad)
            {
                // Interstitial ad displayed callback
                Log.e("interstitialAd", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // Interstitial dismissed callback
                Log.e("interstitialAd", "Interstitial ad dismissed.");
                // Reset here and on error, so the flag is true only between a load and the ad
                // closing or failing.
                interstitialAdLoadedOrNot=false;

            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                interstitialAdLoadedOrNot=false;
                // Ad error callback
                Log.e("interstitialAd", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                // The ad is shown as soon as it loads, over this screen, with no user action.
                interstitialAdLoadedOrNot=true;
                // Interstitial ad is loaded and ready to be displayed
                interstitial.show();
                Log.d("interstitialAd", "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad)
            {
                // Ad clicked callback
                Log.d("interstitialAd", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                // Ad impression logged callback
                Log.d("interstitialAd", "Interstitial ad impression logged!");
            }

        };

        // Attaches the listener through the load config; this call sends the first load request.
        interstitial.loadAd(
                interstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

}
