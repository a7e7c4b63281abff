/*
 * Runs a study mode over the question bank held in Global's parallel arrays, where one index
 * selects a question, its four options and its answer. questionNext draws random unseen indices,
 * records them in previousQuestions and shows each question with the matching option already
 * painted green. questionPrev walks back by dropping the last recorded index. counter and
 * previousQuestions grow and shrink together, so counter is both the shown question number and the
 * list size. Banner ads fill two containers, and an interstitial shown on every fifth Next press
 * takes over advancing the question until it is dismissed.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Random;

public class Preparation extends AppCompatActivity {


    Button btnNext, btnPrev;
    TextView txtQuestion, txtAnswer, txtCounter, txtOption1, txtOption2, txtOption3, txtOption4;

    boolean gotDataFromDBorNot = false;
    int i = 0;
    String afterClosingAd = "0";
    InterstitialAd interstitial;
    Ad adfacebook;
    Boolean interstitialAdLoadedOrNot = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preparation);
        // initiateInterstitialAd creates the interstitial field, so it has to run before the
        // loadAd call on the next line and before any Next press reads it.
        initiateInterstitialAd();
        interstitial.loadAd();
        initiateNativeBannerAd();


        // The list must exist before questionNext below, which reads its size and contents.
        previousQuestions = new ArrayList<>();
        initComponent();

        // A bank of fewer than 10 questions closes the screen with a message instead of showing a
        // first question.
        if (Global.questionArrayGlobal.length < 10) {
            Toast.makeText(Preparation.this, "Sorry error in fetching Question, Please refresh Questions from menus", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            questionNext();
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same limit questionNext uses: generateRandomNo yields only length -
                // 1 distinct indices, so with 50 questions the list is full after 49 and Next only
                // shows the message.
                if (previousQuestions.size() == Global.questionArrayGlobal.length - 1) {
                    Toast.makeText(Preparation.this, "You are out of questions limit, Please refresh Questions from menu to Load more questions", Toast.LENGTH_SHORT).show();
                } else {
                    if (counter == 4) {
                        initiateNativeBannerAd1();
                    }
                    // counter is the number already shown, so the interstitial is tried after
                    // questions 5, 10, 15 and so on. When it shows, onInterstitialDismissed calls
                    // questionNext; when none is loaded, a new load is requested and the question
                    // advances at once.
                    if (counter % 5 == 0) {
                        if (interstitial.isAdLoaded())
                            interstitial.show();
                        else {
                            interstitial.loadAd();
                            questionNext();
                        }
                    } else
                        questionNext();
                }


            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionPrev();
            }
        });
    }

    int currentQuestion = 0;
    /**
     * Number of questions shown so far; it equals previousQuestions.size(), since questionNext and
     * questionPrev change both in step.
     */
    int counter = 0;

    /**
     * Indices of shown questions in display order; the last entry is the question on screen.
     */
    ArrayList<Integer> previousQuestions;

    public void questionNext() {
        if (previousQuestions.size() == Global.questionArrayGlobal.length - 1) {
            Toast.makeText(Preparation.this, "You are out of questions limit, Please refresh Questions from menu to Load more questions", Toast.LENGTH_SHORT).show();
        } else {
            currentQuestion = generateRandomNo();
            if (!previousQuestions.contains(currentQuestion)) {
                // Backgrounds are reset first because setValues only paints the correct option
                // green and never clears the others.
                reinstateBackground();
                previousQuestions.add(currentQuestion);
                counter++;
                setValues(currentQuestion);

            } else {
                // A repeated index recurses to draw again; the guard above ensures an unseen index
                // still exists, though more draws are needed as the list fills.
                questionNext();
            }
        }
    }

    /**
     * counter 1 is the first question, so nothing happens there. Otherwise, with counter 3 and
     * list [a, b, c], counter becomes 2, b at index 1 is shown and c at index 2 is removed, so
     * going forward again draws a fresh random question rather than c.
     */
    public void questionPrev() {
        if (counter == 1) {
        } else {
            reinstateBackground();
            counter--;
            currentQuestion = previousQuestions.get(counter - 1);
            previousQuestions.remove(counter);
            setValues(currentQuestion);
        }
    }

    /**
     * Returns 0 to length - 2, so the last array entry is never drawn, which is why the limit
     * checks compare against length - 1.
     */
    public int generateRandomNo() {
        Random rand = new Random();
        return rand.nextInt(Global.questionArrayGlobal.length - 1);
    }

    public void initComponent() {
        txtQuestion = findViewById(R.id.txtQuestion);
        txtOption1 = findViewById(R.id.txtAnswer1);
        txtOption2 = findViewById(R.id.txtAnswer2);
        txtOption3 = findViewById(R.id.txtAnswer3);
        txtOption4 = findViewById(R.id.txtAnswer4);
        txtCounter = findViewById(R.id.txtQcounter);
        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);

    }

    public void setValues(int currentQuestion) {
        // Only the first option whose trimmed text contains the trimmed answer turns green; the
        // else-if chain stops there, and no option turns green if none contains it.
        if (Global.option1ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            txtOption1.setBackgroundResource(R.drawable.question_bg_green);
        } else if (Global.option2ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            txtOption2.setBackgroundResource(R.drawable.question_bg_green);
        } else if (Global.option3ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            txtOption3.setBackgroundResource(R.drawable.question_bg_green);
        } else if (Global.option4ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            txtOption4.setBackgroundResource(R.drawable.question_bg_green);
        }
        txtQuestion.setText("Q:  " + Global.questionArrayGlobal[currentQuestion]);
        txtOption1.setText(Global.option1ArrayGlobal[currentQuestion]);
        txtOption2.setText(Global.option2ArrayGlobal[currentQuestion]);
        txtOption3.setText(Global.option3ArrayGlobal[currentQuestion]);
        txtOption4.setText(Global.option4ArrayGlobal[currentQuestion]);
        // counter, not the array index, is shown as the question number.
        txtCounter.setText("Q. No: " + counter);


    }

    public void reinstateBackground() {
        txtOption1.setBackgroundResource(R.drawable.question_bg);
        txtOption2.setBackgroundResource(R.drawable.question_bg);
        txtOption3.setBackgroundResource(R.drawable.question_bg);
        txtOption4.setBackgroundResource(R.drawable.question_bg);

    }


    /**
     * Replaces whatever is in the top banner container with a fresh AdView and requests an ad into
     * it.
     */
    public void initiateNativeBannerAd() {
        AdView adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fb_banner);

// Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(adView);

// Request an ad
        AdListener adListener = new AdListener() {
            // On failure the whole method runs again, rebuilding the view and issuing a new
            // request straight away with no delay.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load, try again

                initiateNativeBannerAd();

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Adds a banner to the second container without clearing it first; if that ad fails, the top
     * banner is rebuilt instead of this one.
     */
    public void initiateNativeBannerAd1() {
        AdView adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fb_banner1);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load, load the first banner again

                initiateNativeBannerAd();

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Creates the interstitial and attaches the listener through the load config; later loadAd
     * calls in this class go to the same instance.
     */
    public void initiateInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitial = new InterstitialAd(this, getString(R.string.facebook_interstitial));
// Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("interstitialAd", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("interstitialAd", "Interstitial ad dismissed.");
                // After dismissal a new ad is requested for the next fifth press, then the
                // question advance that the Next press deferred is performed.
                interstitialAdLoadedOrNot = false;
                interstitial.loadAd();
                questionNext();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAdLoadedOrNot = false;
                // A failed load requests another straight away so an ad may be ready by the next
                // fifth press.
                interstitial.loadAd();
                Log.e("interstitialAd", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAdLoadedOrNot = true;
                Log.d("interstitialAd", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("interstitialAd", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("interstitialAd", "Interstitial ad impression logged!");
            }
        };

        interstitial.loadAd(
                interstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
}
