/*
 * Runs a three-choice quiz over AppData.BeldavexList: each round shows a random entry's word, its
 * verse and sura, and three explanations, one of them right. getQuestion picks the entry and two
 * distinct distractors, calls showDetails for the verse views, and records which button holds the
 * right answer. checkAnswer compares a tapped button with that record, updates the shared tallies
 * and calls DrawResult. The views must be bound in onCreate before the first round.
 */
package com.beldavex.quran;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class Exam extends Activity {
    ImageButton examBackBtn;

    TextView txtselecword,
    answer1Btn,
    answer2Btn,
    answer3Btn,
    examTitle,
    txtRightResult,
    txtWrongResult,
    examtxtquranAya,
    examtxtQuranAllah,
    examtxtsura


    ;
    /**
     * Round state set by getQuestion and read by checkAnswer: list indices of the asked entry and
     * its two distractors, and the right button's number, 1 to 3.
     */
    int questionRandom,
    indexOfRightAnswerButton,
    wrongAnswer1,
    wrongAnswer2;
    /**
     * Upper bound for random question indices; every index below it is read from
     * AppData.BeldavexList and AppData.quranAyatIndex.
     */
    int _allquestion=6110;
    /**
     * Tallies for the activity's lifetime; only checkAnswer increments them.
     */
    int rightAnswerCount =0 , wrongAnswerCount =0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam);

        examBackBtn = findViewById(R.id.examBackBtn);
        txtselecword = findViewById(R.id.examtxtselecword);
        answer1Btn = findViewById(R.id.answer1Btn);
        answer2Btn = findViewById(R.id.answer2Btn);
        answer3Btn = findViewById(R.id.answer3Btn);

        examTitle = findViewById(R.id.examTitle);
        txtRightResult = findViewById(R.id.txtrightResult);
        txtWrongResult = findViewById(R.id.txtwrongResult);
        examtxtquranAya = findViewById(R.id.examtxtquranAya);
        examtxtQuranAllah = findViewById(R.id.examtxtQuranAllah);
        examtxtsura = findViewById(R.id.examtxtsura);

        examBackBtn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                finish();
            }
        });

        Typeface myFont = Typeface.createFromAsset(getAssets(), "majalla.ttf");

        Typeface quranFont = Typeface.createFromAsset(getAssets(), "hafs.otf");

        examTitle.setTypeface(myFont);
        txtRightResult.setTypeface(myFont);
        txtWrongResult.setTypeface(myFont);
        txtselecword.setTypeface(quranFont);
        answer1Btn.setTypeface(quranFont);
        answer2Btn.setTypeface(quranFont);
        answer3Btn.setTypeface(quranFont);
        examtxtquranAya.setTypeface(quranFont);
        examtxtQuranAllah.setTypeface(quranFont);
        examtxtsura.setTypeface(quranFont);


        // Lets a long verse scroll inside its view.
        examtxtquranAya.setMovementMethod(new ScrollingMovementMethod());


        answer1Btn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                checkAnswer(1);
            }
        });
        answer2Btn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                checkAnswer(2);
            }
        });
        answer3Btn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                checkAnswer(3);
            }
        });

        getQuestion();

        DrawResult();

    }


    /**
     * Red wrong and green right tallies are rendered as HTML; API 24 and later use the flag-based
     * Html.fromHtml.
     */
    private void DrawResult()
    {
        String h1= "<font color='#ff0000' >الإجابات الخاطئة : " +wrongAnswerCount + "</font>";
        String h2= "<font color='#009900' >الإجابات الصحيحة : " + rightAnswerCount + "</font>";


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            txtWrongResult.setText(Html.fromHtml(h1, android.text.Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
            txtRightResult.setText(Html.fromHtml(h2, android.text.Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        }else{
            txtWrongResult.setText(Html.fromHtml(h1), TextView.BufferType.SPANNABLE);
            txtRightResult.setText(Html.fromHtml(h2), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * A match adds to the right tally and posts the next round 100 ms later on a Handler for the
     * current thread, so the tally redraws first; a miss adds to the wrong tally and keeps the
     * same question.
     */
    private void checkAnswer(int i)
    {
        if (i == indexOfRightAnswerButton)
        {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                public void run() {
                    getQuestion();
                }
            }, 100);

            rightAnswerCount +=1;
        }
        else{
            wrongAnswerCount +=1;
        }
        DrawResult();
    }

    private void getQuestion()
    {
        Random random= new Random();
        // Draws from 0 to _allquestion - 1, so _allquestion must not exceed the size of
        // AppData.BeldavexList and quranAyatIndex, or get() and the array lookup throw.
        questionRandom = random.nextInt(_allquestion);

        showDetails(questionRandom);

        txtselecword.setText("\uFD65" + AppData.BeldavexList.get(questionRandom).word +"\uFD64");
        // Redraw until the first distractor differs from the question and the second from both.
        do{
            wrongAnswer1 =random.nextInt(_allquestion);
        }while (questionRandom == wrongAnswer1);

        do{
            wrongAnswer2 =random.nextInt(_allquestion);
        }while (wrongAnswer1 == wrongAnswer2 || wrongAnswer2 == questionRandom);



        // nextInt(100) yields 0 to 99, % 3 maps it to 0 to 2, then +1 gives a button; e.g. 47
        // gives 47 % 3 = 2, button 3. Remainder 0 covers 34 of the 100 values, so button 1 is
        // slightly likelier.
        indexOfRightAnswerButton =((random.nextInt(100)) % 3)+1;

        // The right button gets rightayashadow and the asked explanation, the others ayashadow and
        // the distractors; when button 3 is right, wrongAnswer1 goes to button 2 and wrongAnswer2
        // to button 1.
        if(indexOfRightAnswerButton==1)
        {
            answer1Btn.setBackgroundResource(R.drawable.rightayashadow);
            answer2Btn.setBackgroundResource(R.drawable.ayashadow);
            answer3Btn.setBackgroundResource(R.drawable.ayashadow);
            answer1Btn.setText(AppData.BeldavexList.get(questionRandom).explain);
            answer2Btn.setText(AppData.BeldavexList.get(wrongAnswer1).explain);
            answer3Btn.setText(AppData.BeldavexList.get(wrongAnswer2).explain);
        }
        else if(indexOfRightAnswerButton==2)
        {
            answer2Btn.setBackgroundResource(R.drawable.rightayashadow);
            answer1Btn.setBackgroundResource(R.drawable.ayashadow);
            answer3Btn.setBackgroundResource(R.drawable.ayashadow);
            answer2Btn.setText(AppData.BeldavexList.get(questionRandom).explain);
            answer1Btn.setText(AppData.BeldavexList.get(wrongAnswer1).explain);
            answer3Btn.setText(AppData.BeldavexList.get(wrongAnswer2).explain);
        }
        else if(indexOfRightAnswerButton==3)
        {

            answer3Btn.setBackgroundResource(R.drawable.rightayashadow);
            answer2Btn.setBackgroundResource(R.drawable.ayashadow);
            answer1Btn.setBackgroundResource(R.drawable.ayashadow);
            answer3Btn.setText(AppData.BeldavexList.get(questionRandom).explain);
            answer2Btn.setText(AppData.BeldavexList.get(wrongAnswer1).explain);
            answer1Btn.setText(AppData.BeldavexList.get(wrongAnswer2).explain);
        }



    }

    /**
     * Sura and verse number come from parsing quranAyatIndex at the same position, which throws
     * NumberFormatException on a non-integer entry; verse text is read from a_ plus ayaIndex plus
     * .txt, e.g. ayaIndex 12 reads a_12.txt.
     */
    private void showDetails(int randomquestion)
    {
        String oneAya ="";


        txtselecword.setText("\uFD65" + AppData.BeldavexList.get(randomquestion).word +"\uFD64");

        // quranAyatIndex is indexed by the same position as BeldavexList, so both must stay aligned
        // entry for entry.
        AppData.AyaInfo info = AppData.getSuraAndAya(Integer.parseInt(AppData.quranAyatIndex[randomquestion]));
        oneAya = Reader.ReadAyat("a_"+ AppData.BeldavexList.get(randomquestion).ayaIndex  +".txt", true, getApplicationContext());


        // The replace calls bind to the literal alone, not to the whole concatenation, so they act
        // only on that fixed phrase.
        examtxtQuranAllah.setText("\uFD5F"
                +" \u0642\u064e\u0627\u0644\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649 " .replace("\u0644\u0644\u0647" , "\u0644\u0644\u0651\u064e\u0647")
                .replace("\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 ", "" )
                + "\uFD5E");

        // Newlines are dropped so the verse reads as one run between its delimiters.
        examtxtquranAya.setText("\uFD71 " + oneAya.replace("\n", "") +" \uFD70" );

        // Puts ' - ' and the verse number before the trailing marker character of the sura name,
        // e.g. ayanumber 7 turns 'S' plus marker into 'S - 7' plus marker; a name without that
        // marker shows unchanged.
        examtxtsura.setText((info.sura).replace(" \uFD72"," - " +info.ayanumber+" \uFD72"));
    }


}
