/*
 * Exercises QuestionsDbAdapter on a freshly initialized database: storing, finding and updating a
 * Fahrschule, listing valid schools by distance, filtering rows with fetchAll, and drawing one
 * school row through FahrschulenResultListAdapter. Each test builds its own adapter on
 * questions_new through adapter(). That helper calls initializeDataBase before
 * getWritableDatabase, so the shipped data, including the schools the tests expect without
 * inserting them, is in place.
 */
package com.zenvatro.learning_car.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.adapter.FahrschulenResultListAdapter;
import com.zenvatro.learning_car.bean.Fahrschule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrivingSchoolsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private QuestionsDbAdapter adapter() {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.initializeDataBase();
        return new QuestionsDbAdapter(helper.getWritableDatabase(), "questions_new");
    }

    /**
     * Reduces schools to their names, so a whole order can be compared in one assertEquals.
     */
    private static List<String> names(List<Fahrschule> schools) {
        List<String> names = new ArrayList<String>();
        for (Fahrschule fs : schools) {
            names.add(fs.getName());
        }
        return names;
    }

    @Test
    public void schoolsAreStoredUpdatedAndListedNearestFirstWhileValid() {
        QuestionsDbAdapter adapter = adapter();
        Fahrschule west = new Fahrschule(4, "Fahrschule West", "Westend 4", 60325, "Frankfurt", 50.12, 8.65,
                "2099-12-31", "2026-12-01");
        assertFalse(adapter.isFSExist(west));
        assertTrue(adapter.insertFS(west));
        assertTrue(adapter.isFSExist(west));
        // Same id 4 with a new name and last date; the list below must show only the new name, so
        // the update changed the row instead of adding a second one.
        assertTrue(adapter.updateFS(new Fahrschule(4, "Fahrschule Westend", "Westend 4", 60325, "Frankfurt",
                50.12, 8.65, "2099-12-31", "2026-12-02")));

        // Seen from 50.17, 8.66, Nord must come first, then the updated school, then Am Markt,
        // nearest first.
        List<Fahrschule> near = adapter.getAllValidFS(new Double[] { 50.17, 8.66 });
        assertEquals(List.of("Fahrschule Nord", "Fahrschule Westend", "Fahrschule Am Markt"), names(near));
    }

    @Test
    public void fetchAllFiltersAndOrdersTheRows() {
        // Both arguments are SQL fragments, a condition and an ordering; two rows have film 'ja',
        // and descending amtlich puts 2.7.01-102 ahead of 2.7.01-101.
        try (Cursor c = adapter().fetchAll("film = 'ja'", "amtlich DESC")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("2.7.01-102", c.getString(c.getColumnIndex("amtlich")));
        }
    }

    @Test
    public void theRowShowsNameAddressAndDistance() {
        // The point 50.11, 8.68 lies so close to Am Markt that it comes first and its distance
        // rounds to 0.0 km.
        List<Fahrschule> schools = adapter().getAllValidFS(new Double[] { 50.11, 8.68 });
        FahrschulenResultListAdapter rows = new FahrschulenResultListAdapter(context, R.layout.fahrschulen_result_row,
                schools);
        View row = rows.getView(0, null, new FrameLayout(context));
        assertEquals("Fahrschule Am Markt", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Marktplatz 1", ((TextView) row.findViewById(R.id.tvStreet)).getText().toString());
        assertEquals("60311 Frankfurt", ((TextView) row.findViewById(R.id.tvCity)).getText().toString());
        // The pattern accepts a point or a comma as the decimal separator, so the check holds
        // whichever the formatting uses.
        assertTrue(((TextView) row.findViewById(R.id.tvDistance)).getText().toString().matches("~ 0[.,]0 km"));
    }
}
