/*
 * Static helpers shared by the screen tests. They follow the Intent an activity last started into
 * a fully set-up activity, and they click views and dialog buttons, then run the main looper so
 * posted work completes. They also read view text and visibility, and read a column straight from
 * the app's database file. The tick helpers read the shown question's solution string, with one
 * '0' or '1' per answer, so they stay correct after answers are shuffled.
 */
package com.zenvatro.learning_car.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.bean.Question;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Helpers for the screen tests: following the app's Intents and reading both question tables. */
public final class Screens {

    private Screens() {
    }

    /** Starts the screen that the activity started last, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent from the queue, so each start can be followed
        // once. The class check fails fast when a different screen was started.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the real Intent passes its extras; setup() takes the activity through
        // create, start and resume to visible.
        return Robolectric.buildActivity(screen, next).setup();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // Builds with a default Intent, so no extras reach the activity.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs tasks posted during the click so the caller sees their effects.
        ShadowLooper.idleMainLooper();
    }

    /** Presses a button of the dialog shown last. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A column of the question with this official code in the given table. */
    public static String column(Context context, String table, String amtlich, String column) {
        // Opens the file read-only on every call and closes it in finally, so each read sees what
        // the app has committed and leaves no handle open.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(Const.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Table and column names are concatenated into the SQL, while the code is bound as a
        // parameter, so only fixed names belong in the first two.
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM " + table + " WHERE amtlich = ?",
                new String[] { amtlich })) {
            // Only the first matching row is read.
            c.moveToFirst();
            // SQL NULL comes back as null, which the reset and note tests assert.
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    /** Ticks exactly the answers that the (shuffled) solution of the shown question marks. */
    static void tickRightAnswers(BaseQuestionActivity screen) {
        Question q = screen.currentQuestion;
        for (int i = 0; i < q.getAnswerCount(); i++) {
            if (q.getLoesung().charAt(i) == '1') {
                // Taps the whole answer row rather than the checkbox, so row-level toggling is
                // exercised too.
                screen.llAnswer[i].performClick();
            }
        }
    }

    static void tickWrongAnswers(BaseQuestionActivity screen) {
        Question q = screen.currentQuestion;
        for (int i = 0; i < q.getAnswerCount(); i++) {
            // Ticks every answer marked '0' and leaves right ones unticked. For example, "010"
            // ticks indexes 0 and 2.
            if (q.getLoesung().charAt(i) == '0') {
                screen.cbAnswer[i].performClick();
            }
        }
    }
}
