/*
 * Robolectric tests that drive the question screen the way a user would. Each test seeds bookmarks
 * in the new-questionnaire table, opens LearnMode and clicks a list row. It then follows the
 * started Intent into QuestionActivity and ticks answers, evaluates, navigates and uses the popup
 * menu while checking views, drawables and the database. The @Before step must run first, because
 * it selects the new questionnaire in the preferences before any adapter or screen is built. Notes
 * and bookmarks are checked in both question tables through Screens.column, which reads the
 * database file directly.
 */
package com.zenvatro.learning_car.activity;

import static com.zenvatro.learning_car.activity.Screens.click;
import static com.zenvatro.learning_car.activity.Screens.column;
import static com.zenvatro.learning_car.activity.Screens.follow;
import static com.zenvatro.learning_car.activity.Screens.press;
import static com.zenvatro.learning_car.activity.Screens.shown;
import static com.zenvatro.learning_car.activity.Screens.start;
import static com.zenvatro.learning_car.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.bean.Question;
import com.zenvatro.learning_car.db.QuestionsDbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Adapter bound to questions_new and rebuilt before every test; mark() and the shuffle test
     * use it to reach rows by official code.
     */
    private QuestionsDbAdapter adapter;

    @Before
    public void newQuestionnaire() {
        // commit() writes the preference synchronously, so the adapter and every activity built
        // afterwards read the new questionnaire.
        context.getSharedPreferences("SP", 0).edit().putString("OldNewQuestionnaire", "new").commit();
        adapter = new LearningTest.DatabaseHelperAccess(context).adapter("questions_new");
    }

    /**
     * Sets the marked flag to 1 in questions_new for each code, using the first row id returned.
     * Three codes make a marked list counted "(1/3)" to "(3/3)".
     */
    private void mark(String... codes) {
        for (String code : codes) {
            adapter.changeMarked(adapter.getRowIDfromAmtlich(code, "questions_new")[0], 1);
        }
    }

    /**
     * Starts LearnMode, clicks the row with this view id and builds QuestionActivity from the
     * Intent LearnMode actually started, so the extras the app sends are the ones used.
     */
    private QuestionActivity open(int row) {
        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, row);
        return follow(learnMode, QuestionActivity.class).get();
    }

    /**
     * Robolectric records the resource a drawable was inflated from, so comparing ids tells which
     * state image a view shows.
     */
    private static int resId(Drawable drawable) {
        return Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Resource id of the checkbox image for 0-based answer index answer. After evaluation it
     * encodes both whether the answer was ticked and whether it was right.
     */
    private static int mark(QuestionActivity screen, int answer) {
        return resId(screen.cbAnswer[answer].getButtonDrawable());
    }

    /** Opens the menu button's popup and taps the item at pos. */
    private static void menuItem(QuestionActivity screen, int pos) {
        click(screen, R.id.btnMenu);
        // Takes the last popup Robolectric saw, so it relies on btnMenu having just opened it. The
        // tests use position 0 for the note dialog, 1 for the bookmark toggle and 2 for the result
        // overview.
        ViewGroup tracks = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tracks);
        tracks.getChildAt(pos).performClick();
        // Runs work posted by the menu handler before the test checks its effects.
        ShadowLooper.idleMainLooper();
    }

    private void saveNote(String note) {
        // Types into the latest AlertDialog's text field, whose id is R.id.email, then confirms.
        // An empty note is used to clear one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(note);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void answersAreTickedEvaluatedAndMarked() {
        // Three bookmarked questions form the marked list, so the counter runs to 3.
        mark("1.1.01-002", "1.1.01-004", "1.1.01-005");
        QuestionActivity screen = open(R.id.llMarkedQuestions);
        Question first = screen.currentQuestion;
        assertEquals(first.getPunkte() + " Punkte", text(screen, R.id.points));
        // Checks that layout was measured and that the question lies in a visible area, not only
        // that the views exist.
        assertTrue(screen.findViewById(R.id.scrollview).getHeight() > 0);
        assertTrue(screen.findViewById(R.id.question).getGlobalVisibleRect(new Rect()));
        // tickRightAnswers taps answer rows, so this also proves that a row tap toggles its
        // checkbox.
        Screens.tickRightAnswers(screen);
        click(screen, R.id.result);
        assertEquals(R.drawable.headerbox_correct, resId(screen.mHeaderBox.getBackground()));
        for (int i = 0; i < first.getAnswerCount(); i++) {
            // After a correct evaluation, right answers show checked-correct and the rest
            // normal-wrong. For example, solution "110" expects checked-correct, checked-correct
            // and normal-wrong for indexes 0, 1 and 2.
            assertEquals(first.getLoesung().charAt(i) == '1' ? R.drawable.checkbox_checked_correct
                    : R.drawable.checkbox_normal_wrong, mark(screen, i));
        }

        click(screen, R.id.next);
        assertEquals("(2/3)", text(screen, R.id.question_no));
        Question second = screen.currentQuestion;
        // Only the wrong answers are ticked, by tapping the checkboxes themselves, so the whole
        // question must be judged wrong.
        Screens.tickWrongAnswers(screen);
        click(screen, R.id.result);
        assertEquals(R.drawable.headerbox_wrong, resId(screen.mHeaderBox.getBackground()));
        for (int i = 0; i < second.getAnswerCount(); i++) {
            // The inverse images: right answers left unticked show normal-correct, and ticked
            // wrong ones show checked-wrong.
            assertEquals(second.getLoesung().charAt(i) == '1' ? R.drawable.checkbox_normal_correct
                    : R.drawable.checkbox_checked_wrong, mark(screen, i));
        }
        // Going back must restore the first question itself, checked by its official code, not
        // just the counter.
        click(screen, R.id.previous);
        assertEquals("(1/3)", text(screen, R.id.question_no));
        assertEquals(first.getAmtlich(), text(screen, R.id.code));
    }

    @Test
    public void freeTextQuestionsShowTheirFieldsAndTheCorrectValues() {
        // The text-question list starts at 1.2.01-001, which has one numeric field and no
        // multiple-choice rows.
        QuestionActivity screen = open(R.id.llTextQuestions);
        assertEquals("1.2.01-001", screen.currentQuestion.getAmtlich());
        assertTrue(shown(screen, R.id.llTextUserAnswer));
        assertFalse(shown(screen, R.id.llAnswer1));
        assertFalse(shown(screen, R.id.etAnswer2UserAnswer));
        ((EditText) screen.findViewById(R.id.etAnswer1UserAnswer)).setText("15");
        click(screen, R.id.result);
        assertEquals(R.drawable.headerbox_correct, resId(screen.mHeaderBox.getBackground()));
        assertEquals("15", text(screen, R.id.tvAnswer1CorrectAnswer));

        click(screen, R.id.next);
        // The next question has two fields. Entering 100 and 3 is expected to be wrong, and the
        // correct-answer block then shows 30 for the second field.
        assertTrue(shown(screen, R.id.etAnswer2UserAnswer));
        ((EditText) screen.findViewById(R.id.etAnswer1UserAnswer)).setText("100");
        ((EditText) screen.findViewById(R.id.etAnswer2UserAnswer)).setText("3");
        click(screen, R.id.result);
        assertEquals(R.drawable.headerbox_wrong, resId(screen.mHeaderBox.getBackground()));
        assertTrue(shown(screen, R.id.llTextCorrectAnswer));
        assertEquals("30", text(screen, R.id.tvAnswer2CorrectAnswer));
    }

    @Test
    public void pictureOpensInPictureViewAndATapClosesIt() {
        // Of the two marked questions, only the second has a picture, so the image block must
        // appear when moving on.
        mark("1.1.01-001", "1.1.01-003");
        QuestionActivity screen = open(R.id.llMarkedQuestions);
        assertFalse(shown(screen, R.id.llImage));
        click(screen, R.id.next);
        assertTrue(shown(screen, R.id.llImage));
        assertNotNull(((ImageView) screen.findViewById(R.id.QuestionImage)).getDrawable());

        click(screen, R.id.QuestionImage);
        // peekNextStartedActivity leaves the Intent queued so that follow() below can still take
        // it.
        Intent picture = Shadows.shadowOf(screen).peekNextStartedActivity();
        assertEquals("1.1.01-003.jpg", picture.getStringExtra("pictureFileName"));
        PictureView view = follow(screen, PictureView.class).get();
        assertNotNull(((ImageView) view.findViewById(R.id.ivPicture)).getDrawable());
        // A tap on the picture is expected to finish the picture view.
        click(view, R.id.ivPicture);
        assertTrue(view.isFinishing());
    }

    @Test
    public void notesAreSavedAndClearedInBothTables() {
        QuestionActivity screen = open(R.id.llTextQuestions);
        // Saving a note is expected to write it to the same question in both tables.
        menuItem(screen, 0);
        saveNote("Faustformel merken");
        for (String table : new String[] { "questions_new", "questions_old" }) {
            assertEquals("Faustformel merken", column(context, table, "1.2.01-001", "notiz"));
        }
        // A freshly started LearnMode counts notes from the database, so the counter shows 1.
        assertEquals("Fragen mit Notizen (1)", text(start(LearnMode.class), R.id.tvNotes));

        QuestionActivity noted = open(R.id.llNotes);
        assertEquals("1.2.01-001", noted.currentQuestion.getAmtlich());
        menuItem(noted, 0);
        // An empty note must clear the column to null in both tables. The notes screen is then
        // expected to finish, since its only question has lost its note.
        saveNote("");
        assertNull(column(context, "questions_old", "1.2.01-001", "notiz"));
        assertNull(column(context, "questions_new", "1.2.01-001", "notiz"));
        assertTrue(noted.isFinishing());
    }

    @Test
    public void bookmarksMarkAndUnmarkInBothTables() {
        QuestionActivity screen = open(R.id.llTextQuestions);
        // Menu item 1 toggles the bookmark, stored as "1" or "0" in both tables; the second call
        // clears it.
        menuItem(screen, 1);
        assertEquals("1", column(context, "questions_old", "1.2.01-001", "markiert"));
        assertEquals("1", column(context, "questions_new", "1.2.01-001", "markiert"));
        assertEquals("Markierte Fragen (1)", text(start(LearnMode.class), R.id.tvMarkedQuestions));
        menuItem(screen, 1);
        assertEquals("0", column(context, "questions_old", "1.2.01-001", "markiert"));
        assertEquals("0", column(context, "questions_new", "1.2.01-001", "markiert"));
    }

    @Test
    public void unmarkingInTheMarkedListTakesTheQuestionOut() {
        mark("1.1.01-001", "1.1.01-002", "1.1.01-004");
        QuestionActivity screen = open(R.id.llMarkedQuestions);
        // Moves to the middle of three marked questions before unmarking it.
        click(screen, R.id.next);
        menuItem(screen, 1);
        assertEquals(2, screen.questionList.size());
        // Removing the middle entry of three leaves the following question shown, as "(2/2)".
        assertEquals("1.1.01-004", screen.currentQuestion.getAmtlich());
        assertEquals("(2/2)", text(screen, R.id.question_no));

        menuItem(screen, 1);
        // Unmarking the last entry falls back to the remaining one, "(1/1)". Unmarking that one
        // empties the list, and the screen finishes.
        assertEquals("1.1.01-001", screen.currentQuestion.getAmtlich());
        assertEquals("(1/1)", text(screen, R.id.question_no));
        menuItem(screen, 1);
        assertTrue(screen.isFinishing());
        // The first removed question also reads "0" in the old table, so unmarking here writes
        // both tables.
        assertEquals("0", column(context, "questions_old", "1.1.01-002", "markiert"));
    }

    @Test
    public void overviewColoursTheAnswersAndJumpsBack() {
        mark("1.1.01-002", "1.1.01-004", "1.1.01-005");
        QuestionActivity screen = open(R.id.llMarkedQuestions);
        Screens.tickRightAnswers(screen);
        click(screen, R.id.next);
        Screens.tickWrongAnswers(screen);
        // The first question is answered right, the second wrong and the third not at all when
        // menu item 2 opens the overview.
        menuItem(screen, 2);

        ActivityController<ResultOverview> controller = follow(screen, ResultOverview.class);
        GridView grid = controller.get().findViewById(R.id.gridView);
        // Expected cell backgrounds by position: right is green, wrong is red and unanswered is
        // grey. Cell labels are 1-based.
        int[] colours = { R.drawable.box_green, R.drawable.box_red, R.drawable.box_grey };
        for (int i = 0; i < colours.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(Integer.toString(i + 1), ((android.widget.Button) cell.findViewById(R.id.btnQuestion)).getText().toString());
            assertEquals(colours[i], resId(cell.findViewById(R.id.btnQuestion).getBackground()));
        }
        // Clicking cell index 2 should set RESULT_OK. Robolectric does not deliver results itself,
        // so the result is handed to the question screen by hand, which should then jump to
        // "(3/3)".
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        ResultOverview overview = controller.get();
        Shadows.shadowOf(screen).receiveResult(new Intent(screen, ResultOverview.class),
                Shadows.shadowOf(overview).getResultCode(), Shadows.shadowOf(overview).getResultIntent());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(overview).getResultCode());
        assertEquals("(3/3)", text(screen, R.id.question_no));
    }

    @Test
    public void shuffledAnswersKeepTheirSolution() {
        QuestionActivity screen = open(R.id.llRandomQuestions);
        for (int round = 0; round < 10; round++) {
            // The same row is turned into a Question ten times. Whatever order the answers are
            // shuffled into, the answers flagged '1' must stay the same two texts.
            Question q = screen.getQuestionObject(adapter.fetch(adapter.getRowIDfromAmtlich("1.1.01-004", "questions_new")[0]));
            Set<String> right = new HashSet<String>();
            String[] answers = { q.getA1(), q.getA2(), q.getA3() };
            for (int i = 0; i < 3; i++) {
                if (q.getLoesung().charAt(i) == '1') {
                    right.add(answers[i]);
                }
            }
            assertEquals(Set.of("Bei Glätte", "Bei schlechter Sicht"), right);
        }
    }
}
