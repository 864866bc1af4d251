/*
 * Drives the quiz screen opened from Main. The test checks that the question word, its verse, the
 * two wrong explanations and the right one are shown, then answers wrong and right and checks the
 * counters. Before answering, the buttons are overwritten with a dash, so a fresh question can be
 * told apart from the old one.
 */
package com.beldavex.quran;

import static com.beldavex.quran.MainTest.startMain;
import static com.beldavex.quran.MainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * indexOfRightAnswerButton is 1-based into this order, so the right button is ANSWERS[index -
     * 1].
     */
    static final int[] ANSWERS = {R.id.answer1Btn, R.id.answer2Btn, R.id.answer3Btn};

    static Exam openExam() {
        Main main = startMain();
        main.findViewById(R.id.mainExambtn).performClick();
        return Robolectric.buildActivity(Exam.class, MainTest.started(main, null)).setup().get();
    }

    @Test
    public void examAsksAWordAndCountsWrongAnswersInPlaceAndRightOnesWithANewQuestion() {
        Exam exam = openExam();

        Beldavex question = AppData.BeldavexList.get(exam.questionRandom);
        assertEquals("\ufd65" + question.word + "\ufd64", text(exam.getWindow().getDecorView(), R.id.examtxtselecword));
        assertTrue(text(exam.getWindow().getDecorView(), R.id.examtxtquranAya).contains(question.word));
        List<String> answers = new ArrayList<>();
        for (int id : ANSWERS) {
            answers.add(text(exam.getWindow().getDecorView(), id));
        }
        assertTrue(answers.contains(AppData.BeldavexList.get(exam.wrongAnswer1).explain));
        assertTrue(answers.contains(AppData.BeldavexList.get(exam.wrongAnswer2).explain));
        assertEquals(question.explain, text(exam.getWindow().getDecorView(), ANSWERS[exam.indexOfRightAnswerButton - 1]));
        assertEquals("الإجابات الصحيحة : 0", exam.txtRightResult.getText().toString());

        for (int id : ANSWERS) {
            ((TextView) exam.findViewById(id)).setText("-");
        }

        // index % 3 always picks a wrong button: for index 1, 2 and 3 it gives 1, 2 and 0, never
        // index - 1.
        exam.findViewById(ANSWERS[exam.indexOfRightAnswerButton % 3]).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("الإجابات الخاطئة : 1", exam.txtWrongResult.getText().toString());
        // Even after 100 ms the dash is still there, so a wrong answer only counts and keeps the
        // question.
        assertEquals("-", text(exam.getWindow().getDecorView(), R.id.answer1Btn));

        exam.findViewById(ANSWERS[exam.indexOfRightAnswerButton - 1]).performClick();
        // The right counter changes at the click itself. The new question appears only once the
        // looper has run past the delay.
        assertEquals("الإجابات الصحيحة : 1", exam.txtRightResult.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int id : ANSWERS) {
            assertNotEquals("-", text(exam.getWindow().getDecorView(), id));
        }

        exam.findViewById(R.id.examBackBtn).performClick();
        assertTrue(exam.isFinishing());
    }
}
