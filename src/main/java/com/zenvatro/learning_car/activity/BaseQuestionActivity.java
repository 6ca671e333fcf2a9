/*
 * Shared base for the question screens. It turns database rows into Question objects and shows one
 * question at a time, with its image, answer rows or free-text fields, then records the user's
 * choices and grades them; it also builds random exam question sets and shows interstitial ads. Id
 * arrays from getTestQuestions, getQuestionIds or getRandomQuestions pass through getQuestionList
 * and getQuestionObject, which shuffles multiple-choice answers, into questionList and
 * currentQuestion; displayData renders these and the click handlers update them. Selections and
 * solutions are both strings with one '0'/'1' character per answer position, and bookmarks and
 * notes are written to both the "questions_old" and "questions_new" tables, matched by amtlich
 * code. setMode and then initWidgets must run before any display method, and the static testEnded,
 * learnBox and learnCategory values are shared by every instance.
 */
package com.zenvatro.learning_car.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.bean.Question;
import com.zenvatro.learning_car.db.QuestionsDbAdapter;
import com.zenvatro.learning_car.quickaction.ActionItem;
import com.zenvatro.learning_car.quickaction.QuickAction;
import com.zenvatro.learning_car.toolbox.CountDown;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * onClick here handles the menu button and the answer rows and checkboxes; other views registered
 * with this listener reach only super.onClick unless a subclass overrides onClick.
 */
public class BaseQuestionActivity extends BaseActivity implements View.OnClickListener {

	protected final static int DIALOG_BOX_COMPLETED = 1;

	protected ScrollView mScrollView;
	protected LinearLayout mHeaderBox;
	protected TextView mCode;
	protected TextView mQuestionNo;
	protected TextView mPoints;
	protected TextView mPrefixTxt;
	protected TextView mQuestion;
	protected ImageView mImage;
	protected LinearLayout mLLImage;

	// Textboxen
	protected LinearLayout llTextUserAnswer;
	protected TextView tvFreit1UserAnswer;
	protected EditText etAnswer1UserAnswer;
	protected TextView tvFreit2UserAnswer;
	protected EditText etAnswer2UserAnswer;
	protected TextView tvFreit3UserAnswer;

	/**
	 * Editor of the note dialog most recently opened by displayNotePopup; the dialog's save
	 * handler reads the text back through this field, not through a local.
	 */
	private EditText mEtNote;

	protected LinearLayout llTextCorrectAnswer;
	protected TextView tvFreit1CorrectAnswer;
	protected TextView tvAnswer1CorrectAnswer;
	protected TextView tvFreit2CorrectAnswer;
	protected TextView tvAnswer2CorrectAnswer;
	protected TextView tvFreit3CorrectAnswer;

	protected TextView tvCountDown;

	/**
	 * Next free slot for concatQuestion. Each chapter builder and getIdsAllChapter set it to 0
	 * before appending, and concatQuestion leaves it at the number of ids written, e.g. 3 after
	 * appending arrays of 1 and 2 ids.
	 */
	protected int mArrayIndex = 0;

	/**
	 * Index i holds the views for answer position i+1, looked up by resource name in initWidgets;
	 * all three always exist, and displayHideAnswers hides the third checkbox and text for
	 * two-answer questions.
	 */
	protected LinearLayout[] llAnswer = new LinearLayout[3]; // eine Zeile je Antwort A1/A2/A3
	protected TextView[] tvAnswer = new TextView[3];

	protected CheckBox[] cbAnswer = new CheckBox[3];

	// pro Frage die Antworten in Spalte 1 bis 3, ausgewählt(1) oder nicht(0)
	protected int[][] mAnswers = new int[30][4];

	// Freitext-Antworten pro Frage
	protected String[][] mTextAnswers = new String[30][2];

	// bei Karteikarten wird die Übersicht nur außerhalb von Kapitel "0" angeboten
	protected boolean flashcards = false;

	protected Button mAuswerten;

	protected LinearLayout mllTextAnswerResult;

	protected Button mResult;
	protected Button mBtnNext;
	protected Button mBtnPrevious;
	protected Button mBtnBookmark;
	protected Button mBtnUnbookmark;
	protected Button mBtnDisplayNote;
	protected Button mBtnCreateNote;

	/**
	 * Row of mAnswers read by setAnswerBoxes; columns 1 to 3 of that row hold the 0/1 state of
	 * answers A1 to A3, and column 0 is not read there.
	 */
	protected int mCurrentQuestionIndex;
	protected String mCurrentChapter;

	/**
	 * Set by processBookmark to the row whose bookmark state the header buttons show.
	 */
	protected Long mCurrentQuestionRowId;
	/**
	 * Row ids of the loaded question set; getQuestionList uses its length as a loop bound and
	 * isFirstQuestion searches it.
	 */
	protected long[] mRowIds;
	protected long[] mQuestionIds;
	
	protected View mBtnHeader;

	protected int mMinutes;
	protected int mSeconds;
	/**
	 * 1 means test mode throughout this class: countdown shown instead of the code, result button
	 * hidden, grading shown only once the test has ended. Any other value is handled as a learning
	 * mode.
	 */
	protected int mode;
	/**
	 * Exam countdown; showResultOverview reads its remaining duration in test mode, and the submit
	 * dialog cancels it.
	 */
	QuestionActivity.MyCounter timer;

	protected CountDown countDown;

	protected int mQuestionNumber;

	/**
	 * Rebuilt by initMenu on every menu-button click, so its items reflect the note and bookmark
	 * state at that moment.
	 */
	QuickAction mQuickAction = null;
	ActionItem note = null;
	ActionItem bookmark = null;
	ActionItem questionOverview = null;

	Class[] noparams = new Class[0];
	Class[] paramString = new Class[1];
	Class[] paramInt = new Class[1];

	/**
	 * Static, so one loaded ad is shared by all instances of every subclass; null until a load
	 * succeeds, and set back to null on load failure or once the ad has been shown.
	 */
	private static InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Loads the questions for the given row ids and returns them in the order of arrayIds. The
	 * cursor's rows are first mapped into questionList in query order, then each position of
	 * arrayIds picks its matching row. Every getQuestionObject call reshuffles multiple-choice
	 * answers, so reloading gives a new answer order.
	 */
	protected ArrayList<Question> getQuestionList(long[] arrayIds) {
		ArrayList<Question> questionList = new ArrayList<Question>();

		Cursor cursor = mDbAdapter.getQuestionList(arrayIds);

		// An empty cursor leaves questionList empty, and the result is then empty too.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				questionList.add(getQuestionObject(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();

		// keep the order of the given ids
		ArrayList<Question> questions = new ArrayList<Question>();
		// Pairs each position with the row of the same id, so ids {7, 3} give [q7, q3] whatever
		// order the query used. An id with no loaded row adds nothing. The bound is mRowIds.length
		// while arrayIds is indexed, so arrayIds must hold at least that many entries.
		for (int i = 0; i < mRowIds.length; i++) {
			for (Question q : questionList) {
				if (q.getRowId() == arrayIds[i]) {
					questions.add(q);
				}
			}

		}

		return questions;
	}

	/**
	 * Only the exact value "ja" in the Bild column counts as having an image.
	 */
	protected boolean questionHasImage(Question q) {
		if (q.getBild().equals("ja"))
			return true;
		else
			return false;
	}

	/**
	 * Any non-null Untertitel counts, including an empty string, which then shows an empty prefix
	 * line.
	 */
	protected boolean questionHasPrefixTxt(Question q) {
		if (q.getUntertitel() != null)
			return true;
		else
			return false;
	}

	/**
	 * Videofragen zeigen das Anfangsbild "_anfang.jpg", sonst das Bild zum
	 * amtlichen Code.
	 */
	protected String getImageFileName(Question q) {
		// For a question with code X the result is "X_anfang.jpg" when Film is "ja", else "X.jpg";
		// scaleImage checks this same name against Const.signImages.
		String fileName;

		if(q.getFilm().equals("ja"))
			fileName = q.getAmtlich() + "_anfang.jpg";
		else
			fileName = q.getAmtlich() + ".jpg";

		return fileName;

	}

