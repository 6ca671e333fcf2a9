/*
 * Writes old question databases by hand, at version 30 with two tables and at version 22 with one,
 * then runs DatabaseHelper.initializeDataBase. After the upgrade, the marks, boxes and notes must
 * reach both questions_old and questions_new. oldDatabase must run first, since it writes the file
 * at the path DatabaseHelper opens. assertCarriedOver reads the result through Screens.column and
 * also requires 46 rows in each table.
 */
package com.zenvatro.learning_car.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    /**
     * One column list for every old table; the inserts fill only some columns and leave the rest
     * null.
     */
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY, box INTEGER, kapitel INTEGER, amtlich TEXT,"
            + " punkte INTEGER, titel TEXT, untertitel TEXT, a1 TEXT, a2 TEXT, a3 TEXT, freit1 TEXT, freit2 TEXT,"
            + " freit3 TEXT, loesung TEXT, bild TEXT, film TEXT, dateigroesse INTEGER, markiert INTEGER, notiz TEXT,"
            + " gueltig_ab TEXT)";

    private final Context context = RuntimeEnvironment.getApplication();

    /** An older database holding one marked, one boxed and one noted question in each table. */
    private void oldDatabase(int version, String... tables) {
        // The file is written at the path named by Const.DB_NAME, so the helper finds it as the
        // existing database; mkdirs creates the databases directory, which a fresh app may lack.
        File file = context.getDatabasePath(Const.DB_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : tables) {
            db.execSQL("CREATE TABLE " + table + " " + COLUMNS);
            // a question that the shipped database no longer has comes first in each saved list
            db.execSQL("INSERT INTO " + table + " (_id, box, kapitel, amtlich, punkte, loesung, film, markiert, notiz)"
                    + " VALUES (1, 2, 1, '1.1.01-999', 3, '100', 'nein', 1, 'gestrichen')");
            // Each of the next three rows carries one kind of user data: 1.1.01-005 a mark,
            // 1.2.01-002 box 3 and 2.7.01-102 a note, and assertCarriedOver looks each one up by
            // its amtlich value.
            db.execSQL("INSERT INTO " + table + " (_id, box, kapitel, amtlich, punkte, loesung, film, markiert) VALUES"
                    + " (7, 1, 1, '1.1.01-005', 3, '100', 'nein', 1)");
            db.execSQL("INSERT INTO " + table + " (_id, box, kapitel, amtlich, punkte, loesung, film) VALUES"
                    + " (8, 3, 2, '1.2.01-002', 3, '100#30', 'nein')");
            db.execSQL("INSERT INTO " + table + " (_id, box, kapitel, amtlich, punkte, loesung, film, notiz) VALUES"
                    + " (9, 1, 6, '2.7.01-102', 5, '110', 'ja', 'Fußgänger beachten')");
        }
        // The tests pair version 30 with the two-table layout and version 22 with the single
        // questions table.
        db.setVersion(version);
        db.close();
    }

    private void assertCarriedOver() {
        for (String table : new String[] { "questions_old", "questions_new" }) {
            assertEquals("1", Screens.column(context, table, "1.1.01-005", "markiert"));
            assertEquals("3", Screens.column(context, table, "1.2.01-002", "box"));
            assertEquals("Fußgänger beachten", Screens.column(context, table, "2.7.01-102", "notiz"));
            // A count subquery is passed where a column name goes, read on the row of 1.1.01-001;
            // 46 rows means no extra row, such as 1.1.01-999, was carried in.
            assertEquals("46", Screens.column(context, table, "1.1.01-001", "(SELECT count(*) FROM " + table + ")"));
        }
    }

    @Test
    public void upgradeFromTwoTablesCarriesMarksBoxesAndNotes() {
        oldDatabase(30, "questions_old", "questions_new");
        new DatabaseHelper(context).initializeDataBase();
        assertCarriedOver();
    }

    @Test
    public void aFailedCopyKeepsTheOldDatabaseForTheNextStart() {
        oldDatabase(30, "questions_old", "questions_new");
        // The system assets lack the shipped database, so the first initializeDataBase cannot copy
        // it. The second run, with the real context, must still find the old data and carry it
        // over.
        Context withoutTheShippedDatabase = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        new DatabaseHelper(withoutTheShippedDatabase).initializeDataBase();
        new DatabaseHelper(context).initializeDataBase();
        assertCarriedOver();
    }

    @Test
    public void upgradeFromTheSingleTableBeforeVersion23() {
        oldDatabase(22, "questions");
        new DatabaseHelper(context).initializeDataBase();
        assertCarriedOver();
    }
}
