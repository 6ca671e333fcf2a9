/*
 * Lists the chapters with a question count for each and opens the chosen chapter in the learn-box
 * screen or the block-question screen, according to the learnMode from the intent. Positions 1 to
 * 3 are always open, while position 0 and positions from 4 up need the "isChapterUnlocked"
 * preference. That flag is set when the billing wrapper reports a purchased item and is otherwise
 * offered through a purchase dialog. The purchase check runs in onCreate and again in onResume,
 * and the list is redrawn once the flag is set.
 */
package com.zenvatro.learning_car.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zenvatro.learning_car.Const
import com.zenvatro.learning_car.R
import com.zenvatro.learning_car.adapter.ChapterListAdapter
import com.zenvatro.learning_car.billing.BillingClientWrapper

class ChapterList : BaseActivity(), AdapterView.OnItemClickListener,
    BillingClientWrapper.OnPurchaseListener {
    private var chapterList: List<String>? = null
    private var learnMode = 0
    private var module: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!loadBooleanPreferences("isChapterUnlocked")) {
            processBilling()
        }

        // The layout must exist before initHomeButton and displayList look up their views, and
        // getBundleData must run before displayList so the header matches learnMode.
        setContentView(R.layout.chapter_list)
        getBundleData()
        initHomeButton()

        //Teilbereiche-Titel aus Array laden
        getData()

        //Teilbereiche in ListView anzeigen
        displayList()
    }

    /**
     * Only the first active purchase is examined; if it is PURCHASED, the flag is stored and the
     * list is rebuilt so the adapter shows chapters unlocked. A failure leaves the flag false.
     */
    private fun processBilling() {
        val billingClient = BillingClientWrapper.getInstance(this)

        billingClient.querySyncedActivePurchases(object : BillingClientWrapper.OnQueryActivePurchasesListener {
            override fun onSuccess(activePurchases: List<Purchase>) {
                Log.v("TAG_INAPP", "Active Purchase found.")
                val purchase = activePurchases.first()
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.v("TAG_INAPP", "Premium is purchased.")
                    saveBooleanPreferences("isChapterUnlocked", true)
                    // displayList touches views, so it is posted to the UI thread in case the
                    // callback arrives on another thread.
                    runOnUiThread(Runnable { displayList() })
                }
            }

            override fun onFailure(error: BillingClientWrapper.Error) {}
        })
    }

    override fun onPurchaseSuccess(purchase: Purchase?) {}
    override fun onPurchaseFailure(error: BillingClientWrapper.Error) {}
    private fun displayBillingServiceDisconnected() {
        Toast.makeText(
                this,
                "Keine Verbindung zum Google Play Store!",
                Toast.LENGTH_LONG
        ).show()
    }

    private fun getData() {
        // The list index is the chapter number, used both for count queries and as the title index
        // in loadChapter.
        chapterList = Const.CHAPTER_TITLE.copyOf().asList()
    }

    private fun displayList() {
        var title = ""
        // The header is set only for modes 3 and 0; any other mode keeps the layout's own title.
        if (learnMode == 3) { //Fragen in Blöcken
            title = this.getString(R.string.questions_in_blocks)
            setHeaderTitle(title)
        } else if (learnMode == 0) { //Lernboxen
            title = this.getString(R.string.learnstack)
            setHeaderTitle(title)
        }
        val fragArray: ArrayList<String?> = ArrayList<String?>()
        for (i in chapterList!!.indices) {
            var count: String? = null
            // Both branches query the same way, so position i always asks for chapter "i", with 0
            // included.
            if (i == 0) {
                if (mDbAdapter != null) {
                    count = mDbAdapter!!.getCountByChapter("0").toString()
                }
            } else {
                if (mDbAdapter != null) {
                    count = mDbAdapter!!.getCountByChapter(Integer.toString(i)).toString()
                }
            }
            // A count is added only when mDbAdapter is open.
            if (count != null) {
                fragArray.add(count)
            }
        }
        val lv_teilbereiche: ListView = findViewById<ListView>(R.id.chapterListView) as ListView
        lv_teilbereiche.onItemClickListener = this
        lv_teilbereiche.adapter = ChapterListAdapter(
                this, R.layout.chapter_row, chapterList, fragArray,
                loadBooleanPreferences("isChapterUnlocked")
        )
    }

    /**
     * For example, position 2 opens at once, while position 0 or position 5 opens only when the
     * flag is true and otherwise shows the purchase dialog.
     */
    public override fun onItemClick(
            l: AdapterView<*>?,
            v: View, pos: Int, id: Long
    ) {
        //Query Chapter List
        if (pos < 4 && pos != 0) { //Chapters 1 to 3 are always available
            onListItemClick(l as ListView?, v, pos, id)
        } else if (!loadBooleanPreferences("isChapterUnlocked")) {
            showUnlockChapterDialog()
        } else {
            onListItemClick(l as ListView?, v, pos, id)
        }
    }

    /**
     * The button closes the dialog and starts a purchase for the first product returned; a failed
     * query does nothing. The unlock flag is not set here but later, when processBilling finds the
     * purchase, for example in onResume.
     */
    fun showUnlockChapterDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.unlock_chapter)

        //set up button
        val b: Button = dialog.findViewById<View>(R.id.BtnUnlockChapter) as Button
        b.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            val billingClient = BillingClientWrapper.getInstance(
                    this@ChapterList
            )
            billingClient.queryProducts(object : BillingClientWrapper.OnQueryProductsListener {
                override fun onQuerySuccess(products: List<SkuDetails>) {
                    val product = products.first()
                    billingClient.purchase(
                            this@ChapterList,
                            product
                        )
                }

                override fun onQueryFailure(error: BillingClientWrapper.Error) {}
            })
        })
        //now that the dialog is set up, it's time to show it
        dialog.show()
    }

    private fun onListItemClick(
            l: ListView?, v: View, position: Int,
            id: Long
    ) {
        //Teilbereich aufrufen
        loadChapter(Integer.toString(position))
    }

    /**
     * Without extras, learnMode stays 0 (learn boxes) and module stays null.
     */
    fun getBundleData() {
        val extras = intent.extras
        if (extras != null) {
            learnMode = extras.getInt("learnMode")
            module = extras.getString("module")
        }
    }

    /**
     * Only modes 0 and 3 start a screen, so a tap in any other mode does nothing; both pass the
     * chapter, its title, the mode and the module.
     */
    private fun loadChapter(chapter: String) {
        if (learnMode == 0) { //Lernboxen
            val i = Intent(this, LearnBoxes::class.java)
            i.putExtra("chapter", chapter)
            i.putExtra("chapterTitle", chapterList!![chapter.toInt()])
            i.putExtra("learnMode", learnMode)
            i.putExtra("module", module)
            startActivityForResult(i, 200022)
        } else if (learnMode == 3) { //Fragen in Blöcken
            val i = Intent(this, LearnQuestionInBlock::class.java)
            i.putExtra("chapter", chapter)
            i.putExtra("chapterTitle", chapterList!![chapter.toInt()])
            i.putExtra("learnMode", learnMode)
            i.putExtra("module", module)
            startActivityForResult(i, 200023)
        }
    }

    /**
     * Re-running the check each time the screen returns lets a purchase made from the dialog
     * unlock chapters once the billing client reports it.
     */
    override fun onResume() {
        super.onResume()
        if (!loadBooleanPreferences("isChapterUnlocked")) {
            processBilling()
        }

        //open db adapter
        if (mDbAdapter == null) {
            // This retries when the adapter could not be opened in onCreate.
            mDbAdapter = dbAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only 300001 is handled; any other result, including a plain back press, leaves this list
        // open.
        when (resultCode) {
            300001 -> {
                this.setResult(300001)
                this.finish()
            }
        }
    }

    companion object {
        const val TAG = "Auto"
    }
}
