/*
 * Serves as the shared base for the app's activities. On creation it opens a QuestionsDbAdapter
 * over whichever question table the "OldNewQuestionnaire" preference selects, and subclasses read
 * questions through the protected mDbAdapter. Simple settings all live in one SharedPreferences
 * file named "SP" and go through matching save and load helpers. It also wires a home button that
 * finishes with result 300001, and offers helpers for dialogs, for saving learn-box progress into
 * both question tables and for finding videos whose local size differs from the database.
 */
package com.zenvatro.learning_car.activity

import android.app.Activity
import android.app.AlertDialog
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zenvatro.learning_car.Const
import com.zenvatro.learning_car.R
import com.zenvatro.learning_car.bean.Question
import com.zenvatro.learning_car.db.DatabaseHelper
import com.zenvatro.learning_car.db.QuestionsDbAdapter
import java.io.Closeable
import java.io.File
import java.io.IOException

/**
 * The activity is its own View.OnClickListener so that initHomeButton can register it on btnHome;
 * a subclass that overrides onClick must call super to keep the home button working.
 */
open class BaseActivity : Activity(), View.OnClickListener {
    @JvmField protected var currentQuestion: Question? = null
    private var locationManager: LocationManager? = null
    private var provider: String? = null
    @JvmField protected var questionList: ArrayList<Question>? = null
    /**
     * Shared with subclasses; it stays null if opening the database threw, so callers such as
     * ChapterList check it before use.
     */
    @JvmField protected var mDbAdapter: QuestionsDbAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is opened only once here; onClick and subclasses repeat this null check to
        // retry after a failed first attempt.
        if (mDbAdapter == null) {
            mDbAdapter = dbAdapter
        }
    }

    /**
     * Each read builds a new DatabaseHelper and adapter instead of returning mDbAdapter. The table
     * is "questions_new" only when the preference equals "new" exactly, so a missing (null) or any
     * other value falls back to "questions_old". Exceptions from opening the database are printed
     * and give a null result.
     */
    protected val dbAdapter: QuestionsDbAdapter?
        get() {
            var adapter: QuestionsDbAdapter? = null
            val mDbHelper = DatabaseHelper(this)
            // Because this runs outside the try, anything it throws reaches the caller instead of
            // becoming a null adapter.
            mDbHelper.initializeDataBase()
            try {
                val mDb = mDbHelper.writableDatabase
                if (loadStringPreferences("OldNewQuestionnaire") == "new") {
                    adapter = QuestionsDbAdapter(mDb, "questions_new")
                } else {
                    adapter = QuestionsDbAdapter(mDb, "questions_old")
                }
            } catch (er: Exception) {
                er.printStackTrace()
            }
            return adapter
        }

    /**
     * Works like dbAdapter but uses the table named by the caller and ignores the preference;
     * saveLearnStackResult uses it to reach both tables.
     */
    protected fun getDbAdapter(dbTableName: String?): QuestionsDbAdapter? {
        var adapter: QuestionsDbAdapter? = null
        val mDbHelper = DatabaseHelper(this)
        mDbHelper.initializeDataBase()
        try {
            val mDb = mDbHelper.writableDatabase
            adapter = QuestionsDbAdapter(mDb, dbTableName)
        } catch (er: Exception) {
            er.printStackTrace()
        }
        return adapter
    }

    protected fun setHeaderTitle(title: String?) {
        val headerTitle = findViewById<View>(R.id.title_head) as TextView
        headerTitle.text = title
    }

    protected fun initHomeButton() {
        val btHome = findViewById<View>(R.id.btnHome) as Button
        btHome.setOnClickListener(this)
        btHome.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.mainmenu, menu)
        return true
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so it closes only through OK, whose
     * handler is empty; AlertDialog dismisses on that press by default.
     */
    protected fun displayDialogMessage(title: String?, msg: String?) {
        var builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(msg).setCancelable(false)
            .setPositiveButton("OK") { dialog, which -> }
        var alert: AlertDialog = builder.create()
        alert.show()
    }

    override fun onClick(view: View) {
        if (mDbAdapter == null) {
            mDbAdapter = dbAdapter
        }
        when (view.id) {
            R.id.btnHome -> {
                // ChapterList.onActivityResult reacts to 300001 by setting the same result and
                // finishing, so one home press unwinds every screen in the chain that does this.
                this.setResult(300001)
                this.finish()
            }
        }
    }

    /**
     * For each correctly answered question, this moves the question to box currentLearnBox + 1 in
     * both tables, so progress holds whichever questionnaire is active. For example, a correct
     * question in box 2 lands in box 3 in questions_old and in questions_new. A failure in one
     * table is printed and skips only that table for that question.
     */
    protected fun saveLearnStackResult(questionList: ArrayList<Question>, currentLearnBox: Int) {
        for (question in questionList) {
            if (BaseQuestionActivity.isAnswerCorrect(question)) {
                // Two fresh adapters are opened for every correct question rather than once for
                // the whole list.
                val mDbAdapter_old = getDbAdapter("questions_old")
                val mDbAdapter_new = getDbAdapter("questions_new")
                try {
                    // Only the first row matching amtlich is moved; when no row matches, [0]
                    // throws and the catch below skips this table.
                    val id: Long = mDbAdapter_old!!.getRowIDfromAmtlich(
                        question.amtlich,
                        "questions_old"
                    )[0]
                    mDbAdapter_old.changeBox(id, currentLearnBox + 1)
                } catch (er: Exception) {
                    er.printStackTrace()
                }
                try {
                    val id: Long = mDbAdapter_new!!.getRowIDfromAmtlich(
                        question.amtlich,
                        "questions_new"
                    )[0]
                    mDbAdapter_new.changeBox(id, currentLearnBox + 1)
                } catch (er: Exception) {
                    er.printStackTrace()
                }
            }
        }
    }

    /**
     * All preference helpers use the private file "SP" (mode 0) and commit synchronously, so any
     * activity can read a saved value right away.
     */
    protected fun saveStringPreferences(key: String?, string: String?) {
        val userData = getSharedPreferences("SP", 0)
        val editor = userData.edit()
        editor.putString(key, string)
        editor.commit()
    }

    protected fun loadStringPreferences(key: String?): String? {
        val userData = getSharedPreferences("SP", 0)
        // A missing key gives null, which dbAdapter treats like the old questionnaire.
        return userData.getString(key, null)
    }

    protected fun saveIntPreferences(key: String?, value: Int?) {
        val userData = getSharedPreferences("SP", 0)
        val editor = userData.edit()
        editor.putInt(key, value!!)
        editor.commit()
    }

    protected fun loadIntPreferences(key: String?): Int {
        val userData = getSharedPreferences("SP", 0)
        // A missing key reads as 0.
        return userData.getInt(key, 0)
    }

    protected fun saveBooleanPreferences(key: String?, value: Boolean) {
        val userData = getSharedPreferences("SP", 0)
        val editor = userData.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    protected fun loadBooleanPreferences(key: String?): Boolean {
        val userData = getSharedPreferences("SP", 0)
        // A missing key reads as false, so an unset unlock flag counts as locked.
        return userData.getBoolean(key, false)
    }

    /**
     * Requires a non-null mDbAdapter. The file name is the row's amtlich column plus ".mp4", and
     * the file is listed when its local size differs from the KEY_DATEIGROESSE column. For
     * example, an expected size of 5000 with a local file of 4000 bytes puts that file in the
     * list.
     */
    protected val videosToDownload: ArrayList<String>
        get() {
            val videosToDownload = ArrayList<String>()
            val videoQuestionIDs = mDbAdapter!!.videoQuestionIDs
            val cursor = mDbAdapter!!.getQuestionList(videoQuestionIDs)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        val amtlich = cursor.getString(cursor.getColumnIndex(Const.getDBColumns()["KEY_AMTLICH"]))
                        val videoFilename = "$amtlich.mp4"
                        val videoSize = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns()["KEY_DATEIGROESSE"]))
                        if (!videoExists(videoFilename, videoSize)) {
                            videosToDownload.add(videoFilename)
                        }
                    } while (cursor.moveToNext())
                }
            }
            cursor!!.close()
            return videosToDownload
        }

    protected fun videoExists(filename: String?, fileSize: Int): Boolean {
        // The file is resolved inside the app's private files directory.
        var localFile: File = baseContext.getFileStreamPath(filename)
        val localSize: Int = localFile.length().toInt()
        // A file that does not exist has length 0, so it counts as present only when the expected
        // size is also 0; the length is cut to Int before comparing.
        return localSize == fileSize
    }

    /** Closes each stream that is open; a stream that fails to close is passed over. */
    protected fun closeStreams(vararg streams: Closeable?) {
        for (stream in streams) {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
        }
    }

    companion object {
        const val DIALOG_DOWNLOAD_PROGRESS = 0
    }
}
