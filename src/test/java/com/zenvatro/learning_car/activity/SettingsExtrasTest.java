/*
 * Robolectric tests for the settings, extras, main and theory screens. They cover switching
 * questionnaires through preferences, resetting marks and notes behind confirmation dialogs, and
 * the about dialog with its outgoing Intents. They also cover the daily launch counter, the rating
 * prompt it feeds and the theory topic list. Each test starts on the new questionnaire via
 * @Before. Dialogs are read as the latest AlertDialog Robolectric recorded, so every check must
 * directly follow the action that shows it.
 */
package com.zenvatro.learning_car.activity;

import static com.zenvatro.learning_car.activity.Screens.click;
import static com.zenvatro.learning_car.activity.Screens.column;
import static com.zenvatro.learning_car.activity.Screens.follow;
import static com.zenvatro.learning_car.activity.Screens.press;
import static com.zenvatro.learning_car.activity.Screens.start;
import static com.zenvatro.learning_car.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.db.QuestionsDbAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsExtrasTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app reads, used to seed and check OldNewQuestionnaire,
     * LaunchCount and DontShowAgain.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("SP", 0);

    @Before
    public void newQuestionnaire() {
        prefs.edit().putString("OldNewQuestionnaire", "new").commit();
    }

    private static String title() {
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Builds a new LearnMode and question screen on every call, so each call counts as one opening
     * of the question screen.
     */
    private QuestionActivity textQuestions() {
        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, R.id.llTextQuestions);
        return follow(learnMode, QuestionActivity.class).get();
    }

    @Test
    public void settingsSwitchesTheQuestionnaire() {
        Settings settings = start(Settings.class);
        assertTrue(((RadioButton) settings.findViewById(R.id.rbNewQuestionnaire)).isChecked());
        // Choosing the old questionnaire stores "old" and switches the settings adapter's table. A
        // question screen opened afterwards reads the old table, which the test sees in its
        // valid-from value.
        click(settings, R.id.rbOldQuestionnaire);
        assertEquals("old", prefs.getString("OldNewQuestionnaire", null));
        assertEquals("questions_old", settings.mDbAdapter.getTableName());
        assertEquals("2014-04-01", textQuestions().currentQuestion.getGueltig_ab());

        click(settings, R.id.rbNewQuestionnaire);
        assertEquals("new", prefs.getString("OldNewQuestionnaire", null));
        assertEquals("2021-04-01", textQuestions().currentQuestion.getGueltig_ab());
    }

    @Test
    public void resetsAskFirstAndClearBothTables() {
        Settings settings = start(Settings.class);
        // With nothing marked or noted, each reset row only shows an informational dialog titled
        // for the empty case.
        click(settings, R.id.llResetMarkedQuestions);
        assertEquals("Keine markierten Fragen", title());
        click(settings, R.id.llResetNotes);
        assertEquals("Keine Notizen", title());

        // Seeds the same question as marked and noted in both tables, so the resets can be checked
        // across tables.
        for (String table : new String[] { "questions_old", "questions_new" }) {
            QuestionsDbAdapter adapter = new LearningTest.DatabaseHelperAccess(context).adapter(table);
            long id = adapter.getRowIDfromAmtlich("1.1.01-002", table)[0];
            adapter.changeMarked(id, 1);
            adapter.updateNote(id, "Nebel");
        }
        // A new Settings instance is started so that its counter is computed from the seeded data.
        settings = start(Settings.class);
        assertEquals("Markierte Fragen (1)", text(settings, R.id.tvMarkedQuestions));
        click(settings, R.id.llResetMarkedQuestions);
        assertEquals("Markierungen zurücksetzen", title());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Markierungen wurden gelöscht!", ShadowToast.getTextOfLatestToast());
        assertEquals("Markierte Fragen (0)", text(settings, R.id.tvMarkedQuestions));

        click(settings, R.id.llResetNotes);
        assertEquals("Notizen zurücksetzen", title());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Notizen wurden gelöscht!", ShadowToast.getTextOfLatestToast());
        for (String table : new String[] { "questions_old", "questions_new" }) {
            // After both resets the columns read null, not "0", in both tables.
            assertNull(column(context, table, "1.1.01-002", "markiert"));
            assertNull(column(context, table, "1.1.01-002", "notiz"));
        }
    }

    @Test
    public void extrasShowAboutAndOpenMailRatingAndMoreApps() {
        Extras extras = start(Extras.class);
        click(extras, R.id.llInfo);
        TextView about = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.about_message);
        assertTrue(about.getText().toString().startsWith("Version 2.0.0\n\nLerne"));

        click(extras, R.id.llContact);
        // The contact row starts a chooser that wraps a mail Intent whose subject carries the
        // version.
        Intent chooser = Shadows.shadowOf(extras).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@zenvatro.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("2.0.0"));

        // Rating opens the store details page for the app's package, and "more apps" opens a web
        // address.
        click(extras, R.id.llRateApp);
        assertEquals("market://details?id=com.zenvatro.learning_car",
                Shadows.shadowOf(extras).getNextStartedActivity().getDataString());
        click(extras, R.id.llMoreApps);
        Intent more = Shadows.shadowOf(extras).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://"));
    }

    @Test
    public void theQuestionScreenRaisesTheLaunchCountOnceADay() {
        // Two openings on the same day must raise the count only once.
        textQuestions();
        textQuestions();
        assertEquals(1, prefs.getInt("LaunchCount", 0));
    }

    @Test
    public void mainAsksForARatingAtTheFifthLaunch() {
        // At a launch count of 5, Main shows the rating dialog, and the neutral button resets the
        // count to 0.
        prefs.edit().putInt("LaunchCount", 5).commit();
        start(Main.class);
        assertEquals("App bewerten", title());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, prefs.getInt("LaunchCount", -1));

        prefs.edit().putInt("LaunchCount", 5).commit();
        Main main = start(Main.class);
        // The positive button opens the store page and sets DontShowAgain. A later Main start then
        // shows no new dialog, checked by the latest dialog staying the same object.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.zenvatro.learning_car",
                Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("DontShowAgain", false));

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start(Main.class);
        assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noThanksStopsTheRatePrompt() {
        prefs.edit().putInt("LaunchCount", 5).commit();
        start(Main.class);
        // The negative button sets DontShowAgain but leaves the count at 5.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("DontShowAgain", false));
        assertEquals(5, prefs.getInt("LaunchCount", 0));
    }

    @Test
    public void theoryTopicsOpenTheNews() {
        TheoryOverview overview = Robolectric.buildActivity(TheoryOverview.class,
                new Intent(context, TheoryOverview.class)).setup().get();
        // Title ids theory_title_1 to theory_title_14 are looked up by name, and each must have
        // non-empty text.
        for (int i = 1; i <= 14; i++) {
            int id = context.getResources().getIdentifier("theory_title_" + i, "id", context.getPackageName());
            assertFalse(text(overview, id).isEmpty());
        }
        click(overview, R.id.lltheory_title_3);
        TheoryDetail detail = follow(overview, TheoryDetail.class).get();
        // Topic 3 passes chapter "3" as a string extra, and the detail WebView must be loaded with
        // HTML containing the tips heading.
        assertEquals("3", detail.getIntent().getStringExtra("chapter"));
        String html = Shadows.shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h2>Infos und Tipps</h2>"));
    }
}
