/*
 * A Robolectric test that starts Launcher and checks that it starts Main. It then drives Main: it
 * checks the preference and the database file that Main's start leaves behind, and that each of
 * four rows starts its matching screen, which is built to show it sets up without error.
 */
package com.zenvatro.learning_car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zenvatro.learning_car.activity.Extras;
import com.zenvatro.learning_car.activity.LearnMode;
import com.zenvatro.learning_car.activity.Main;
import com.zenvatro.learning_car.activity.Settings;
import com.zenvatro.learning_car.activity.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensMainWhoseRowsOpenTheirScreens() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Main.class.getName(), started.getComponent().getClassName());

        Main main = Robolectric.buildActivity(Main.class, started).setup().get();
        SharedPreferences prefs = main.getSharedPreferences("SP", 0);
        // After Main's setup, SP names the new questionnaire and the database file exists with
        // content.
        assertEquals("new", prefs.getString("OldNewQuestionnaire", null));
        File db = main.getDatabasePath(Const.DB_NAME);
        assertTrue(db.length() > 0);

        // rows and screens are paired by index, so the i-th row must start the i-th class; keep
        // both lists in the same order.
        int[] rows = { R.id.llLearning, R.id.llExam, R.id.llSettings, R.id.llExtras };
        List<Class<? extends Activity>> screens = List.of(LearnMode.class, StartTest.class, Settings.class, Extras.class);
        for (int i = 0; i < rows.length; i++) {
            // getNextStartedActivity consumes the intent, so each pass sees only the intent
            // started by its own click.
            main.findViewById(rows[i]).performClick();
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens.get(i), next).setup();
        }
    }
}
