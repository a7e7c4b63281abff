/*
 * Runs a scored quiz of Global.quizQuestionsLimit random, non-repeating questions drawn from
 * Global's parallel question, option and answer arrays. Each question passes through three steps:
 * questionNext shows it with Submit visible, an option click records the choice, and
 * questionSubmit grades it, colours the options red or green and swaps Submit for Next. correct
 * holds the score and correctQuestions the indices already scored, and questionPrev takes both
 * back when it drops a question. Once the limit is reached, the score is copied to
 * Global.correctAns and ResultScreen is started. Banner ads and an interstitial on every fourth
 * Next press work as in Preparation.
 */
package miranda.sean.androiddetechtouch.icawairforcetestprepration;

import android.content.Intent;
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

public class Quiz extends AppCompatActivity {

    Button btnNext, btnPrev, btnSubmit;
    TextView txtQuestion, txtAnswer, txtCounter, txtOption1, txtOption2, txtOption3, txtOption4, txtScore;

    boolean gotDataFromDBorNot = false;
    int i = 0;
    InterstitialAd interstitial;
    Ad adfacebook;
    int currentQuestion = 0;
    int counter = 0;
    /**
     * previousQuestions lists shown indices in order and has counter entries; correctQuestions
     * holds the indices answered correctly, so each index can add to the score at most once.
     */
    ArrayList<Integer> previousQuestions, correctQuestions;
    /**
     * userAns is the full text of the chosen option, set by the option listeners and read by
     * questionSubmit.
     */
    String userAns, afterClosingAd = "0";
    Boolean interstitialAdLoadedOrNot = false;
    /**
     * This is set when an option is chosen and cleared by questionNext; questionSubmit refuses to
     * grade while it is false.
     */
    boolean ansCheckedOrNot = false;
    /**
     * correct is the running score; clickedPosition and correctAnsPosition number options 1 to 4
     * and decide which backgrounds turn red or green.
     */
    int correct = 0, clickedPosition = 0, correctAnsPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_quiz);

        // initiateInterstitialAd must run before the loadAd call below, since it creates the
        // interstitial object.
        initiateInterstitialAd();
        initiateNativeBannerAd();
        interstitial.loadAd();
        // Both lists are needed before questionNext runs below.
        previousQuestions = new ArrayList<>();
        correctQuestions = new ArrayList<>();
        initComponent();

        // A bank with fewer entries than the quiz length closes the screen. The check also means
        // enough distinct indices exist for every draw in questionNext; for example, a 20-question
        // quiz needs at least 20 entries.
        if (Global.questionArrayGlobal.length < Global.quizQuestionsLimit) {
            Toast.makeText(Quiz.this, "Sorry error in fetching Question, Please refresh Questions from menus", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            questionNext();
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Next is pressed on the sixth question, a second banner is loaded.
                if (counter == 6)
                    initiateNativeBannerAd1();

                // The interstitial is tried when Next is pressed on questions 4, 8, 12 and so on.
                // Once it is shown, the advance happens in onInterstitialDismissed; otherwise a
                // load is requested and the quiz moves on at once.
                if (counter % 4 == 0) {
                    if (interstitial.isAdLoaded()) {
                        Log.i("interstitialAd", "ad");
                        interstitial.show();
                    } else {
                        interstitial.loadAd();
                        questionNext();
                    }
                } else
                    questionNext();
            }
        });

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionPrev();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionSubmit();
            }
        });

        // Each option listener stores that option's text as the answer, records its position 1 to
        // 4, and darkens only that option after clearing the others, so picking again just moves
        // the selection.
        txtOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userAns = Global.option1ArrayGlobal[currentQuestion];
                ansCheckedOrNot = true;
                clickedPosition = 1;
                clearAllClicked();
                txtOption1.setBackgroundResource(R.drawable.question_bg_darkw);
            }
        });

        txtOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userAns = Global.option2ArrayGlobal[currentQuestion];
                ansCheckedOrNot = true;
                clickedPosition = 2;
                clearAllClicked();
                txtOption2.setBackgroundResource(R.drawable.question_bg_darkw);
            }
        });

        txtOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userAns = Global.option3ArrayGlobal[currentQuestion];
                ansCheckedOrNot = true;
                clickedPosition = 3;
                clearAllClicked();
                txtOption3.setBackgroundResource(R.drawable.question_bg_darkw);
            }
        });

        txtOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userAns = Global.option4ArrayGlobal[currentQuestion];
                ansCheckedOrNot = true;
                clickedPosition = 4;
                clearAllClicked();
                txtOption4.setBackgroundResource(R.drawable.question_bg_darkw);
            }
        });
    }


    public void questionNext() {
        // While fewer than the limit have been shown, a new question is drawn; otherwise the score
        // goes to Global for ResultScreen. With a limit of 10, the Next press on question 10
        // reaches the result branch.
        if (counter < Global.quizQuestionsLimit) {
            currentQuestion = generateRandomNo();
            if (!previousQuestions.contains(currentQuestion)) {
                counter++;
                // Each new question starts unanswered: Submit replaces Next, the options become
                // clickable again and their backgrounds are reset.
                ansCheckedOrNot = false;
                btnNext.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                makeOptionsBtnClickableTrue();
                reinstateBackground();
                previousQuestions.add(currentQuestion);
                setValues(currentQuestion);
            } else {
                // On a repeated index, recurse and draw again.
                questionNext();
            }
        } else {
            Global.correctAns = correct;
            Intent resultIntent = new Intent(getApplicationContext(), ResultScreen.class);
            startActivity(resultIntent);

        }
    }

    public void questionSubmit() {
        // Nothing is graded until an option has been picked for this question.
        if (ansCheckedOrNot) {
            btnSubmit.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            findCorrectAnsPosition();
            // The answer counts when the chosen option's trimmed text contains the trimmed answer
            // and the index has not been scored already, so one question never raises the score
            // twice.
            if (userAns.trim().contains(Global.answerArrayGlobal[currentQuestion].trim()) && !correctQuestions.contains(currentQuestion)) {
                correct++;
                correctQuestions.add(currentQuestion);
                setCorrectFalseBGColor();
            } else {
                setCorrectFalseBGColor();
            }
            // Options are locked after grading so the choice cannot change; questionNext unlocks
            // them for the next question.
            makeOptionsBtnClickableFalse();


        } else {
            Toast.makeText(Quiz.this, "Please Select Your ans first", Toast.LENGTH_SHORT).show();
        }
    }

    public void questionPrev() {
        // counter 1 is the first question, where Back does nothing.
        if (counter == 1) {
        } else {
            reinstateBackground();
            counter--;
            currentQuestion = previousQuestions.get(counter - 1);
            // previousQuestions.remove(int) returns the removed Integer, which selects the
            // remove(Object) overload on correctQuestions, so it removes by value and the score
            // drops by one if that question had been scored. For example, with counter 3, list [a,
            // b, c] and c scored, counter becomes 2, b is shown, c leaves both lists and correct
            // falls by one.
            if (correctQuestions.remove(previousQuestions.remove(counter)))
                correct--;
            setValues(currentQuestion);
        }
    }

    /**
     * Returns any index from 0 to length - 1; questionNext filters out repeats.
     */
    public int generateRandomNo() {
        Random rand = new Random();
        return rand.nextInt(Global.questionArrayGlobal.length);
    }

    public void initComponent() {
        txtQuestion = findViewById(R.id.txtQuestion);
        txtOption1 = findViewById(R.id.txtAnswer1);
        txtOption2 = findViewById(R.id.txtAnswer2);
        txtOption3 = findViewById(R.id.txtAnswer3);
        txtOption4 = findViewById(R.id.txtAnswer4);
        txtCounter = findViewById(R.id.txtQcounter);
        txtScore = findViewById(R.id.txtScore);
        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);
        btnSubmit = findViewById(R.id.btnSubmit);
    }

    public void setValues(int currentQuestion) {
        txtQuestion.setText("Q:  " + Global.questionArrayGlobal[currentQuestion]);
        txtOption1.setText(Global.option1ArrayGlobal[currentQuestion]);
        txtOption2.setText(Global.option2ArrayGlobal[currentQuestion]);
        txtOption3.setText(Global.option3ArrayGlobal[currentQuestion]);
        txtOption4.setText(Global.option4ArrayGlobal[currentQuestion]);
        // Remaining counts down from the limit; with a limit of 10, it reads 7 after the third
        // question is shown.
        txtCounter.setText("Remaining:  " + (Global.quizQuestionsLimit - counter));
        // The score line is refreshed only when a question is shown, so a grade given by Submit
        // appears when the next question loads.
        txtScore.setText("Score:  " + correct + "/" + Global.quizQuestionsLimit);
    }

    public void reinstateBackground() {
        txtOption1.setBackgroundResource(R.drawable.question_bg);
        txtOption2.setBackgroundResource(R.drawable.question_bg);
        txtOption3.setBackgroundResource(R.drawable.question_bg);
        txtOption4.setBackgroundResource(R.drawable.question_bg);
    }

    /**
     * Unlike Preparation.setValues, these are separate ifs, so when several options contain the
     * answer text the last one wins; if options 2 and 4 both match, the position is 4.
     */
    public void findCorrectAnsPosition() {
        if (Global.option1ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            correctAnsPosition = 1;
        }
        if (Global.option2ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            correctAnsPosition = 2;
        }
        if (Global.option3ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            correctAnsPosition = 3;
        }
        if (Global.option4ArrayGlobal[currentQuestion].trim().contains(Global.answerArrayGlobal[currentQuestion].trim())) {
            correctAnsPosition = 4;
        }
    }

    /**
     * A wrong pick paints the chosen option red and the correct one green; a right pick paints
     * only the correct one green. Positions outside 1 to 4 paint nothing.
     */
    public void setCorrectFalseBGColor() {
        if (correctAnsPosition != clickedPosition) {
            if (clickedPosition == 1) {
                txtOption1.setBackgroundResource(R.drawable.question_bg_red);
            } else if (clickedPosition == 2) {
                txtOption2.setBackgroundResource(R.drawable.question_bg_red);
            } else if (clickedPosition == 3) {
                txtOption3.setBackgroundResource(R.drawable.question_bg_red);
            } else if (clickedPosition == 4) {
                txtOption4.setBackgroundResource(R.drawable.question_bg_red);
            }
            if (correctAnsPosition == 1) {
                txtOption1.setBackgroundResource(R.drawable.question_bg_green);
            } else if (correctAnsPosition == 2) {
                txtOption2.setBackgroundResource(R.drawable.question_bg_green);
            } else if (correctAnsPosition == 3) {
                txtOption3.setBackgroundResource(R.drawable.question_bg_green);
            } else if (correctAnsPosition == 4) {
                txtOption4.setBackgroundResource(R.drawable.question_bg_green);
            }
        } else {
            if (correctAnsPosition == 1) {
                txtOption1.setBackgroundResource(R.drawable.question_bg_green);
            } else if (correctAnsPosition == 2) {
                txtOption2.setBackgroundResource(R.drawable.question_bg_green);
            } else if (correctAnsPosition == 3) {
                txtOption3.setBackgroundResource(R.drawable.question_bg_green);
            } else if (correctAnsPosition == 4) {
                txtOption4.setBackgroundResource(R.drawable.question_bg_green);
            }
        }
    }

    /**
     * Resets all four options to the plain background before an option listener darkens the new
     * choice.
     */
    public void clearAllClicked() {
        txtOption1.setBackgroundResource(R.drawable.question_bg);
        txtOption2.setBackgroundResource(R.drawable.question_bg);
        txtOption3.setBackgroundResource(R.drawable.question_bg);
        txtOption4.setBackgroundResource(R.drawable.question_bg);
    }

    public void makeOptionsBtnClickableFalse() {
        txtOption1.setClickable(false);
        txtOption2.setClickable(false);
        txtOption3.setClickable(false);
        txtOption4.setClickable(false);
    }

    public void makeOptionsBtnClickableTrue() {
        txtOption1.setClickable(true);
        txtOption2.setClickable(true);
        txtOption3.setClickable(true);
        txtOption4.setClickable(true);
    }

    /**
     * Replaces the top banner container's content with a new AdView and requests an ad; a failure
     * rebuilds it and requests again immediately.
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
     * Appends a banner to the second container without clearing it; a failure here rebuilds the
     * top banner rather than this one.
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
     * Creates the interstitial with its listener; the Next handler checks isAdLoaded, and the
     * listener carries on the quiz after the ad closes.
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
                // The dismissal both requests the next ad and performs the question advance that
                // the Next press skipped while the ad was showing.
                interstitialAdLoadedOrNot = false;
                interstitial.loadAd();
                questionNext();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAdLoadedOrNot = false;
                // A failed load asks for another at once, so an ad may be ready by the next fourth
                // press.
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