	/**
	 * Shows an asset image in mImage. Only the stored questionnaire value "old" picks old_images/;
	 * any other value uses new_images/. Any failure to open or decode falls back to
	 * image_not_found.jpg.
	 */
	protected void displayImage(String filename) {
		String fileLocation;

		// the image folder depends on the selected questionnaire
		if (loadStringPreferences("OldNewQuestionnaire").equals("old")) {
			fileLocation = "old_images/" + filename;
		}
		else{
			fileLocation = "new_images/" + filename;
		}

		// try-with-resources closes the asset stream after decoding, on success and on failure
		// alike.
		try (InputStream image = getResources().getAssets().open(fileLocation)) {
			Bitmap bmp = BitmapFactory.decodeStream(image);
			mImage.setImageBitmap(bmp);
		} catch (Exception e) {
			// If the fallback image cannot be read either, the exception is dropped and mImage
			// keeps whatever bitmap it showed before.
			try (InputStream image = getResources().getAssets().open("image_not_found.jpg")) {
				Bitmap bmp = BitmapFactory.decodeStream(image);
				mImage.setImageBitmap(bmp);
			}
			catch(Exception e1){
			}
		}
	}

	/**
	 * Builds one Question from the cursor's current row without moving the cursor, resolving each
	 * column name through the Const.getDBColumns keys. Besides the stored fields it derives the
	 * answer count, the type and, for multiple choice, a fresh random answer order, so loading the
	 * same row twice can give two different orders.
	 */
	public Question getQuestionObject(Cursor cursor) {
		Question q = new Question();

		q.setRowId(cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"))));
		q.setBox(cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_BOX"))));
		q.setKapitel(cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_KAPITEL"))));
		q.setAmtlich(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_AMTLICH"))));
		q.setPunkte(cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_PUNKTE"))));
		q.setTitel(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_TITLE"))));
		q.setUntertitel(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_UNTERTITEL"))));
		q.setA1(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A1"))));
		q.setA2(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A2"))));
		q.setA3(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A3"))));
		q.setFreit1(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FREIT1"))));
		q.setFreit2(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FREIT2"))));
		q.setFreit3(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FREIT3"))));
		q.setLoesung(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_LOESUNG"))));
		q.setBild(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_BILD"))));
		q.setFilm(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FILM"))));
		q.setDateigroesse(cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_DATEIGROESSE"))));
		q.setMarkiert(cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_MARKIERT"))));
		q.setNotiz(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_NOTIZ"))));
		q.setGueltig_ab(cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_GUELTIG_AB"))));

		// A null A3 marks a two-answer question; answerCount then limits shuffling, display and
		// grading views to A1 and A2.
		if (cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A3"))) == null) {
			// there are only two answers
			q.setAnswerCount(2);
		} else {
			q.setAnswerCount(3);
		}

		// The type is read from the unshuffled solution and decides whether shuffleAnswers runs;
		// free-text solutions contain "#" and must keep their text, which shuffleAnswers would
		// replace with a 0/1 pattern.
		q.setType(isQuestionFreitext(q));

		// only multiple choice questions get shuffled answers
		if (q.getType() == 0){
			q = shuffleAnswers(q);
		}

		return q;
	}

	/**
	 * Shuffles the answers of a multiple choice question and adjusts the
	 * solution string to the new order.
	 */
	private Question shuffleAnswers(Question question) {
		// order is important => A1,A2,A3
		ArrayList<String> correctAnswers = new ArrayList<String>(question.getAnswerCount());
		// The solution is a string of '0'/'1' flags, one per position, e.g. "010" means only A2 is
		// correct. The method remembers the texts of the correct answers, shuffles the texts,
		// writes them back to A1..A3 and rebuilds the flags by checking which new position holds a
		// remembered text. Example: A1 x, A2 y, A3 z with "010"; the shuffle [z, x, y] gives A1 z,
		// A2 x, A3 y and solution "001".
		ArrayList<String> shuffledAnswers = new ArrayList<String>(question.getAnswerCount());

		// initial state of all answer loesung => 000 .. this will change if
		// there are some 1s
		StringBuilder loesungStr = new StringBuilder("000");
		// Must have at least answerCount characters, since each position i is read as substring(i,
		// i+1).
		String loesung = question.getLoesung();

		// get correct answer
		for (int i = 0; i < question.getAnswerCount(); i++) {
			int index = i+1;
			if (loesung.substring(i, index).equals("1")) {
				if (i == 0)
					correctAnswers.add(question.getA1());
				else if (i == 1)
					correctAnswers.add(question.getA2());
				else if (i == 2)
					correctAnswers.add(question.getA3());
			}
		}

		shuffledAnswers.add(question.getA1());
		shuffledAnswers.add(question.getA2());

		// third answer only if the question has one
		if (question.getAnswerCount() == 3) {
			shuffledAnswers.add(question.getA3());
		}

		// shuffle the array of answers
		Collections.shuffle(shuffledAnswers);

		// Correctness follows the text, so two answers with identical text are both flagged if
		// either was correct. For two-answer questions the third flag stays '0' from the "000"
		// start, so the rebuilt solution always has three characters.
		for (int i = 0; i < question.getAnswerCount(); i++) {
			String answer = shuffledAnswers.get(i);

			// to change the question answers with new ones
			if (i == 0)
				question.setA1(answer);
			else if (i == 1)
				question.setA2(answer);
			else if (i == 2)
				question.setA3(answer);

			if (correctAnswers.contains(answer)) {
				loesungStr.setCharAt(i, '1');
			}
		}
		// replace old loesung with new shuffled one.
		question.setLoesung(loesungStr.toString());

		return question;
	}

	/**
	 * Looks up every view the display methods use and registers this activity as their click
	 * listener, so it must run after the layout is set and before displayData or any click.
	 * getMode() is read here to choose code or countdown, so setMode has to come first; this
	 * choice is not revisited later.
	 */
	protected void initWidgets() {

		mHeaderBox = (LinearLayout) findViewById(R.id.headerbox);

		mCode = (TextView) findViewById(R.id.code);
		mQuestionNo = (TextView) findViewById(R.id.question_no);
		mPoints = (TextView) findViewById(R.id.points);
		mLLImage = (LinearLayout) findViewById(R.id.llImage);
		mImage = (ImageView) findViewById(R.id.QuestionImage);
		mImage.setOnClickListener(this);
		mQuestion = (TextView) findViewById(R.id.question);

		tvCountDown = (TextView) findViewById(R.id.tvCountDown);

		// im Testmodus wird der Countdown angezeigt, im Lernmodus der
		// Fragecode
		if (getMode() == 1) {
			mCode.setVisibility(View.GONE);
			tvCountDown.setVisibility(View.VISIBLE);
		} else {
			mCode.setVisibility(View.VISIBLE);
			tvCountDown.setVisibility(View.GONE);
		}

		mPrefixTxt = (TextView) findViewById(R.id.prefix_txt);
		mScrollView = (ScrollView) findViewById(R.id.scrollview);

		// Freitext user antworen initialisieren

		llTextUserAnswer = (LinearLayout) findViewById(R.id.llTextUserAnswer);
		tvFreit1UserAnswer = (TextView) findViewById(R.id.tvFreit1UserAnswer);
		etAnswer1UserAnswer = (EditText) findViewById(R.id.etAnswer1UserAnswer);
		tvFreit2UserAnswer = (TextView) findViewById(R.id.tvFreit2UserAnswer);
		etAnswer2UserAnswer = (EditText) findViewById(R.id.etAnswer2UserAnswer);
		tvFreit3UserAnswer = (TextView) findViewById(R.id.tvFreit3UserAnswer);

		// Freitext korrekte antworen initialisieren
		llTextCorrectAnswer = (LinearLayout) findViewById(R.id.llTextCorrectAnswer);
		tvFreit1CorrectAnswer = (TextView) findViewById(R.id.tvFreit1CorrectAnswer);
		tvAnswer1CorrectAnswer = (TextView) findViewById(R.id.tvAnswer1CorrectAnswer);
		tvFreit2CorrectAnswer = (TextView) findViewById(R.id.tvFreit2CorrectAnswer);
		tvAnswer2CorrectAnswer = (TextView) findViewById(R.id.tvAnswer2CorrectAnswer);
		tvFreit3CorrectAnswer = (TextView) findViewById(R.id.tvFreit3CorrectAnswer);

		for (int i = 0; i < 3; i++) {

			// The rows, texts and checkboxes are found by name, e.g. "llAnswer2", "answer2_txt"
			// and "answer2_box" for i = 1; the layout must define all three of each, because the
			// listener is set on the result without a null check.
			int resIDLlAnswer = getResources().getIdentifier("llAnswer" + Integer.toString(i + 1), "id", getPackageName());
			llAnswer[i] = (LinearLayout) findViewById(resIDLlAnswer);
			llAnswer[i].setOnClickListener(this);

			int resID = getResources().getIdentifier("answer" + Integer.toString(i + 1) + "_txt", "id", getPackageName());
			tvAnswer[i] = (TextView) findViewById(resID);

			int resIDkb = getResources().getIdentifier("answer" + Integer.toString(i + 1) + "_box", "id", getPackageName());
			cbAnswer[i] = (CheckBox) findViewById(resIDkb);
			cbAnswer[i].setOnClickListener(this);

		}

		mResult = (Button) findViewById(R.id.result);
		mResult.setOnClickListener(this);
		mBtnNext = (Button) findViewById(R.id.next);
		mBtnNext.setOnClickListener(this);
		mBtnPrevious = (Button) findViewById(R.id.previous);
		mBtnPrevious.setOnClickListener(this);

		// button auswerten wird nur gebraucht im exammode
		mAuswerten = (Button) findViewById(R.id.auswerten);
		// Only layouts that contain the auswerten button get a listener here; displayData calls
		// setVisibility on it in test mode, so test-mode layouts need it.
		if (mAuswerten != null) {
			mAuswerten.setOnClickListener(this);
		}

	}

	/**
	 * Records the row id and shows either the bookmark or the unbookmark button according to the
	 * stored flag read by isBookmarked.
	 */
	protected void processBookmark(long id) {
		mCurrentQuestionRowId = id;

		mBtnBookmark = (Button) findViewById(R.id.btnMenu);
		mBtnBookmark.setOnClickListener(this);

		if (isBookmarked(mCurrentQuestionRowId)) {
			mBtnBookmark.setVisibility(View.GONE);
			mBtnUnbookmark.setVisibility(View.VISIBLE);
		} else {
			mBtnBookmark.setVisibility(View.VISIBLE);
			mBtnUnbookmark.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetches only the marked column of one row and answers true only when it is exactly 1; a null
	 * cursor counts as not bookmarked. The cursor is read without moveToFirst, so fetch must
	 * return it already on the row, and it is closed in finally on every path.
	 */
	protected boolean isBookmarked(long rowId) {
		String[] cols = new String[] { Const.getDBColumns().get("KEY_MARKIERT") };

		Cursor c = mDbAdapter.fetch(rowId, cols);
		try {
			if (c != null
					&& c.getInt(c.getColumnIndex(Const.getDBColumns().get("KEY_MARKIERT"))) == 1) {
				return true;
			} else {
				return false;
			}
		} finally {
			if (c != null)
				c.close();
		}

	}

	/**
	 * Reads the note column of one row, closing the cursor through try-with-resources. On any
	 * exception the stack trace is printed and the same fetch is tried once more; if that also
	 * fails, the exception propagates to the caller.
	 */
	protected String getNote(Long rowId) {
		try (Cursor note = mDbAdapter.fetch(rowId)) {
			return note.getString(note.getColumnIndex(Const.getDBColumns().get("KEY_NOTIZ")));
		} catch (Exception e) {
			e.printStackTrace();
			try (Cursor note = mDbAdapter.fetch(rowId)) {
				return note.getString(note.getColumnIndex(Const.getDBColumns().get("KEY_NOTIZ")));
			}

		}
	}

	/**
	 * A null or empty note both count as no note; whitespace alone counts as a note.
	 */
	protected boolean noteExist(Long rowId) {
		String note = getNote(rowId);
		if (note != null && !note.equals(""))
			return true;
		else
			return false;
	}

	/**
	 * super.onClick runs first for every click. The menu button builds a new quick-action menu and
	 * shows it anchored to the button; any other view is compared with the resolved ids of the
	 * three answer rows and checkboxes.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btnMenu) {
			initMenu();
			mQuickAction.show(v);

		} else {

			// 1 = click on the answer row, 2 = click on the checkbox
			for (int i = 0; i < 3; i++) {
				// Ids are resolved by name on each click and compared with the clicked view; a
				// view that is none of the six does nothing here.
				int resIdLlAnswer = getResources().getIdentifier("llAnswer" + Integer.toString(i + 1), "id", getPackageName());
				int resIdKb = getResources().getIdentifier("answer" + Integer.toString(i + 1) + "_box", "id", getPackageName());
				if (v.getId() == resIdLlAnswer) {
					clickAnswer(1, i + 1);
				} else if (v.getId() == resIdKb) {
					clickAnswer(2, i + 1);
				}
			}
		}

	}

	/**
	 * Shuffles all question ids in place and keeps the first limit, e.g. 30 of 1000; limit must
	 * not exceed the number of ids, and the picks are distinct positions of that array.
	 */
	protected long[] getRandomQuestions(int limit) {
		long[] questionIds = new long[limit];

		long[] qIds = mDbAdapter.getAllQuestions();
		qIds = shuffleArray(qIds);

		for (int i = 0; i < limit; i++) {
			questionIds[i] = qIds[i];
		}

		return questionIds;
	}

	/**
	 * Shows an editable dialog prefilled with the stored note of currentQuestion; the editor is
	 * the view with id email in the note layout. Saving stores the text in the question object and
	 * in both questionnaires' tables, and cancelling changes nothing.
	 */
	public void displayNotePopup() {
		View view = LayoutInflater.from(this).inflate(R.layout.note, null);

		mEtNote = (EditText) view.findViewById(R.id.email);
		String note = getNote(currentQuestion.getRowId());
		mEtNote.setText(note);

		new AlertDialog.Builder(this).setTitle(R.string.note_title).setView(view)
				.setPositiveButton(R.string.note_btn_save, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Automatically set the input to NULL if empty
						String note = mEtNote.getText().toString().equals("") ? null : mEtNote.getText().toString();
						// The text is stored with an empty field turned into null, which noteExist
						// treats the same as no note.
						currentQuestion.setNotiz(note);

						// the note is stored in both questionnaires
						QuestionsDbAdapter mDbAdapterOld = getDbAdapter("questions_old");
						QuestionsDbAdapter mDbAdapterNew = getDbAdapter("questions_new");

						// Each table is looked up by amtlich code and its first matching row id is
						// updated; separate try blocks let one table be written even if the other
						// lookup fails.
						try {
							long[] questionIDs = mDbAdapterOld.getRowIDfromAmtlich(currentQuestion.getAmtlich(), "questions_old");
							mDbAdapterOld.updateNote(questionIDs[0], currentQuestion.getNotiz());
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							long[] questionIDs = mDbAdapterNew.getRowIDfromAmtlich(currentQuestion.getAmtlich(), "questions_new");
							mDbAdapterNew.updateNote(questionIDs[0], currentQuestion.getNotiz());
						} catch (Exception e) {
							e.printStackTrace();
						}

						// In learn category 2, clearing the note also removes the question from
						// questionList and shows its neighbour, or finishes the activity when none
						// is left.
						if (getLearnCategory() == 2 && currentQuestion.getNotiz() == null) {
							removeQuestionFromStack(currentQuestion);
						}

					}
				}).setNegativeButton(R.string.note_btn_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Do nothing.
					}
				}).create().show();
	}

	/**
	 * Sets the image view height to a fraction of the display height: 20 % for file names listed
	 * in Const.signImages, 30 % otherwise. On a display 1920 pixels high that is 384 or 576
	 * pixels. The sign check uses the image file name of currentQuestion.
	 */
	protected void scaleImage(Question question) {
		// Get the dimensions of the View
		Display display = getWindowManager().getDefaultDisplay();
		ImageView questionImage = (ImageView) findViewById(R.id.QuestionImage);
		ViewGroup.LayoutParams params = questionImage.getLayoutParams();
		int height = display.getHeight();

		// Verkehrsschilder werden kleiner angezeigt als die übrigen Bilder
		if (Arrays.asList(Const.signImages).contains(getImageFileName(currentQuestion))) {
			height = (int) (height * 0.2);
		} else {
			if (loadStringPreferences("OldNewQuestionnaire").equals("old"))
				height = (int) (height * 0.3);
			else
				height = (int) (height * 0.3);
		}

		// Set the height of the Bitmap image to fit the screen
		params.height = height;
		questionImage.setLayoutParams(params);
	}

	/**
	 * Fisher-Yates shuffle in place: step i swaps slot i with a random slot in [i, length), so
	 * every order is equally likely. The same array is returned, so the caller's array is
	 * reordered too; an empty array comes back unchanged.
	 */
	protected long[] shuffleArray(long[] array) {
		Random rnd = new Random();
		for (int i = 0; i < array.length; i++) {
			int index = i + rnd.nextInt(array.length - i);
			// simple swap
			long a = array[i];
			array[i] = array[index];
			array[index] = a;
		}

		return array;
	}

	/**
	 * Sets the marked flag to 1 for the question in both questionnaires, found by amtlich code; a
	 * lookup or update failure in one table is only printed, and the other table is still updated.
	 */
	protected void bookmarkQuestion(Question question) {

		QuestionsDbAdapter mDbAdapterOld = getDbAdapter("questions_old");
		QuestionsDbAdapter mDbAdapterNew = getDbAdapter("questions_new");

		try {
			long[] questionIDs = mDbAdapterOld.getRowIDfromAmtlich(question.getAmtlich(), "questions_old");
			mDbAdapterOld.changeMarked(questionIDs[0], 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			long[] questionIDs = mDbAdapterNew.getRowIDfromAmtlich(question.getAmtlich(), "questions_new");
			mDbAdapterNew.changeMarked(questionIDs[0], 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same lookup as bookmarkQuestion but writes 0, clearing the bookmark in both tables.
	 */
	protected void unBookmarkQuestion(Question question) {

		QuestionsDbAdapter mDbAdapterOld = getDbAdapter("questions_old");
		QuestionsDbAdapter mDbAdapterNew = getDbAdapter("questions_new");

		try {
			long[] questionIds = mDbAdapterOld.getRowIDfromAmtlich(question.getAmtlich(), "questions_old");
			mDbAdapterOld.changeMarked(questionIds[0], 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			long[] questionIds = mDbAdapterNew.getRowIDfromAmtlich(question.getAmtlich(), "questions_new");
			mDbAdapterNew.changeMarked(questionIds[0], 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Creates a new menu each time, with item ids 1 (note), 2 (bookmark) and 3 (overview), which
	 * the listener switches on. The note and bookmark icons come from the database state when the
	 * menu opens, so a change made through the menu shows the next time it opens.
	 */
	protected void initMenu() {
		// Setup quickAction
		mQuickAction = new QuickAction(this);
		initQuickActionListener();

		if (noteExist(currentQuestion.getRowId())) {
			note = new ActionItem(1, getString(R.string.action_menu_notes), getResources().getDrawable(R.drawable.note_exist));
		} else {
			note = new ActionItem(1, getString(R.string.action_menu_notes), getResources().getDrawable(R.drawable.note_empty));
		}

		if (isBookmarked(currentQuestion.getRowId())) {
			bookmark = new ActionItem(2, getString(R.string.action_menu_bookmarks), getResources().getDrawable(R.drawable.unbookmark_small));
		} else
			bookmark = new ActionItem(2, getString(R.string.action_menu_bookmarks), getResources().getDrawable(R.drawable.bookmark_small));

		mQuickAction.addActionItem(note);
		mQuickAction.addActionItem(bookmark);
		// Flashcard mode reads mCurrentChapter here, so it must be non-null whenever flashcards is
		// true.
		if (!flashcards) {
			questionOverview = new ActionItem(3, getString(R.string.action_menu_overview), getResources().getDrawable(R.drawable.question_overview));
			mQuickAction.addActionItem(questionOverview);
		} else {
			// in Kapitel "0" keine Übersicht anzeigen
			if (!mCurrentChapter.equals("0")) {
				questionOverview = new ActionItem(3, getString(R.string.action_menu_overview),
						getResources().getDrawable(R.drawable.question_overview));
				mQuickAction.addActionItem(questionOverview);
			}
		}

	}

	/**
	 * Dispatches on the item id given in initMenu. Id 2 toggles the bookmark by the current
	 * database flag rather than by the icon that was shown.
	 */
	private void initQuickActionListener() {
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			public void onItemClick(QuickAction source, int pos, int actionId) {

				switch (actionId) {

				case 1:
					displayNotePopup();
					break;
				case 2:
					if (isBookmarked(currentQuestion.getRowId())) {
						unBookmarkQuestion(currentQuestion);
						// In learn category 1 unbookmarking also drops the question from
						// questionList, moving to its neighbour or finishing the activity when the
						// list becomes empty; the flag is written to 0 in both tables again before
						// that.
						if (getLearnCategory() == 1) {

							// remove the question from the list and unmark it in the db

							QuestionsDbAdapter mDbAdapterOld = getDbAdapter("questions_old");
							QuestionsDbAdapter mDbAdapterNew = getDbAdapter("questions_new");

							try {
								long[] questionIDs = mDbAdapterOld.getRowIDfromAmtlich(currentQuestion.getAmtlich(), "questions_old");
								mDbAdapterOld.changeMarked(questionIDs[0], 0);
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								long[] questionIDs = mDbAdapterNew.getRowIDfromAmtlich(currentQuestion.getAmtlich(), "questions_new");
								mDbAdapterNew.changeMarked(questionIDs[0], 0);
							} catch (Exception e) {
								e.printStackTrace();
							}

							removeQuestionFromStack(currentQuestion);
						}
					} else
						bookmarkQuestion(currentQuestion);
					break;
				case 3:
					showResultOverview(getMode());
					break;
				default:
					break;

				}

			}
		});

	}

	/**
	 * Opens ResultOverview with the mode, the whole questionList and currentQuestion as extras, so
	 * Question must be Parcelable. The remaining countdown is added only in test mode with a timer
	 * present. Request code 200025 identifies the reply in onActivityResult.
	 */
	protected void showResultOverview(int mode) {
		Intent questionOverviewIntent = new Intent(this, ResultOverview.class);
		questionOverviewIntent.putExtra("mode", mode);
		questionOverviewIntent.putParcelableArrayListExtra("questionList", questionList);
		questionOverviewIntent.putExtra("question", currentQuestion);
		if (mode == 1 && null != timer)
			questionOverviewIntent.putExtra("countDownDuration", timer.getSecondsDuration());
		startActivityForResult(questionOverviewIntent, 200025);
	}

	/**
	 * Makes the menu button visible and routes its clicks to onClick, where it opens the
	 * quick-action menu.
	 */
	protected void initMenuButton() {
		Button b = (Button) findViewById(R.id.btnMenu);
		b.setOnClickListener(this);
		b.setVisibility(View.VISIBLE);
	}

	/**
	 * True only when rowID sits at index 0 of mRowIds; an id not in the array gives -1 and so
	 * false.
	 */
	protected boolean isFirstQuestion(long rowID) {
		int pos = getArrayElementPos(mRowIds, rowID);
		if (pos == 0)
			return true;
		else
			return false;
	}

	/**
	 * Removes a question and shows the one that takes its place. After removal the same index
	 * points at the following question, e.g. removing index 2 of 5 shows the former index 3; when
	 * the last element is removed the index steps back, e.g. removing index 4 of 5 shows index 3.
	 * An emptied list finishes the activity.
	 */
	protected void removeQuestionFromStack(Question question) {
		int questionPos = getQuestionIndex(questionList, question);
		Question lastQ = questionList.get(questionList.size() - 1);

		// Identity comparison: only the very same object as the list's last element triggers the
		// step back, while the index itself was found by amtlich code.
		if (lastQ == question) {
			questionPos--;
		}

		// List.remove(Object) uses Question.equals and removes the first match only.
		questionList.remove(question);

		if (questionList.size() != 0) {
			currentQuestion = questionList.get(questionPos);
			displayData(currentQuestion);
		} else
			finish();
	}

	/**
	 * Linear search returning the first index holding element, or -1 when it is absent or the
	 * array is empty.
	 */
	protected static int getArrayElementPos(long[] array, long element) {
		int pos = -1;
		int i = 0;
		while (i < array.length) {
			if (array[i] == element) {
				pos = i;
				break;
			}
			i++;
		}
		return pos;
	}

	/**
	 * getNextQuestion has no end check, so this must not be called on the last question;
	 * displayData hides the next button there.
	 */
	protected void nextQuestion() {
		currentQuestion = getNextQuestion(currentQuestion);
		displayData(currentQuestion);
	}

	/**
	 * Finds the position by amtlich code and returns the element after it.
	 */
	protected Question getNextQuestion(Question question) {
		int questionPos = getQuestionIndex(questionList, question);
		return questionList.get(questionPos + 1);
	}

	protected void previousQuestion() {
		currentQuestion = getPreviousQuestion(currentQuestion);
		displayData(currentQuestion);
	}

	/**
	 * Mirror of getNextQuestion; on the first question it would ask for index -1, which is why
	 * displayData hides the previous button there.
	 */
	protected Question getPreviousQuestion(Question question) {
		int questionPos = getQuestionIndex(questionList, question);
		return questionList.get(questionPos - 1);
	}

	/**
	 * Renders the question into every widget, then applies the answered or unanswered state. First
	 * and last are recognised by amtlich code to hide the previous or next button, and the
	 * position text is 1-based, e.g. "(3/30)". The image container is shown when Bild is "ja" or
	 * Film is anything other than "nein".
	 */
	protected void displayData(Question question) {
		Question first = questionList.get(0);
		Question last = questionList.get(questionList.size() - 1);

		if (question.getAmtlich().equals(first.getAmtlich())) {
			mBtnPrevious.setVisibility(View.INVISIBLE);
		} else {
			mBtnPrevious.setVisibility(View.VISIBLE);
		}
		if (question.getAmtlich().equals(last.getAmtlich())) {
			mBtnNext.setVisibility(View.INVISIBLE);
		} else {
			mBtnNext.setVisibility(View.VISIBLE);
		}

		if (getMode() != 1)
			mCode.setText(question.getAmtlich());

		// Once the test has ended, the countdown is hidden and the header title switches to the
		// finished text on every question shown.
		if (isTestEnded()) {
			tvCountDown.setVisibility(View.INVISIBLE);
			setHeaderTitle(getString(R.string.test_finished));
		}

		int pos = getQuestionIndex(questionList, question) + 1;

		mQuestionNo.setText(String.format("(%d/%d)", pos, questionList.size()));
		mPoints.setText(question.getPunkte() + " Punkte");

		if (!questionHasImage(question) && question.getFilm().equals("nein"))
		{
			mLLImage.setVisibility(View.GONE);
		} else {
			mLLImage.setVisibility(View.VISIBLE);
			displayImage(getImageFileName(question));
		}

		if (!questionHasPrefixTxt(question)) {
			mPrefixTxt.setVisibility(View.GONE);
		} else {
			mPrefixTxt.setVisibility(View.VISIBLE);
			mPrefixTxt.setText(question.getUntertitel());
		}

		mQuestion.setText(question.getTitel());
		// For two-answer questions the third text is not set here and keeps its previous content,
		// but displayHideAnswers hides it.
		tvAnswer[0].setText(question.getA1());
		tvAnswer[1].setText(question.getA2());

		if (question.getAnswerCount() == 3) {
			tvAnswer[2].setText(question.getA3());
		}

		displayHideAnswers(question);

		// Im Lernmodus Buttons ausblenden jenachdem welche Lernkategorie

		if (getMode() != 1) {
			// Learn category 0 allows answers only for questions in the current learn box,
			// category 1 leaves the boxes and the result button as they are, and any other
			// category enables both.
			if (getLearnCategory() == 0) {
				// nur Fragen aus der aktuellen Lernbox können beantwortet werden
				if (question.getBox() == getLearnBox()) {
					// ok, boxen aktivieren und button sichtbarmachen
					enableBoxes();
					mResult.setVisibility(View.VISIBLE);
				} else {
					// nein, boxen sperren und button ausblenden
					disableBoxes();
					mResult.setVisibility(View.GONE);
				}

			} else if (getLearnCategory() != 1) {
				enableBoxes();
				mResult.setVisibility(View.VISIBLE);
			}
		} else {
			// im testmodus layoutteile der buttons einblenden/ausblenden
			mResult.setVisibility(View.GONE);
			// In test mode the result button is always hidden, and auswerten stays available until
			// the test ends.
			if (isTestEnded()) {
				mAuswerten.setVisibility(View.INVISIBLE);
			} else {
				mAuswerten.setVisibility(View.VISIBLE);
			}

		}

		// Freitext fragen
		if (question.getType() == 1) {
			// Free-text questions replace the three answer rows with input fields that are cleared
			// for each new question; the second input is hidden when Freit2 is null.
			for (int i = 0; i < 3; i++) {
				llAnswer[i].setVisibility(View.GONE);
			}
			llTextUserAnswer.setVisibility(View.VISIBLE);
			llTextCorrectAnswer.setVisibility(View.GONE);
			tvFreit1UserAnswer.setText(question.getFreit1());

			// Freitextfrage hat evtl. nur ein Eingabefeld
			tvFreit2UserAnswer.setText(question.getFreit2());
			tvFreit3UserAnswer.setText(question.getFreit3());
			etAnswer1UserAnswer.setText("");
			etAnswer2UserAnswer.setText("");
			if (question.getFreit2() == null) {
				etAnswer2UserAnswer.setVisibility(View.GONE);
			} else {
				etAnswer2UserAnswer.setVisibility(View.VISIBLE);
				tvFreit2UserAnswer.setVisibility(View.VISIBLE);
			}
		} else {
			for (int i = 0; i < 3; i++) {
				llAnswer[i].setVisibility(View.VISIBLE);
			}
			llTextUserAnswer.setVisibility(View.GONE);
			llTextCorrectAnswer.setVisibility(View.GONE);
		}

		// Sizing runs after the image container was shown or hidden, and before the answered state
		// is drawn.
		scaleImage(question);

		// Unanswered questions during a running test get neutral widgets; answered ones, and every
		// question once the test has ended, go to formatAnsweredQuestion, whose exceptions are
		// dropped so the question stays on screen.
		if (question.isAnswered() == false && !isTestEnded()) {
			resetFields(question);
		} else {
			try {
				formatAnsweredQuestion(question);
			} catch (Exception e) {

			}

		}
	}

	// 1 = Freitextfrage (Lösung enthält "#"), 0 = Multiple Choice
	protected int isQuestionFreitext(Question question) {
		// Returns 1 when the solution contains "#", which separates the expected values of the
		// input fields, e.g. "12#34" for two fields; any other solution, such as "010", is
		// multiple choice (0).
		int type = 0;
		String loesung = question.getLoesung();

		if (loesung.contains("#")) {
			type = 1;
		}
		return type;
	}

	/**
	 * The first two checkboxes and texts are made visible every time because the same views are
	 * reused for each question; the third only for three-answer questions.
	 */
	protected void displayHideAnswers(Question question) {
		cbAnswer[0].setVisibility(View.VISIBLE);
		tvAnswer[0].setVisibility(View.VISIBLE);
		cbAnswer[1].setVisibility(View.VISIBLE);
		tvAnswer[1].setVisibility(View.VISIBLE);
		if (question.getAnswerCount() == 3) {
			cbAnswer[2].setVisibility(View.VISIBLE);
			tvAnswer[2].setVisibility(View.VISIBLE);
		} else {
			cbAnswer[2].setVisibility(View.GONE);
			tvAnswer[2].setVisibility(View.GONE);
		}

	}

	/**
	 * Static grading used by the statistics and formatting methods. Multiple choice needs the
	 * whole user string to equal the solution, e.g. "011" against "011", so a partly correct
	 * choice counts as wrong. Free text compares each field exactly, without trimming or case
	 * folding; split drops trailing empty parts, so "12#" counts as a one-field solution. Any
	 * other type counts as wrong.
	 */
	public static boolean isAnswerCorrect(Question question) {
		boolean isCorrect = true;

		if (question.getType() == 0) {
			if (!question.getUserAnswer().equals(question.getLoesung())) {
				isCorrect = false;
			}
		} else if (question.getType() == 1) {
			String[] correctAnswer = question.getLoesung().split("#");
			if (correctAnswer.length == 1) {
				if (!correctAnswer[0].equals(question.getUserAnswerFreit1())) {
					isCorrect = false;
				}
			} else if (!correctAnswer[0].equals(question.getUserAnswerFreit1())
					|| !correctAnswer[1].equals(question.getUserAnswerFreit2())) {
				isCorrect = false;
			}
		} else
			isCorrect = false;

		return isCorrect;
	}

	/**
	 * While a test is running in a mode other than 0, only mode 1 redraws, and then only the
	 * user's own selection or typed text, without grading. Otherwise (mode 0, or any mode after
	 * the test ended) the header turns correct or wrong and each position is drawn in one of four
	 * states. Both paths read three characters of the user answer, so it must have three.
	 */
	protected void formatAnsweredQuestion(Question q)throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {

		String userAnswer = q.getUserAnswer();
		String loesung = q.getLoesung();


		if (getMode() != 0 && !isTestEnded()) {
			// im laufenden Test nur die Auswahl des Nutzers anzeigen
			if (getMode() == 1) {
				if (q.getType() == 0) {
					// user answer
					for (int i = 0; i < 3; i++) {

						// answer that has been checked
						String answerUser = Character.toString(userAnswer.charAt(i));

						if (answerUser.equals("1")) {
							cbAnswer[i].setButtonDrawable(R.drawable.checkbox_checked);
						} else
							cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal);
					}
				} else if (q.getType() == 1) {
					etAnswer1UserAnswer.setText(q.getUserAnswerFreit1());
					etAnswer2UserAnswer.setText(q.getUserAnswerFreit2());
				}
			}

		} else {

			if (q.getType() == 0) {

				if (isAnswerCorrect(q)) {
					mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_correct));
				} else {
					mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_wrong));
				}

				String answerUser;
				String answerLoesung;

				for (int i = 0; i < 3; i++) {

					// answer that has been checked
					answerUser = Character.toString(userAnswer.charAt(i));

					// Checked positions show correct or wrong by the solution flag; unchecked ones
					// show whether they should have been checked. Example: user "100" against
					// solution "110" gives checked-correct, unchecked-correct and unchecked-wrong.
					if (answerUser.equals("1")) {
						// get the correct answer
						answerLoesung = Character.toString(loesung.charAt(i));

						if (answerUser.equals(answerLoesung))
							cbAnswer[i].setButtonDrawable(R.drawable.checkbox_checked_correct);
						else
							cbAnswer[i].setButtonDrawable(R.drawable.checkbox_checked_wrong);

					} else {
						// correct answer that was not checked
						if (Character.toString(loesung.charAt(i)).equals("1"))
							cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal_correct);

						else
							// represents answer = 0
							cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal_wrong);
					}

				}

				llTextUserAnswer.setVisibility(View.GONE);
				llTextCorrectAnswer.setVisibility(View.GONE);

			} else {
				// Free text: the user's values stay in the inputs and the expected values from the
				// "#"-split solution are shown beneath them; a one-part solution hides the second
				// input and its expected value.
				if (isAnswerCorrect(q)) {
					mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_correct));
				} else {
					mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_wrong));
				}

				// display freitext user answer
				tvFreit1UserAnswer.setText(q.getFreit1());
				// Freitextfrage hat evtl. nur ein Eingabefeld
				tvFreit2UserAnswer.setText(q.getFreit2());
				tvFreit3UserAnswer.setText(q.getFreit3());

				etAnswer1UserAnswer.setText(q.getUserAnswerFreit1());
				etAnswer2UserAnswer.setText(q.getUserAnswerFreit2());

				String correctAnswer[] = q.getLoesung().split("#");

				if (correctAnswer.length == 1) {
					tvFreit2UserAnswer.setVisibility(View.GONE);
					etAnswer2UserAnswer.setVisibility(View.GONE);
					tvAnswer2CorrectAnswer.setVisibility(View.GONE);
				} else {
					// display second field correct answer
					tvFreit2UserAnswer.setVisibility(View.VISIBLE);
					etAnswer2UserAnswer.setVisibility(View.VISIBLE);
					tvAnswer2CorrectAnswer.setVisibility(View.VISIBLE);
					tvAnswer2CorrectAnswer.setText(correctAnswer[1]);
				}

				// display correct answer
				llTextCorrectAnswer.setVisibility(View.VISIBLE);
				tvFreit1CorrectAnswer.setText(q.getFreit1());
				tvFreit2CorrectAnswer.setText(q.getFreit2());
				tvFreit3CorrectAnswer.setText(q.getFreit3());
				tvAnswer1CorrectAnswer.setText(correctAnswer[0]);

			}

			// After the test has ended, the answer rows and boxes stop taking clicks.
			if (isTestEnded())
				disableAnswers();

		}

	}

	/**
	 * Makes rows and checkboxes non-clickable; nothing in this class makes them clickable again,
	 * and enableBoxes only changes the enabled state.
	 */
	protected void disableAnswers() {
		// antworten sperren
		for (int i = 0; i < 3; i++) {
			llAnswer[i].setClickable(false);
			cbAnswer[i].setClickable(false);
		}

	}

	/**
	 * Greys out the checkboxes without changing their checked state or drawable.
	 */
	protected void disableBoxes() {
		for (int i = 0; i < 3; i++) {
			cbAnswer[i].setEnabled(false);
		}

	}

	protected void enableBoxes() {
		for (int i = 0; i < 3; i++) {
			cbAnswer[i].setEnabled(true);
		}
	}

	/**
	 * Puts the widgets back to the unanswered look before a question is shown; both learn-category
	 * branches do the same work. Multiple choice clears all three boxes, free text shows the input
	 * area and hides the expected values, and the user answer stored in the question is left
	 * untouched.
	 */
	protected void resetFields(Question question) {

		if (question.getType() != 1) {

			if (getLearnCategory() == 0) {
				// when we move from one question to the other we set the answer
				// boxes back to their default state
				for (int i = 0; i < 3; i++) {
					cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal);
					cbAnswer[i].setChecked(false);
				}

				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox));

			} else {
				for (int i = 0; i < 3; i++) {
					cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal);
					cbAnswer[i].setChecked(false);
				}

				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox));

			}
		} else {

			if (getLearnCategory() == 0) {
				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox));

				llTextUserAnswer.setVisibility(View.VISIBLE);
				llTextCorrectAnswer.setVisibility(View.GONE);

			} else {
				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox));

				llTextUserAnswer.setVisibility(View.VISIBLE);
				llTextCorrectAnswer.setVisibility(View.GONE);

			}
		}

		if (isTestEnded())
			disableAnswers();
	}

	/**
	 * Linear search returning the first question with the given row id, or null if none.
	 */
	protected Question getQuestionbyID(List<Question> l, long id) {
		Question q = null;

		for (Question question : l) {
			if (question.getRowId() == id) {
				q = question;
				break;
			}
		}

		return q;
	}

	/**
	 * The user answer holds one '0'/'1' character per position and answerPos is 1-based, so
	 * selecting 2 in "000" gives "010" and deselecting it gives "000" again. The string must be
	 * non-null and at least answerPos long.
	 */
	protected void selectAnswer(final Question q, int answerPos, boolean checked) {

		String userAnswer = q.getUserAnswer();
		if (checked) {

			StringBuilder userAnswerStr = new StringBuilder(userAnswer);
			userAnswerStr.setCharAt(answerPos - 1, '1');
			q.setUserAnswer(userAnswerStr.toString());
		} else {
			// unselected the 1 kommt in eine 0
			StringBuilder userAnswerStr = new StringBuilder(userAnswer);
			userAnswerStr.setCharAt(answerPos - 1, '0');
			q.setUserAnswer(userAnswerStr.toString());
		}

	}

	/**
	 * @param clickEvent
	 *            1 = Klick auf die Antwortzeile, 2 = Klick auf die Checkbox
	 * @param answerPos
	 *            von 1 bis 3; checked state abrufen und checkbox badge
	 *            updaten
	 */
	protected void clickAnswer(final int clickEvent, int answerPos) {

		// A row click forwards to the checkbox with performClick, which toggles it and also fires
		// its listener, so onClick runs clickAnswer(2, ...) for the same position before this call
		// continues; both runs record the same state.
		if (clickEvent == 1) {
			cbAnswer[answerPos - 1].performClick();
		}

		// The state is read after any toggle, so the drawable and the stored answer follow the
		// checkbox.
		if (cbAnswer[answerPos - 1].isChecked()) {

			cbAnswer[answerPos - 1].setButtonDrawable(R.drawable.checkbox_checked);
			selectAnswer(currentQuestion, answerPos, true);
		} else {

			cbAnswer[answerPos - 1].setButtonDrawable(R.drawable.checkbox_normal);
			selectAnswer(currentQuestion, answerPos, false);
		}

	}

	/**
	 * Unchecks all three boxes and restores the plain drawable without touching any stored answer.
	 */
	protected void resetBoxes() {

		for (int i = 0; i < 3; i++) {

			cbAnswer[i].setChecked(false);
			cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal);
		}

	}

	// checkbox state aus mAnswers der aktuellen Frage setzen
	protected void setAnswerBoxes() {

		for (int i = 0; i < 3; i++) {

			if (mAnswers[mCurrentQuestionIndex][i + 1] == 1) {
				cbAnswer[i].setButtonDrawable(R.drawable.checkbox_checked);
				cbAnswer[i].setChecked(true);
			} else {
				cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal);
				cbAnswer[i].setChecked(false);
			}

		}

	}

	protected int getMode() {
		return mode;
	}

	protected void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Picks limit distinct positions at random. When the pool has no more ids than limit it
	 * returns ids itself, unshuffled, so callers may get fewer than limit ids and must size by the
	 * returned length.
	 */
	public long[] getRandomQuestion(long[] ids, int limit) {
		if (ids.length <= limit)

			return ids;
		else {
			long[] qIds = new long[limit];

			Random randomizer = new Random();
			int index = 0;

			String pickedValue = "";

			while (index < limit) {
				int nb = randomizer.nextInt(ids.length);

				// make sure we dont pick a question that was already picked in
				// this iteration
				String txtValue = "|" + Integer.toString(nb) + "|";

				// Each drawn index is stored as "|n|" in pickedValue, so "|1|" cannot match inside
				// "|12|"; e.g. with "|3||7|" picked, a draw of 3 is rejected and drawn again.
				// Distinct positions still yield repeated ids if ids itself has repeats.
				if (!pickedValue.contains(txtValue)) {
					pickedValue += txtValue;
					qIds[index] = ids[nb];
					index++;
				}
			}

			return qIds;
		}

	}

	// hängt die ids ab Position mArrayIndex an das Array an
	protected long[] concatQuestion(long[] questionIds, long[] idsToAppend) {
		// Works in place: the ids are written into questionIds starting at mArrayIndex, and
		// mArrayIndex is advanced. Callers reset mArrayIndex to 0 before the first call and size
		// the target to hold everything they append.

		// concat
		for (int i = 0; i < idsToAppend.length; i++) {
			// Example: with mArrayIndex at 3 and two ids to append, they land at positions 3 and 4
			// and mArrayIndex ends at 5; a target too small throws ArrayIndexOutOfBoundsException.
			questionIds[mArrayIndex] = idsToAppend[i];
			mArrayIndex++;
		}

		return questionIds;
	}

	/**
	 * Counts the questions whose isAnswered is false; an empty list gives 0.
	 */
	protected int notAnsweredCount(ArrayList<Question> q) {

		int notAnsweredQuestions = 0;

		for (Question question : q) {
			if (!question.isAnswered())
				notAnsweredQuestions++;
		}
		return notAnsweredQuestions;
	}

	/**
	 * Asks for confirmation before submitting, and the text includes the number of unanswered
	 * questions when there are any. The dialog cannot be cancelled with back or an outside touch,
	 * so the user must pick yes or no.
	 */
	protected void displayAbgabeDialog(int nonAttemptedAnz) {
		String message;
		if (nonAttemptedAnz > 0) {
			message = getString(R.string.end_test_text1) + " " + nonAttemptedAnz + " " + getString(R.string.end_test_text2);
		} else
			message = getString(R.string.end_test_text3);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set dialog message
		alertDialogBuilder.setMessage(message).setCancelable(false)
				.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked
						setTestEnded(true);
						// Yes sets the static test-ended flag, stops the timer, which must not be
						// null here, and opens the result overview.
						timer.cancel();

						showResultOverview(getMode());
					}
				}).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// do nothing
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	/**
	 * Static, so the flag is shared by every instance and keeps its value between activities until
	 * it is set again.
	 */
	public static boolean isTestEnded() {
		return testEnded;
	}

	public static void setTestEnded(boolean testEnded) {
		BaseQuestionActivity.testEnded = testEnded;
	}

	/**
	 * Box number compared with Question.getBox in displayData under learn category 0.
	 */
	public static int getLearnBox() {
		return learnBox;
	}

	public static void setLearnBox(int learnBox) {
		BaseQuestionActivity.learnBox = learnBox;
	}

	// bestanden mit höchstens 10 Fehlerpunkten und weniger als zwei falschen 5-Punkte-Fragen
	protected boolean isTestPassed(ArrayList<Question> list) {
		// Example: wrong questions worth 5, 3 and 2 give 10 points with one wrong five-pointer and
		// pass; two wrong five-pointers give 10 points and fail; 11 points fail whatever the mix.
		int wrongFivePointQuestions = 0;

		for (Question question : list) {
			if (!isAnswerCorrect(question) && question.getPunkte() == 5)
				wrongFivePointQuestions++;
		}

		boolean fewWrongFivePointQuestions = wrongFivePointQuestions < 2;

		if (getTestWrongPoints(list) <= 10)
			return fewWrongFivePointQuestions;
		else
			return false;
	}

	/**
	 * Sums the points of every question isAnswerCorrect rejects, e.g. wrong 5-, 3- and 2-point
	 * questions give 10.
	 */
	protected int getTestWrongPoints(ArrayList<Question> list) {
		int wrongPoints = 0;

		for (Question question : list) {
			if (!isAnswerCorrect(question))
				wrongPoints += question.getPunkte();
		}
		return wrongPoints;
	}

	/**
	 * Splits the list into three counts stored under the keys notAnswered, correctAnswered and
	 * wrongAnswered; unlike the pass check, unanswered questions are kept out of the wrong count.
	 */
	protected Hashtable<String, Integer> getQuestionListStats(ArrayList<Question> list) {
		Hashtable<String, Integer> stats = new Hashtable<String, Integer>();
		int notAnswered = 0;
		int correctAnswered = 0;
		int wrongAnswered = 0;

		for (Question question : list) {
			if (!question.isAnswered())
				notAnswered++;
			else if (isAnswerCorrect(question))
				correctAnswered++;
			else
				wrongAnswered++;
		}

		stats.put("notAnswered", notAnswered);
		stats.put("correctAnswered", correctAnswered);
		stats.put("wrongAnswered", wrongAnswered);

		return stats;
	}

	// Position der Frage in der Liste anhand des amtlichen Codes, sonst -1
	protected int getQuestionIndex(ArrayList<Question> list, Question question) {
		// Matches by amtlich code, not identity, so an equal copy of a question is still found;
		// the first match wins.
		int index = 0;

		for (Question q : list) {
			if (q.getAmtlich().equals(question.getAmtlich()))
				return index;
			index++;
		}
		return -1;
	}

	/**
	 * Public static and read by displayData, the menu listener and the note dialog; values handled
	 * here are 0 (learn-box rules), 1 (questions leave the list when unbookmarked) and 2
	 * (questions leave the list when their note is cleared).
	 */
	public static int getLearnCategory() {
		return learnCategory;
	}

	public static void setLearnCategory(int learnCategory) {
		BaseQuestionActivity.learnCategory = learnCategory;
	}

	private static boolean testEnded = false;

	private static int learnBox;

	public static int learnCategory;

	/**
	 * Returns true as soon as an id repeats, since Set.add returns false for an id already
	 * present; empty or single-element arrays give false.
	 */
	protected boolean hasDuplicates(long[] array) {
		Set<Long> set = new HashSet<Long>();

		for (long a : array) {
			if (!set.add(a)) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Builds a 30-question exam: 6 two-point, 8 three-point, 6 four-point and 10 five-point
	 * questions, two of them video questions. The two video picks are read first and each lowers
	 * the quota of its point value, e.g. videos worth 3 and 5 leave 6, 7, 6 and 9 to draw, so the
	 * total stays 30. The groups and the videos are concatenated in that order and then shuffled.
	 */
	protected long[] getTestQuestions() {

		long[] questionIds = new long[30]; // max questions in an exam
		int twoPoints = 6;
		int threePoint = 8;
		int fourPoint = 6;
		int fivePoint = 10;
		long[] videoQuestions = getRandomQuestion(mDbAdapter.getVideoQuestionIDs(), 2);

		// the picked video questions reduce the number of questions of
		// their point category
		for (int i = 0; i <= 1; i++) {
			// Each video id is fetched to read its points; a value outside 2 to 5 changes no
			// quota.
			Cursor c = mDbAdapter.fetch(videoQuestions[i]);
			int point = c.getInt(c.getColumnIndex(Const.getDBColumns().get("KEY_PUNKTE")));

			if (point == 2)
				twoPoints--;
			else if (point == 3)
				threePoint--;
			else if (point == 4)
				fourPoint--;
			else if (point == 5)
				fivePoint--;

			c.close();
		}

		long[] twoPointQuestions = getRandomQuestion(mDbAdapter.getQuestionbyPoints(2), twoPoints);
		long[] threePointQuestions = getRandomQuestion(mDbAdapter.getQuestionbyPoints(3), threePoint);
		long[] fourPointQuestions = getRandomQuestion(mDbAdapter.getQuestionbyPoints(4), fourPoint);
		long[] fivePointQuestions = getRandomQuestion(mDbAdapter.getQuestionbyPoints(5), fivePoint);

		questionIds = concatQuestion(questionIds, twoPointQuestions);
		questionIds = concatQuestion(questionIds, threePointQuestions);
		questionIds = concatQuestion(questionIds, fourPointQuestions);
		questionIds = concatQuestion(questionIds, fivePointQuestions);
		questionIds = concatQuestion(questionIds, videoQuestions);
		questionIds = shuffleArray(questionIds);

		return questionIds;
	}

	/**
	 * Exam set drawn per chapter and point value: up to 8 ids from chapter 1, 6 from chapter 2, 3
	 * from chapter 3, 2 from chapter 4, 1 from chapter 5 and 10 from chapter 6, 30 in all, joined
	 * in chapter order without a final shuffle. Pools smaller than a request return fewer ids.
	 */
	protected long[] getQuestionIds() {
		long[] chapter1Ids = getIdsChapter1();
		long[] chapter2Ids = getIdsChapter2();
		long[] chapter3Ids = getIdsChapter3();
		long[] chapter4Ids = getIdsChapter4();
		long[] chapter5Ids = getIdsChapter5();
		long[] chapter6Ids = getIdsChapter6();

		return getIdsAllChapter(chapter1Ids, chapter2Ids, chapter3Ids, chapter4Ids, chapter5Ids, chapter6Ids);
	}

	/**
	 * Picks a fixed number of random questions per point value from
	 * chapter 1.
	 */
	protected long[] getIdsChapter1() {
		// Draws from the same pool are independent, e.g. the one-pick and two-pick three-point
		// draws, so the same id can appear in both; hasDuplicates can detect such an array.
		// Chapter 1 yields 3 three-point, 2 four-point and 3 five-point ids.
		long[] idsChapter1_3P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("1",3), 1);
		long[] idsChapter1_3P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("1",3), 2);
		long[] idsChapter1_4P = getRandomQuestion(mDbAdapter.getTestQuestionsIds("1",4), 1);
		long[] idsChapter1_4P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("1",4), 1);
		long[] idsChapter1_5P = getRandomQuestion(mDbAdapter.getTestQuestionsIds("1",5), 1);
		long[] idsChapter1_5P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("1",5), 2);
		long[] result = new long[idsChapter1_3P1.length + idsChapter1_3P2.length + idsChapter1_4P.length +
				idsChapter1_4P2.length + idsChapter1_5P.length + idsChapter1_5P2.length];

		// Reset before appending, so this builder fills its own result array from slot 0.
		mArrayIndex = 0;

		result = concatQuestion(result, idsChapter1_3P1);
		result = concatQuestion(result, idsChapter1_3P2);
		result = concatQuestion(result, idsChapter1_4P);
		result = concatQuestion(result, idsChapter1_4P2);
		result = concatQuestion(result, idsChapter1_5P);
		result = concatQuestion(result, idsChapter1_5P2);

		return result;
	}

	protected long[] getIdsChapter2() {
		// Chapter 2: 2 five-point, 1 four-point, 1 three-point and 2 two-point ids.
		long[] idsChapter2_5P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("2",5), 1);
		long[] idsChapter2_5P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("2",5), 1);
		long[] idsChapter2_4P = getRandomQuestion(mDbAdapter.getTestQuestionsIds("2",4), 1);
		long[] idsChapter2_3P = getRandomQuestion(mDbAdapter.getTestQuestionsIds("2",3), 1);
		long[] idsChapter2_2P = getRandomQuestion(mDbAdapter.getTestQuestionsIds("2",2), 2);
		long[] result = new long[idsChapter2_5P1.length + idsChapter2_5P2.length + idsChapter2_4P.length +
				idsChapter2_3P.length + idsChapter2_2P.length];

		mArrayIndex = 0;

		result = concatQuestion(result, idsChapter2_5P1);
		result = concatQuestion(result, idsChapter2_5P2);
		result = concatQuestion(result, idsChapter2_4P);
		result = concatQuestion(result, idsChapter2_3P);
		result = concatQuestion(result, idsChapter2_2P);

		return result;
	}

	protected long[] getIdsChapter3() {
		// Chapter 3 gives only five-point questions, 3 in all.
		long[] idsChapter3_5P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("3",5), 2);
		long[] idsChapter3_5P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("3",5), 1);
		long[] result = new long[idsChapter3_5P1.length + idsChapter3_5P2.length];

		mArrayIndex = 0;

		result = concatQuestion(result, idsChapter3_5P1);
		result = concatQuestion(result, idsChapter3_5P2);

		return result;
	}

	protected long[] getIdsChapter4() {
		// Chapter 4: two separate one-id draws from the three-point pool.
		long[] idsChapter4_3P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("4",3), 1);
		long[] idsChapter4_3P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("4",3), 1);

		long[] result = new long[idsChapter4_3P1.length + idsChapter4_3P2.length];

		mArrayIndex = 0;

		result = concatQuestion(result, idsChapter4_3P1);
		result = concatQuestion(result, idsChapter4_3P2);

		return result;
	}

	protected long[] getIdsChapter5() {
		// Chapter 5 contributes a single three-point question, so no concatenation is needed.
		return getRandomQuestion(mDbAdapter.getTestQuestionsIds("5",3), 1);
	}

	protected long[] getIdsChapter6() {
		// Chapter 6: 3 two-point, 2 five-point, 2 four-point and 3 three-point ids, appended in
		// the order listed below.
		long[] idsChapter6_2P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",2), 1);
		long[] idsChapter6_2P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",2), 2);
		long[] idsChapter6_5P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",5), 1);
		long[] idsChapter6_5P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",5), 1);
		long[] idsChapter6_4P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",4), 1);
		long[] idsChapter6_4P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",4), 1);
		long[] idsChapter6_3P1 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",3), 2);
		long[] idsChapter6_3P2 = getRandomQuestion(mDbAdapter.getTestQuestionsIds("6",3), 1);

		long[] result = new long[idsChapter6_2P1.length + idsChapter6_2P2.length + idsChapter6_4P1.length +
				idsChapter6_4P2.length + idsChapter6_5P1.length + idsChapter6_5P2.length +
				idsChapter6_3P1.length + idsChapter6_3P2.length];

		mArrayIndex = 0;

		result = concatQuestion(result, idsChapter6_2P1);
		result = concatQuestion(result, idsChapter6_2P2);
		result = concatQuestion(result, idsChapter6_5P1);
		result = concatQuestion(result, idsChapter6_5P2);
		result = concatQuestion(result, idsChapter6_4P1);
		result = concatQuestion(result, idsChapter6_4P2);
		result = concatQuestion(result, idsChapter6_3P1);
		result = concatQuestion(result, idsChapter6_3P2);

		return result;
	}

	/**
	 * Concat questions from each chapter and return 
	 * the final result adding them in order the first on top of the other
	 */
	protected long[] getIdsAllChapter(long[] idsChapter1, long[] idsChapter2,
									  long[] idsChapter3, long[] idsChapter4,
									  long[] idsChapter5, long[] idsChapter6) {
		// Sized to the exact total so concatQuestion fills it completely; with full pools this is
		// 8 + 6 + 3 + 2 + 1 + 10 = 30.
		long[] result = new long[idsChapter1.length + idsChapter2.length + idsChapter3.length +
				idsChapter4.length + idsChapter5.length + idsChapter6.length];

		mArrayIndex = 0;

		result = concatQuestion(result,idsChapter1);
		result = concatQuestion(result,idsChapter2);
		result = concatQuestion(result,idsChapter3);
		result = concatQuestion(result,idsChapter4);
		result = concatQuestion(result,idsChapter5);
		result = concatQuestion(result,idsChapter6);

		return result;
	}

	/**
	 * Requests an interstitial asynchronously; the callback stores the ad in the static field or
	 * clears it on failure, and until then displayInterstitial finds nothing to show.
	 */
	protected void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this,
				"ca-app-pub-0000000000000000/0000000000",
				adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						Log.i("Interstitial", "onAdLoaded");
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Handle the error
						Log.i("Interstitial", loadAdError.getMessage());
						mInterstitialAd = null;
					}
				});
	}

	/**
	 * Shows the loaded ad if there is one; the content callback clears the static reference as
	 * soon as it is shown, so another loadInterstitial is needed before the next ad. Without a
	 * loaded ad it only logs.
	 */
	protected void displayInterstitial() {
		if (mInterstitialAd != null) {
			mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					// Called when fullscreen content is dismissed.
					Log.d("Interstitial", "The ad was dismissed.");
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					// Called when fullscreen content failed to show.
					Log.d("Interstitial", "The ad failed to show.");
				}

				@Override
				public void onAdShowedFullScreenContent() {
					// Called when fullscreen content is shown.
					// Make sure to set your reference to null so you don't
					// show it a second time.
					mInterstitialAd = null;
					Log.d("Interstitial", "The ad was shown.");
				}
			});

			mInterstitialAd.show(this);
		}
		else {
			Log.d("Interstitial", "The interstitial ad wasn't ready yet.");
		}
	}

}
