/*
 * Robolectric tests of the timed exam, reached from Main through StartTest into QuestionActivity.
 * They check how the thirty questions are made up, moving between questions with answers kept, the
 * submit and leave confirmations, the time-out, recreation, the result screen, and the pass rule
 * on hand-built question lists. Helpers from Screens click views, follow started intents and press
 * dialog buttons. Each test starts with the new questionnaire selected in SP.
 */
package com.zenvatro.learning_car.activity;

import static com.zenvatro.learning_car.activity.Screens.click;
import static com.zenvatro.learning_car.activity.Screens.follow;
import static com.zenvatro.learning_car.activity.Screens.press;
import static com.zenvatro.learning_car.activity.Screens.shown;
import static com.zenvatro.learning_car.activity.Screens.start;
import static com.zenvatro.learning_car.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.bean.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newQuestionnaire() {
        context.getSharedPreferences("SP", 0).edit().putString("OldNewQuestionnaire", "new").commit();
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen.
     */
    private ActivityController<QuestionActivity> examScreen() {
        Main main = start(Main.class);
        click(main, R.id.llExam);
        StartTest startTest = follow(main, StartTest.class).get();
        click(startTest, R.id.BtnStartTest);
        return follow(startTest, QuestionActivity.class);
    }

    private QuestionActivity startExam() {
        return examScreen().get();
    }

    /**
     * Reads the message of the latest alert dialog shown, whichever screen opened it.
     */
    private static String message() {
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void examFromStartToResult() {
        QuestionActivity exam = startExam();
        assertEquals(30, exam.questionList.size());
        // Just after the start, the timer shows 44 or 45 minutes, allowing for a second having
        // passed.
        assertTrue(text(exam, R.id.tvCountDown).matches("Timer: 4[45]:[0-9]{2}"));
        assertFalse(shown(exam, R.id.code));
        assertFalse(shown(exam, R.id.result));
        assertTrue(shown(exam, R.id.auswerten));
        LinearLayout ads = exam.findViewById(R.id.llAdView);
        assertTrue(ads.getChildAt(0) instanceof AdView);

        Question first = exam.currentQuestion;
        // A type 0 question is answered by ticking. Otherwise the free-text fields are filled from
        // the solution split on '#': for example, 100#30 gives 100 and 30, while a solution with
        // one part leaves the second field null.
        if (first.getType() == 0) {
            Screens.tickRightAnswers(exam);
        } else {
            first.setUserAnswerFreit1(first.getLoesung().split("#")[0]);
            first.setUserAnswerFreit2(first.getLoesung().split("#").length > 1 ? first.getLoesung().split("#")[1] : null);
        }
        click(exam, R.id.next);
        Question second = exam.currentQuestion;
        if (second.getType() == 0) {
            Screens.tickWrongAnswers(exam);
        } else {
            // Any value makes the second question count as answered; the later prompt counts 28 of
            // 30 unanswered.
            second.setUserAnswerFreit1("0");
        }
        click(exam, R.id.previous);
        // Going back shows the first question with the answer it was given.
        assertEquals(first.getUserAnswer(), exam.currentQuestion.getUserAnswer());

        click(exam, R.id.auswerten);
        // Two questions are answered, so 28 of 30 remain. Declining keeps the exam running and
        // starts no screen.
        assertEquals("Du hast noch 28 Fragen nicht beantwortet. Willst Du die Prüfung wirklich abgeben?", message());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(Shadows.shadowOf(exam).peekNextStartedActivity());

        click(exam, R.id.auswerten);
        press(AlertDialog.BUTTON_POSITIVE);
        ResultOverview result = follow(exam, ResultOverview.class).get();
        // Every question except the first counts as wrong, unanswered ones included, so the wrong
        // points are the sum over the other 29.
        int wrongPoints = 0;
        for (Question q : exam.questionList) {
            wrongPoints += q == first ? 0 : q.getPunkte();
        }
        assertTrue(shown(result, R.id.LLTestResult));
        assertEquals("Nicht bestanden", text(result, R.id.tvTestResultValue));
        assertEquals(Integer.toString(wrongPoints), text(result, R.id.tvTestWrongPointsValue));
        assertEquals("29", text(result, R.id.tvWrongQuestionCount));
        assertEquals("1", text(result, R.id.tvCorrectQuestionCount));
        GridView grid = result.findViewById(R.id.gridView);
        View firstCell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.btnQuestion);
        // The correctly answered first question shows a green cell in the result grid.
        assertEquals(R.drawable.box_green, Shadows.shadowOf(firstCell.getBackground()).getCreatedFromResId());
    }

    @Test
    public void overviewDuringTheExamDoesNotTellRightFromWrong() {
        QuestionActivity exam = startExam();
        // Even with an answer set, the overview opened during the exam shows the cell blue and
        // hides the result and wrong-question sections.
        exam.currentQuestion.setUserAnswer("111");
        exam.showResultOverview(exam.getMode());
        ResultOverview overview = follow(exam, ResultOverview.class).get();
        GridView grid = overview.findViewById(R.id.gridView);
        View cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.btnQuestion);
        assertEquals(R.drawable.box_blue, Shadows.shadowOf(cell.getBackground()).getCreatedFromResId());
        assertFalse(shown(overview, R.id.LLTestResult));
        assertFalse(shown(overview, R.id.LLWrongQuestion));
    }

    @Test
    public void timeUpEndsTheExam() {
        QuestionActivity exam = startExam();
        // Advancing the main looper by 45 minutes and one second runs the timer out and raises the
        // time-up dialog.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(45).plusSeconds(1));
        assertEquals("Zeit abgelaufen", message());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(BaseQuestionActivity.isTestEnded());
        ResultOverview result = follow(exam, ResultOverview.class).get();
        // Nothing was answered, so all 30 count as wrong.
        assertEquals("30", text(result, R.id.tvWrongQuestionCount));
        assertEquals("Nicht bestanden", text(result, R.id.tvTestResultValue));
    }

    @Test
    public void aRecreatedExamKeepsTheTimeLeft() {
        ActivityController<QuestionActivity> exam = examScreen();
        // After ten minutes, the recreated screen shows 34 or 35 minutes left, so the remaining
        // time survives recreation instead of restarting.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        exam.recreate();
        assertTrue(text(exam.get(), R.id.tvCountDown).matches("Timer: 3[45]:[0-9]{2}"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        QuestionActivity exam = startExam();
        // Back opens a confirmation. Declining keeps the exam open, and confirming finishes the
        // activity.
        exam.onBackPressed();
        assertEquals("Willst Du die Prüfung wirklich beenden?", message());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exam.isFinishing());
        exam.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void thirtyQuestionsByPointsWithTwoVideos() {
        QuestionActivity exam = startExam();
        Map<Integer, Integer> byPoints = new HashMap<Integer, Integer>();
        Set<String> codes = new HashSet<String>();
        int videos = 0;
        for (Question q : exam.questionList) {
            byPoints.merge(q.getPunkte(), 1, Integer::sum);
            codes.add(q.getAmtlich());
            videos += q.getFilm().equals("ja") ? 1 : 0;
        }
        assertEquals(30, codes.size());
        assertEquals(2, videos);
        // The points per question are six twos, eight threes, six fours and ten fives, which is 30
        // in all. All official codes differ, and exactly two questions are videos.
        assertEquals(Map.of(2, 6, 3, 8, 4, 6, 5, 10), byPoints);
    }

    /**
     * Builds a question whose solution is 100; a right one repeats it and a wrong one answers 010.
     */
    private static Question answered(int points, boolean right) {
        Question q = new Question();
        q.setPunkte(points);
        q.setLoesung("100");
        q.setUserAnswer(right ? "100" : "010");
        return q;
    }

    @Test
    public void passedWithAtMostTenErrorPointsAndFewerThanTwoWrongFivePointers() {
        QuestionActivity exam = startExam();
        ArrayList<Question> list = new ArrayList<Question>();
        list.add(answered(5, false));
        list.add(answered(3, false));
        list.add(answered(2, false));
        list.add(answered(4, true));
        // The wrong answers give 5+3+2 = 10 points, and the right four-pointer adds nothing. Ten
        // points with one wrong five-pointer passes.
        assertEquals(10, exam.getTestWrongPoints(list));
        assertTrue(exam.isTestPassed(list));
        // One more wrong two-pointer makes 12 points, which fails.
        list.add(answered(2, false));
        assertFalse(exam.isTestPassed(list));

        ArrayList<Question> twoFives = new ArrayList<Question>();
        twoFives.add(answered(5, false));
        twoFives.add(answered(5, false));
        // Two wrong five-pointers also total 10 yet fail, so the five-pointer rule applies apart
        // from the points limit.
        assertEquals(10, exam.getTestWrongPoints(twoFives));
        assertFalse(exam.isTestPassed(twoFives));
    }
}
