/*
 * The app's start screen, built on BaseActivity's preference helpers. onCreate seeds first-run
 * preferences, inflates the layout and wires four tiles that each open another screen. It may then
 * show a rate prompt or a dialog for choosing between the old and the new questionnaire. All state
 * shared between runs lives in preferences, such as "OldNewQuestionnaire", "launchAppFirstTime",
 * "VersionCode" and "LaunchCount". The questionnaire check must run before the version code is
 * saved, so that it compares the installed version against the one stored on an earlier launch.
 */
package com.zenvatro.learning_car.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvatro.learning_car.R
import com.google.android.gms.ads.MobileAds

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Handles clicks for all four tiles itself, so onClick decides which one was tapped by view id.
 */
class Main : BaseActivity(), View.OnClickListener {

    /**
     * Set to the activity in onCreate and used by the rate dialog's positive button to start the
     * store intent.
     */
    var mContext: Context? = null
    /**
     * Assigned in findAllWidgets. It is dereferenced with !! in onCreate, so initializeWidget must
     * run first.
     */
    var llSettings: LinearLayout? = null

    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate. When no questionnaire choice exists yet, it defaults to
        // "new" and marks the launch as a first launch, so the choice dialog below can still offer
        // the old set.
        if (loadStringPreferences("OldNewQuestionnaire") == null) {
            saveStringPreferences("OldNewQuestionnaire", "new")
            saveBooleanPreferences("launchAppFirstTime", true)
        }
        
        super.onCreate(savedInstanceState)
        mContext = this
        // Widget Layout

        setContentView(R.layout.overview)

        // Initialize Widgets
        initializeWidget()

        // Show rate app
        rateApp()

        // Init Admob ads
        MobileAds.initialize(this) {}

        // Forces the settings tile visible whatever the layout declares.
        llSettings!!.visibility = View.VISIBLE

