package com.zenvatro.learning_car.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.bean.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Ships a prebuilt database in assets. On first creation it copies that file into place. On a
 * version change it saves the user's marks, boxes and notes, copies the asset again, and writes
 * them back.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the next open call onUpgrade, which replaces the whole database
	 * with the asset copy.
	 */
	private static final int DATABASE_VERSION = 34;

	private static String DB_PATH = Const.DB_DIR + Const.DB_NAME;
	private static String OLD_DB_PATH = Const.DB_DIR + "old_" + Const.DB_NAME;

	private SQLiteDatabase db;
	private Context mContext;

	private boolean createDatabase = false;
	private boolean upgradeDatabase = false;

	protected QuestionsDbAdapter mDbAdapterPrev;
	protected QuestionsDbAdapter mDbAdapterPrevOld;
	protected QuestionsDbAdapter mDbAdapterPrevNew;
	protected QuestionsDbAdapter mDbAdapterOld;
	protected QuestionsDbAdapter mDbAdapterNew;
	ArrayList<Question> markedQuestionsList;
	ArrayList<Question> boxNEOneQuestionsList;
	ArrayList<Question> notesQuestionsList;

	private int dbOldVersion;
	private int dbNewVersion;

	public DatabaseHelper(Context context) {
		super(context, Const.DB_NAME, null, DATABASE_VERSION); //context, name, factory, version
		this.mContext = context;
	}

	/**
	 * Creates a new empty database or opens existing.
	 * */
	public void initializeDataBase() {
		// Opening runs onCreate or onUpgrade, and those only set flags. The file is copied here,
		// after the open has returned, because copyDataBase closes the helper and overwrites the
		// file.
		getWritableDatabase();

		if (createDatabase) {
			try {
				this.copyDataBase();
			} catch (IOException e) {
				// A failed first copy leaves no usable database, so it is turned into an unchecked
				// Error.
				throw new Error("Error copying database");
			}
		}
		else if (upgradeDatabase) {
			this.updateDB();
		}
	}

	private void updateDB() {
		/** version < 23 the old database update procedure
		 * for version 23 and higher the new one
		 */
		if (dbOldVersion < 23) {			
			mDbAdapterPrev = new QuestionsDbAdapter(db, "questions");

			try {
				markedQuestionsList = getQuestionList(
						mDbAdapterPrev.getMarkedQuestionIDs(), 
						mDbAdapterPrev);

				boxNEOneQuestionsList = getQuestionList(
						mDbAdapterPrev.getQuestionsBoxNEOne(), 
						mDbAdapterPrev);

				notesQuestionsList = getQuestionList(
						mDbAdapterPrev.getNotesQuestionIDs(), 
						mDbAdapterPrev);

			} catch (Exception e) {
				// Any list left null here makes its loop in copySavedDataToNewDB throw, and that
				// catch swallows it, so this kind of data is not carried over.
				e.printStackTrace();
			}		
		} else {
			mDbAdapterPrevOld = new QuestionsDbAdapter(db, "questions_old");
			mDbAdapterPrevNew = new QuestionsDbAdapter(db, "questions_new");

			long[] markedQuestionsIDsOld = mDbAdapterPrevOld.getMarkedQuestionIDs();
			long[] markedQuestionsIDsNew = mDbAdapterPrevNew.getMarkedQuestionIDs();
			QuestionsDbAdapter dbAdapterMarked;
			
			// The new table wins whenever it returns ids. The old table is used only when the new
			// one returns null. If both are null the list stays null.
			if (markedQuestionsIDsNew != null) {
				dbAdapterMarked = mDbAdapterPrevNew;
				markedQuestionsIDsOld = markedQuestionsIDsNew;
			} else {
				dbAdapterMarked = mDbAdapterPrevOld;
			}
			
			if (markedQuestionsIDsOld != null) {				
				markedQuestionsList = getQuestionList(markedQuestionsIDsOld, dbAdapterMarked);
			}

			long[] boxNEOneIDsOld = mDbAdapterPrevOld.getQuestionsBoxNEOne();
			long[] boxNEOneIDsNew = mDbAdapterPrevNew.getQuestionsBoxNEOne();
			QuestionsDbAdapter dbAdapterBox;
			
			if (boxNEOneIDsNew != null) {
				dbAdapterBox = mDbAdapterPrevNew;
				boxNEOneIDsOld = boxNEOneIDsNew;
			} else {
				dbAdapterBox = mDbAdapterPrevOld;
			}
			
			if (boxNEOneIDsOld != null) {
				boxNEOneQuestionsList = getQuestionList(boxNEOneIDsOld, dbAdapterBox);
			}

			long[] notesQuestionsIDsOld = mDbAdapterPrevOld.getNotesQuestionIDs();
			long[] notesQuestionsIDsNew = mDbAdapterPrevNew.getNotesQuestionIDs();
			QuestionsDbAdapter dbAdapterNotes;
			
			if (notesQuestionsIDsNew != null) {
				dbAdapterNotes = mDbAdapterPrevNew;
				notesQuestionsIDsOld = notesQuestionsIDsNew;
			} else {
				dbAdapterNotes = mDbAdapterPrevOld;
			}
			
			if (notesQuestionsIDsOld != null) {
				notesQuestionsList = getQuestionList(notesQuestionsIDsOld, dbAdapterNotes);
			}
		}

		// The previous file is kept as old_<name> until the fresh copy is in place.
		File dbFile = mContext.getDatabasePath(Const.DB_NAME);
		File oldDbFile = mContext.getDatabasePath("old_" + Const.DB_NAME);
		try {		
			// Order matters: the user data was read into memory above, before the file is moved
			// aside and replaced. It is written back only after the fresh copy exists.
			close();
			dbFile.renameTo(oldDbFile);
			mContext.deleteDatabase(Const.DB_NAME);
			copyDataBase();
			copySavedDataToNewDB();
			mContext.deleteDatabase("old_" + Const.DB_NAME);
		}
		catch(IOException e){
			e.printStackTrace();
			// A failed copy puts the previous file back with its old version, so that the user's
			// data stays and the next open upgrades again.
			oldDbFile.renameTo(dbFile);
			SQLiteDatabase previous = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			previous.setVersion(dbOldVersion);
			previous.close();
		}
	}

	private void copySavedDataToNewDB() {
		SQLiteDatabase dbInner  = getWritableDatabase();
		mDbAdapterOld = getDbAdapter(dbInner, "questions_old");
		mDbAdapterNew = getDbAdapter(dbInner, "questions_new");

		try {
			// Rows are matched by amtlich because row ids in the fresh copy need not equal the old
			// ones. Only the first match, [0], is updated; a table without a match is skipped for
			// that question. An exception ends the rest of this loop but not the following ones.
			for(Question question:markedQuestionsList){
				long[] rowIDOld = mDbAdapterOld.getRowIDfromAmtlich(question.getAmtlich(), "questions_old");
				long[] rowIDNew = mDbAdapterNew.getRowIDfromAmtlich(question.getAmtlich(), "questions_new");
				if (rowIDOld != null) mDbAdapterOld.changeMarked(rowIDOld[0], 1);
				if (rowIDNew != null) mDbAdapterNew.changeMarked(rowIDNew[0], 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			for(Question question:boxNEOneQuestionsList){
				long[] rowIDOld = mDbAdapterOld.getRowIDfromAmtlich(question.getAmtlich(), "questions_old");
				long[] rowIDNew = mDbAdapterNew.getRowIDfromAmtlich(question.getAmtlich(), "questions_new");
				// The box value saved from the previous database is applied to both tables.
				if (rowIDOld != null) mDbAdapterOld.changeBox(rowIDOld[0], question.getBox());
				if (rowIDNew != null) mDbAdapterNew.changeBox(rowIDNew[0], question.getBox());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			for(Question question:notesQuestionsList){
				long[] rowIDOld = mDbAdapterOld.getRowIDfromAmtlich(question.getAmtlich(), "questions_old");
				long[] rowIDNew = mDbAdapterNew.getRowIDfromAmtlich(question.getAmtlich(), "questions_new");
				if (rowIDOld != null) mDbAdapterOld.updateNote(rowIDOld[0], question.getNotiz());
				if (rowIDNew != null) mDbAdapterNew.updateNote(rowIDNew[0], question.getNotiz());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {
		//Close the SQLiteOpenHelper before its database file is overwritten
		close();

		//Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(Const.DB_NAME);

		// Path to the just created empty db
		String outFileName = mContext.getDatabasePath(Const.DB_NAME).getPath();
		
		//Open the empty db as the output stream; if that fails, the input is closed
		OutputStream myOutput;
		try {
			myOutput = new FileOutputStream(outFileName);
		} catch (IOException e) {
			myInput.close();
			throw e;
		}

		//Transfer bytes from the input file to the output file
		FileHelper.copyFile(myInput, myOutput);

		//Open the copied database once and close it again
		getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only records the request. The copy is made in initializeDataBase once the open has
		// finished.
		this.db = db;
		createDatabase = true;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		upgradeDatabase = true;
		this.db = db;
		// dbOldVersion picks which table layout updateDB reads from.
		this.dbOldVersion = oldVersion;
		this.dbNewVersion = newVersion;
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

	protected ArrayList<Question> getQuestionList(long[] ids, 
			QuestionsDbAdapter dbAdapter) {

		ArrayList<Question> questionsList = new ArrayList<Question>();

		// Null ids give an empty list, not null.
		if(ids != null) {
			Cursor preCursor = dbAdapter.getQuestionList(ids);

			if (preCursor != null && preCursor.moveToFirst()) {
				do {
					questionsList.add(getQuestionObject(preCursor));
				} while (preCursor.moveToNext());
			}

			preCursor.close();
		}

		return questionsList;
	}

	public Question getQuestionObject(Cursor cursor) {
		// The cursor must contain every column listed below. Column names come from
		// Const.getDBColumns().
		int rowId = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID")));
		int box = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_BOX")));
		int kapitel = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_KAPITEL")));
		String amtlich = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_AMTLICH")));
		int punkte = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_PUNKTE")));
		String titel = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_TITLE")));
		String untertitel = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_UNTERTITEL")));
		String a1 = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A1")));
		String a2 = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A2")));
		String a3 = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_A3")));
		String freit_a1 = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FREIT1")));
		String freit_a2 = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FREIT2")));
		String freit_a3 = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FREIT3")));
		String loesung = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_LOESUNG")));
		String bild = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_BILD")));
		String film = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_FILM")));
		int dateigroesse = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_DATEIGROESSE")));
		int markiert = cursor.getInt(cursor.getColumnIndex(Const.getDBColumns().get("KEY_MARKIERT")));
		String notiz = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_NOTIZ")));
		String gueltig_ab = cursor.getString(cursor.getColumnIndex(Const.getDBColumns().get("KEY_GUELTIG_AB")));

		Question question = new Question();	
		question.setRowId(rowId);
		question.setBox(box);
		question.setKapitel(kapitel);
		question.setAmtlich(amtlich);
		question.setPunkte(punkte);
		question.setTitel(titel);
		question.setUntertitel(untertitel);
		question.setA1(a1);
		question.setA2(a2);
		question.setA3(a3);
		question.setFreit1(freit_a1);
		question.setFreit2(freit_a2);
		question.setFreit3(freit_a3);
		question.setLoesung(loesung);
		question.setBild(bild);
		question.setFilm(film);
		question.setDateigroesse(dateigroesse);
		question.setMarkiert(markiert);
		question.setNotiz(notiz);
		question.setGueltig_ab(gueltig_ab);

		return question;
	}

	protected QuestionsDbAdapter getDbAdapter(SQLiteDatabase  db, String tableName) {
		// Stays null if the constructor throws. The loops in copySavedDataToNewDB then fail, and
		// their catch handles it.
		QuestionsDbAdapter dbAdapter = null;
		try {
			dbAdapter = new QuestionsDbAdapter(db, tableName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dbAdapter;
	}
}
