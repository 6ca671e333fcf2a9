/*
 * Robolectric tests of the learning screens and their database. They cover the counts and
 * empty-state dialogs on LearnMode, which questions each list opens, learning boxes moving answers
 * in both question tables, random practice, blocks of thirty, the answer-checking rules, and
 * chapter 0 meaning all chapters in QuestionsDbAdapter. The expectations rest on the shipped
 * database's contents, for example 46 questions, 33 of them in chapter 1. Each test starts with
 * the new questionnaire selected in SP.
 */
package com.zenvatro.learning_car.activity;

import static com.zenvatro.learning_car.activity.Screens.click;
import static com.zenvatro.learning_car.activity.Screens.column;
import static com.zenvatro.learning_car.activity.Screens.follow;
import static com.zenvatro.learning_car.activity.Screens.start;
import static com.zenvatro.learning_car.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.bean.Question;
import com.zenvatro.learning_car.db.DatabaseHelper;
import com.zenvatro.learning_car.db.QuestionsDbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newQuestionnaire() {
        context.getSharedPreferences("SP", 0).edit().putString("OldNewQuestionnaire", "new").commit();
    }

    /**
     * Collects and sorts the official codes of the questions on screen, so a comparison does not
     * depend on the order the screen chose.
     */
    private static List<String> codes(QuestionActivity screen) {
        List<String> codes = new ArrayList<String>();
        for (Question q : screen.questionList) {
            codes.add(q.getAmtlich());
        }
        java.util.Collections.sort(codes);
        return codes;
    }

    /**
     * Clicks a row through the adapter's view, then idles the looper so the started intent is
     * ready for follow.
     */
    private static void clickRow(ListView list, int pos) {
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void learnModeCountsAndInformsWhenNothingIsMarkedOrNoted() {
        LearnMode learnMode = start(LearnMode.class);
        // From the shipped database: two video and two free-text questions, with nothing marked or
        // noted yet.
        assertEquals("Videofragen (2)", text(learnMode, R.id.tvVideoQuestions));
        assertEquals("Freitextfragen (2)", text(learnMode, R.id.tvTextQuestions));
        assertEquals("Markierte Fragen (0)", text(learnMode, R.id.tvMarkedQuestions));
        assertEquals("Fragen mit Notizen (0)", text(learnMode, R.id.tvNotes));

        // With nothing marked or noted, these rows show a dialog and start no screen.
        click(learnMode, R.id.llMarkedQuestions);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Keine markierten Fragen",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(learnMode, R.id.llNotes);
        assertEquals("Keine Notizen",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(Shadows.shadowOf(learnMode).getNextStartedActivity());
    }

    @Test
    public void eachListRowOpensExactlyItsQuestions() {
        // Marks one question and notes another directly in questions_new; the first element of
        // getRowIDfromAmtlich's array is used as the row id.
        QuestionsDbAdapter adapter = new DatabaseHelperAccess(context).adapter("questions_new");
        adapter.changeMarked(adapter.getRowIDfromAmtlich("1.1.01-005", "questions_new")[0], 1);
        adapter.updateNote(adapter.getRowIDfromAmtlich("1.3.01-002", "questions_new")[0], "Abstand!");

        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, R.id.llVideoQuestions);
        // Each row opens its own questions only; for example, the marked row opens just
        // 1.1.01-005.
        assertEquals(List.of("2.7.01-101", "2.7.01-102"), codes(follow(learnMode, QuestionActivity.class).get()));
        click(learnMode, R.id.llTextQuestions);
        assertEquals(List.of("1.2.01-001", "1.2.01-002"), codes(follow(learnMode, QuestionActivity.class).get()));
        click(learnMode, R.id.llMarkedQuestions);
        assertEquals(List.of("1.1.01-005"), codes(follow(learnMode, QuestionActivity.class).get()));
        click(learnMode, R.id.llNotes);
        assertEquals(List.of("1.3.01-002"), codes(follow(learnMode, QuestionActivity.class).get()));
    }

    @Test
    public void learningBoxesMoveOnlyRightAnswersUpInBothTables() {
        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, R.id.llLearnstack);
        ChapterList chapters = follow(learnMode, ChapterList.class).get();
        ListView list = chapters.findViewById(R.id.chapterListView);
        // Seven rows, one per CHAPTER_TITLE entry; row 1 shows the first chapter with its 33
        // questions.
        assertEquals(7, list.getCount());
        TextView first = list.getAdapter().getView(1, null, list).findViewById(R.id.tvChapter);
        assertEquals("Gefahrenlehre (33)", first.getText().toString());

        clickRow(list, 1);
        LearnBoxes boxes = follow(chapters, LearnBoxes.class).get();
        // All 33 questions start in box 1, and box 2 is empty.
        assertEquals("33", text(boxes, R.id.txtBoxCount1));
        assertEquals("0", text(boxes, R.id.txtBoxCount2));

        click(boxes, R.id.llBox1);
        QuestionActivity cards = follow(boxes, QuestionActivity.class).get();
        // The first question is answered right and checked, and the next is answered wrong and
        // checked. receiveResult then hands the finished screen's result code and intent to
        // LearnBoxes, as the system would on return.
        String right = cards.currentQuestion.getAmtlich();
        Screens.tickRightAnswers(cards);
        click(cards, R.id.result);
        click(cards, R.id.next);
        String wrong = cards.currentQuestion.getAmtlich();
        Screens.tickWrongAnswers(cards);
        click(cards, R.id.result);
        cards.onBackPressed();
        Shadows.shadowOf(boxes).receiveResult(new Intent(boxes, QuestionActivity.class),
                Shadows.shadowOf(cards).getResultCode(), Shadows.shadowOf(cards).getResultIntent());

        // The right answer moves to box 2 and the wrong one stays in box 1 in both tables, so the
        // move is written to the old questionnaire's table as well.
        for (String table : new String[] { "questions_new", "questions_old" }) {
            assertEquals("2", column(context, table, right, "box"));
            assertEquals("1", column(context, table, wrong, "box"));
        }
        // Box 1 drops from 33 to 32, and box 2 now holds 1.
        assertEquals("32", text(boxes, R.id.txtBoxCount1));
        assertEquals("1", text(boxes, R.id.txtBoxCount2));

        // Confirming the reset returns chapter 1 to 33 questions in box 1 and also puts the right
        // answer back into box 1 in questions_old.
        click(boxes, R.id.btnResetBox);
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("33", text(boxes, R.id.txtBoxCount1));
        assertEquals("1", column(context, "questions_old", right, "box"));
        assertEquals("Fragen wurden zurückgesetzt!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomPracticeAsksThirtyQuestions() {
        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, R.id.llRandomQuestions);
        QuestionActivity practice = follow(learnMode, QuestionActivity.class).get();
        // Random practice picks 30 questions, and the counter starts at (1/30).
        assertEquals(30, practice.questionList.size());
        assertEquals("(1/30)", text(practice, R.id.question_no));
    }

    @Test
    public void questionsInBlocksOfThirty() {
        // The learnMode extra with value 3 opens the list under the blocks title.
        Intent blocks = new Intent(context, ChapterList.class).putExtra("learnMode", 3);
        ChapterList chapters = Robolectric.buildActivity(ChapterList.class, blocks).setup().get();
        assertEquals("Fragen in Blöcken", text(chapters, R.id.title_head));
        clickRow(chapters.findViewById(R.id.chapterListView), 1);

        LearnQuestionInBlock inBlocks = follow(chapters, LearnQuestionInBlock.class).get();
        LinearLayout parent = inBlocks.findViewById(R.id.llBlockParent);
        // Chapter 1's 33 questions split into 1 to 30 and 31 to 33, so there are two block rows.
        assertEquals(2, parent.getChildCount());
        assertEquals("Frage 1 bis 30", ((TextView) parent.getChildAt(0).findViewById(R.id.tvBlockLabel)).getText().toString());
        assertEquals("Frage 31 bis 33", ((TextView) parent.getChildAt(1).findViewById(R.id.tvBlockLabel)).getText().toString());

        parent.getChildAt(1).performClick();
        QuestionActivity block = follow(inBlocks, QuestionActivity.class).get();
        // The second block holds the last three questions, counted from (1/3).
        assertEquals(List.of("1.1.04-031", "1.1.04-032", "1.1.04-033"), codes(block));
        assertEquals("(1/3)", text(block, R.id.question_no));
    }

    @Test
    public void answerRules() {
        Question mc = new Question();
        // Multiple choice is right only when the answer string equals the solution; 100 against
        // 110 misses one tick and fails.
        mc.setLoesung("110");
        mc.setUserAnswer("110");
        assertTrue(BaseQuestionActivity.isAnswerCorrect(mc));
        mc.setUserAnswer("100");
        assertFalse(BaseQuestionActivity.isAnswerCorrect(mc));

        Question oneField = new Question();
        oneField.setType(1);
        // With a solution of 15# only the first field is checked; 15 passes and 16 fails.
        oneField.setLoesung("15#");
        oneField.setUserAnswerFreit1("15");
        assertTrue(BaseQuestionActivity.isAnswerCorrect(oneField));
        oneField.setUserAnswerFreit1("16");
        assertFalse(BaseQuestionActivity.isAnswerCorrect(oneField));

        Question twoFields = new Question();
        twoFields.setType(1);
        // With 100#30 both fields must match, so 30 passes and 3 fails.
        twoFields.setLoesung("100#30");
        twoFields.setUserAnswerFreit1("100");
        twoFields.setUserAnswerFreit2("30");
        assertTrue(BaseQuestionActivity.isAnswerCorrect(twoFields));
        twoFields.setUserAnswerFreit2("3");
        assertFalse(BaseQuestionActivity.isAnswerCorrect(twoFields));
    }

    @Test
    public void chapterZeroStandsForAllChapters() {
        QuestionsDbAdapter adapter = new DatabaseHelperAccess(context).adapter("questions_new");
        // Chapter 0 counts all 46 questions, while chapter 1 counts its 33.
        assertEquals(46, adapter.getCountByChapter("0"));
        assertEquals(33, adapter.getCountByChapter("1"));
        assertEquals(46, adapter.getIdArrayByChapter("0").length);
        // Moving one question to box 3 leaves 45 in box 1 and one in box 3 across all chapters.
        adapter.changeBox(adapter.getRowIDfromAmtlich("1.6.01-001", "questions_new")[0], 3);
        assertEquals(45, adapter.getCountByChapterAndBox("0", 1));
        assertEquals(1, adapter.getIdArrayByChapterAndBox("0", 3L).length);
        // For chapter 0 with 5, getTestQuestionsIds gives null rather than an array.
        assertNull(adapter.getTestQuestionsIds("0", 5));
        // Resetting chapter 0 puts all 46 questions back into box 1.
        adapter.resetBoxByChapter("0");
        assertEquals(46, adapter.getCountByBox(1));
    }

    /** Opens the app's database as BaseActivity does. */
    static final class DatabaseHelperAccess {
        private final Context context;

        DatabaseHelperAccess(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new helper and runs initializeDataBase so the database file is in
         * place, then wraps the writable database for the given table.
         */
        QuestionsDbAdapter adapter(String table) {
            DatabaseHelper helper = new DatabaseHelper(context);
            helper.initializeDataBase();
            return new QuestionsDbAdapter(helper.getWritableDatabase(), table);
        }
    }
}