        // Must come before saveVersionCode. Otherwise the stored and installed version codes would
        // always match, and an update would never reset the first-launch flag.
        initOldNewQuestionnaire()
        saveVersionCode()
    }

    private fun saveVersionCode() {
        try {
            val packageInfo = packageManager.getPackageInfo(
                packageName, 0
            )
            // Stored so the next launch can tell whether the app was updated in between.
            saveIntPreferences("VersionCode", packageInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initOldNewQuestionnaire() {
        try {
            val packageInfo = packageManager.getPackageInfo(
                packageName, 0
            )
            // A stored code that differs from the installed one, for example stored 12 against
            // installed 13, counts as a fresh launch again.
            if (loadIntPreferences("VersionCode") != packageInfo.versionCode    ) {
                saveBooleanPreferences("launchAppFirstTime", true)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        // The dialog appears only on a flagged launch and only while today is strictly before the
        // fixed cutoff date. It cannot be cancelled, so the user must pick one button.
        if (loadBooleanPreferences("launchAppFirstTime") && isTodayBeforeNewQuestionsDate()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.old_new_questionnaire_dialog_title))
                .setMessage(getString(R.string.old_new_questionnaire_dialog_msg))
                .setCancelable(false)
                .setPositiveButton(
                    getString(R.string.new_questionnaire)
                ) { _, _ ->
                    saveStringPreferences("OldNewQuestionnaire", "new")
                    // Clearing the flag keeps the dialog from reappearing until the version code
                    // changes again.
                    saveBooleanPreferences("launchAppFirstTime", false)
                }
            builder.setNegativeButton(
                getString(R.string.old_questionnaire)
            ) { _, _ ->
                saveStringPreferences("OldNewQuestionnaire", "old")
                saveBooleanPreferences("launchAppFirstTime", false)
            }
            val alert = builder.create()
            alert.show()
        }
    }

    /**
     * Returns true only when today is strictly earlier than the cutoff. On the cutoff day itself
     * and on every later day it returns false, and a parse failure also leaves it false.
     */
    private fun isTodayBeforeNewQuestionsDate(): Boolean {
        var result = false
        val dateString = "2022-04-01"
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val dateToCompare = format.parse(dateString)
            // Formatting today and parsing it back drops the time of day, so both values sit at
            // midnight and compare by calendar day only.
            val currentDate = format.parse(format.format(Date()))
            if (currentDate.compareTo(dateToCompare) <= 0) {
                // today date is <= dateToCompare
                if (currentDate.compareTo(dateToCompare) < 0) {
                    result = true
                } else {
                    val whichDate = currentDate.compareTo(dateToCompare)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    private fun rateApp() {
    	var showDialog = false
    	// The prompt fires only when the stored launch count is exactly 5 and the user has not
    	// opted out. A count of 4 or 6 shows nothing.
    	var iLaunchCount:Int? = loadIntPreferences("LaunchCount")
    	
    	if (iLaunchCount == 5 && loadBooleanPreferences("DontShowAgain") == false) {
    		showDialog = true;
    		// Records that a rate button should be shown; this preference is written only here.
    		saveBooleanPreferences("DisplayRateButton", showDialog);
    	}
        
        if (showDialog) {
            val sRate = getString(R.string.rate_app)
            val sRateMsg = getString(R.string.rate_app_msg)
            showRateDialog(sRate, sRateMsg)
        }
    }

    private fun initializeWidget() {
        // Find all Widgets
        findAllWidgets()
    }

    // -----------------------------------------------------------------------------------------------------------------------
    // Widget Functions

    /**
     * Find all Widgets
     */
    private fun findAllWidgets() {
        findViewById<View>(R.id.llLearning).setOnClickListener(this)
        findViewById<View>(R.id.llExam).setOnClickListener(this)
        llSettings = findViewById(R.id.llSettings)
        llSettings!!.setOnClickListener(this)
        findViewById<View>(R.id.llExtras).setOnClickListener(this)
    }

    // Widget Click Listener
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llExam -> {
                val intent = Intent(this, StartTest::class.java)
                // The exam screen gets its own request code, while the other three screens share
                // one.
                startActivityForResult(intent, 200030)
            }
            R.id.llExtras -> {
                val intent = Intent(this, Extras::class.java)
                startActivityForResult(intent, 200020)
            }
            R.id.llLearning -> {
                val intent = Intent(this, LearnMode::class.java)
                startActivityForResult(intent, 200020)
            }
            R.id.llSettings -> {
                val intent = Intent(this, Settings::class.java)
                startActivityForResult(intent, 200020)
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------------
    // Help Functions
    private fun openEmailClient() {
        val pm = packageManager
        try {
            val info = pm.getPackageInfo(packageName, 0)
            val i = Intent(Intent.ACTION_SEND)
            // The subject reads, for example, "<subject> (<version label> 3.1)" when versionName
            // is 3.1. The body is left empty for the user to fill in.
            i.type = "plain/text"
            i.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(getString(R.string.email_to))
            )
            i.putExtra(
                Intent.EXTRA_SUBJECT, getString(R.string.email_subject) + " (" + getString(
                    R.string.about_version
                ) + " " + info.versionName + ")"
            )
            i.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(
                Intent.createChooser(
                    i,
                    "Send mail..."
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showAboutDialog() {
        val pm = packageManager
        // Used as the text when the package lookup fails, so the dialog still opens without a
        // version.
        var version: String = getString(R.string.about_unknown)
        try {
            val info = pm.getPackageInfo(packageName, 0)
            version = getString(R.string.about_version) + " " + info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val ctx: Context = this

        // Create About Dialog
        val inflater = LayoutInflater.from(ctx)
        val v = inflater.inflate(R.layout.dialog_about, null)

        // Set Message Text
        val message = v.findViewById<TextView>(R.id.about_message)
        // No separator is added, so the about_message string must supply its own leading spacing.
        message.text = version + getString(R.string.about_message)

        // AutoLink
        Linkify.addLinks(message, Linkify.WEB_URLS)
        val dialog = AlertDialog.Builder(ctx)
            .setIcon(R.drawable.ic_launcher)
            .setTitle(getString(R.string.app_name))
            .setView(v)
            .setPositiveButton(getString(R.string.button_ok)) { _, _ ->
                // Do Nothing
            }
            .create()
        dialog.show()

    }

    override fun onResume() {
        super.onResume()
        // Fills mDbAdapter from dbAdapter only while it is still null, so an adapter that already
        // exists is kept on every resume.
        if (mDbAdapter == null) {
            mDbAdapter = dbAdapter
        }
    }

    private fun showRateDialog(sTitle: String, sMsg: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(sTitle)
        builder.setCancelable(false)
        builder.setMessage(sMsg)
        // Opens the app's store page and opts out for good, so rateApp never prompts again.
        builder.setPositiveButton(
            "Bewerten"
        ) { dialog, _ ->
            mContext!!.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.zenvatro.learning_car")
                )
            )
            saveBooleanPreferences("DontShowAgain", true)
            dialog.dismiss()
        }
        builder.setNeutralButton(
            "Sp\u00e4ter"
        ) { dialog, _ ->
            saveIntPreferences("LaunchCount", 0)
            dialog.dismiss()
        }
        // Opts out permanently; the dialog closes through the builder's default button handling.
        builder.setNegativeButton(
            "Nein, danke"
        ) { dialog, _ -> saveBooleanPreferences("DontShowAgain", true) }
        val alert = builder.create()
        alert.show()
    }

    private fun incrementAdmobCount() {
        // Reads the stored count and writes it back one higher, for example 7 becomes 8.
        val iAdmobCount = loadIntPreferences("AdmobCount")
        saveIntPreferences("AdmobCount", iAdmobCount + 1)
    }

}
