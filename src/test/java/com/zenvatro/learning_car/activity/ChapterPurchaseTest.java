/*
 * Robolectric tests of the chapter lock. Starting from LearnMode, they open the chapter list and
 * check each row's icon and text colour, what a tap on a locked row does, and how a purchase
 * registered with the billing client unlocks every chapter. They also call BillingClientWrapper
 * directly to see both queries fail when the store has no purchase or no product. Store state and
 * the questionnaire preference are reset before and after every test.
 */
package com.zenvatro.learning_car.activity;

import static com.zenvatro.learning_car.activity.Screens.click;
import static com.zenvatro.learning_car.activity.Screens.follow;
import static com.zenvatro.learning_car.activity.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.billing.BillingClientWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterPurchaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Running this both before and after each test keeps a purchase added by one test out of the
     * next.
     */
    @Before
    @After
    public void storeAsItStarts() {
        BillingClient.resetForTest();
        context.getSharedPreferences("SP", 0).edit().putString("OldNewQuestionnaire", "new").commit();
    }

    private ChapterList openChapters() {
        LearnMode learnMode = start(LearnMode.class);
        click(learnMode, R.id.llLearnstack);
        ChapterList chapters = follow(learnMode, ChapterList.class).get();
        // Lets work posted to the main thread, such as the store's answer, run before the rows are
        // inspected.
        ShadowLooper.idleMainLooper();
        return chapters;
    }

    private static View row(ChapterList chapters, int pos) {
        ListView list = chapters.findViewById(R.id.chapterListView);
        // Builds a fresh row from the adapter rather than reading the displayed one, so the row
        // reflects the adapter's current state.
        return list.getAdapter().getView(pos, null, list);
    }

    private static boolean open(ChapterList chapters, int pos) {
        ((ListView) chapters.findViewById(R.id.chapterListView)).performItemClick(row(chapters, pos), pos, pos);
        ShadowLooper.idleMainLooper();
        // peek does not consume the intent, so a later follow can still pick it up.
        return Shadows.shadowOf(chapters).peekNextStartedActivity() != null;
    }

    /**
     * A row counts as locked when its icon was created from the lock drawable, and its text must
     * then be dark gray. Otherwise the icon must be the arrow and the text black, so any other mix
     * fails the test.
     */
    private boolean locked(ChapterList chapters, int pos) {
        View row = row(chapters, pos);
        int icon = Shadows.shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId();
        int colour = ((TextView) row.findViewById(R.id.tvChapter)).getCurrentTextColor();
        if (icon == R.drawable.lock) {
            assertEquals(context.getColor(R.color.dark_gray), colour);
            return true;
        }
        assertEquals(R.drawable.option_arrow, icon);
        assertEquals(context.getColor(R.color.black), colour);
        return false;
    }

    @Test
    public void lockedChaptersAskTheStoreWhichAnswersUnpaid() {
        ChapterList chapters = openChapters();
        for (int pos = 0; pos < 7; pos++) {
            // Rows 0, 4, 5 and 6 are locked and rows 1 to 3 are open; for example, pos 4 gives
            // true and pos 2 gives false.
            assertEquals(pos == 0 || pos >= 4, locked(chapters, pos));
        }
        // A tap on a locked row starts nothing and shows the unlock dialog instead.
        assertFalse(open(chapters, 4));
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        unlock.findViewById(R.id.BtnUnlockChapter).performClick();
        // The store is answered through posted callbacks, so the looper is idled before the
        // dialog's state is checked.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        assertFalse(unlock.isShowing());

        // With no purchase in the store, the flag stays false and row 5 stays locked.
        assertFalse(context.getSharedPreferences("SP", 0).getBoolean("isChapterUnlocked", false));
        assertTrue(locked(chapters, 5));
        // Row 0 stays closed as well, while an open chapter such as row 2 starts LearnBoxes.
        assertFalse(open(chapters, 0));
        assertTrue(open(chapters, 2));
        follow(chapters, LearnBoxes.class);
    }

    @Test
    public void aPurchaseUnlocksEveryChapter() {
        // This purchase of the unlock product is what the list finds when it queries the store on
        // opening.
        BillingClient.addPurchaseForTest(BillingClientWrapper.SKU_UNLOCK_CHAPTERS);
        ChapterList chapters = openChapters();
        // Opening the list with that purchase stores isChapterUnlocked as true in SP.
        assertTrue(context.getSharedPreferences("SP", 0).getBoolean("isChapterUnlocked", false));
        for (int pos = 0; pos < 7; pos++) {
            assertFalse(locked(chapters, pos));
        }
        assertTrue(open(chapters, 5));
        LearnBoxes boxes = follow(chapters, LearnBoxes.class).get();
        // Row 5 maps to Const.CHAPTER_TITLE[5], shown after the chapter label.
        assertEquals("Kapitel: Umweltschutz", ((TextView) boxes.findViewById(R.id.TxtChapter)).getText().toString());
    }

    @Test
    public void theWrapperFailsWithoutPurchaseOrProduct() {
        BillingClientWrapper wrapper = BillingClientWrapper.getInstance(context);
        // A one-element array lets the anonymous listeners store their answer where the test can
        // read it afterwards.
        final Object[] answer = new Object[1];
        wrapper.querySyncedActivePurchases(new BillingClientWrapper.OnQueryActivePurchasesListener() {
            public void onSuccess(List<Purchase> activePurchases) {
                answer[0] = activePurchases;
            }

            public void onFailure(BillingClientWrapper.Error error) {
                answer[0] = error;
            }
        });
        ShadowLooper.idleMainLooper();
        // With no purchase, the query answers with an Error rather than a list, because an empty
        // store counts as failure.
        assertTrue(answer[0] instanceof BillingClientWrapper.Error);

        // With the product removed, the product query fails with ITEM_UNAVAILABLE instead of
        // returning an empty list.
        BillingClient.removeProductForTest(BillingClientWrapper.SKU_UNLOCK_CHAPTERS);
        answer[0] = null;
        wrapper.queryProducts(new BillingClientWrapper.OnQueryProductsListener() {
            public void onQuerySuccess(List<SkuDetails> products) {
                answer[0] = products;
            }

            public void onQueryFailure(BillingClientWrapper.Error error) {
                answer[0] = error;
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                ((BillingClientWrapper.Error) answer[0]).getResponseCode());
    }
}
