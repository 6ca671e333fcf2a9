/*
 * Reads and updates one question table, named at construction, and also touches the Settings and
 * Fahrschulen tables. Most lookups come in pairs: a Cursor method selects the row-id column,
 * through the inherited fetchAll or through rawQuery, and a matching long[] method drains that
 * cursor into an array of row ids, returning null when nothing matches. Writes go through the
 * inherited update and updateAll keyed by row id, or through execSQL. Column names come either
 * from Const.getDBColumns() lookups or are written literally, such as punkte, film, box, kapitel,
 * markiert and notiz. In the chapter-based methods, chapter "0" stands for every chapter, except
 * in getTestQuestions.
 */
package com.zenvatro.learning_car.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.bean.Fahrschule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class QuestionsDbAdapter extends BaseDbAdapter {

	private DatabaseHelper dbHelper;
	private static final String WHERE_CONNECTOR = "WHERE";
	private static final String AND_CONNECTOR = "AND";
	/**
	 * The same database instance handed to the superclass, kept here for rawQuery, execSQL and
	 * compiled statements that the inherited helpers do not cover.
	 */
	private SQLiteDatabase database;

	public QuestionsDbAdapter(SQLiteDatabase sqLiteDatabaseInstance,
			String tableName) {
		super(sqLiteDatabaseInstance);

		// Must be set before any query runs, because the query builders read the table name back
		// through getTableName().
		setTableName(tableName);
		database = sqLiteDatabaseInstance;
	}

	/**
	 * Stores the note for one row and returns the inherited update's result. Clearing a note to
	 * null drops the row from getIdsByNotes, which filters on notiz is not null; an empty string
	 * would still count as a note.
	 */
	public boolean updateNote(long rowId, String note) {

		ContentValues contentValues = new ContentValues();
		contentValues.put(Const.getDBColumns().get("KEY_NOTIZ"), note);
		return super.update(rowId, contentValues);
	}

	/**
	 * Only the table name is concatenated into the SQL; the amtlich value is bound as a parameter.
	 * Returns null when no row matches or when the result has no row-id column.
	 */
	public long[] getRowIDfromAmtlich(String amtlich, String tableName) {

		long[] rowIds = null;
		int i = 0;

		String selectQuery = "SELECT * FROM " + tableName
				+ " where amtlich = ?";
		Cursor cursor = database.rawQuery(selectQuery, new String[] { amtlich });

		if (cursor != null && cursor.getCount() > 0) {
			// The array is sized from getCount() and filled in cursor order. The cursor starts
			// before the first row, so the first moveToNext() lands on row one. For example, two
			// matching rows give an array of length 2.
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public boolean changeBox(long rowId, int boxNumber) {

		// The fetch is used only to test that a cursor comes back; its contents are never read.
		// The box is then written as text, so box 3 is stored as "3".
		Cursor cursor = fetch(rowId, new String[] { Const.getDBColumns().get("KEY_BOX") });
		if (cursor != null) {
			cursor.close();
			ContentValues contentValues = new ContentValues();
			contentValues.put(Const.getDBColumns().get("KEY_BOX"),
					Integer.toString(boxNumber));
			return super.update(rowId, contentValues);
		}
		return false;
	} // changeBox();

	/**
	 * Only the value 1 counts as marked, because getIdsByMarked filters on markiert = 1.
	 * resetMarkedQuestions clears the flag to NULL rather than 0.
	 */
	public boolean changeMarked(long rowId, int marked) {

		ContentValues contentValues = new ContentValues();
		contentValues.put(Const.getDBColumns().get("KEY_MARKIERT"),
				marked);
		return super.update(rowId, contentValues);
	} // changeMarked();

	public long[] getMarkedQuestionIDs() {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByMarked();
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public Cursor getIdsByPoints(int points) {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		// The points are formatted into a quoted literal, so 3 becomes punkte = '3' AND film =
		// 'nein'. Rows whose film value is not 'nein', including the 'ja' rows returned by
		// getIdsByVideo, are left out.
		String selection = String.format("punkte = '%s' AND film = '%s'",
				points, "nein");
		String[] selectionArg = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	} 

	public long[] getQuestionbyPoints(int points) {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByPoints(points);
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public Cursor getIdsByMarked() {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		String selection = String.format("markiert = 1");
		String[] selectionArg = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	} 

	public long[] getQuestionsBoxNEOne() {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsBoxNEOne();
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	/**
	 * Selects rows in any box except 1. A row whose box is NULL is also excluded, because
	 * comparing NULL with <> is never true in SQL.
	 */
	public Cursor getIdsBoxNEOne() {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		String selection = String.format("box <> 1");
		String[] selectionArg = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	} // getIdsBoxNEOne();

	public long[] getVideoQuestionIDs() {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByVideo();
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	} // getVideoQuestionIDs();

	public Cursor getIdsByVideo() {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		String selection = String.format("film = 'ja'");
		String[] selectionArg = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	}

	public long[] getTextQuestionIDs() {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByText();
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public Cursor getIdsByText() {

		// Unlike its sibling methods, this returns every column. The LIKE pattern matches any
		// loesung value that contains a '#' character. getTextQuestionIDs then needs the row-id
		// column to be present in the table, or it returns null.
		String selectQuery = "SELECT * FROM " + super.getTableName()
				+ " where loesung like '%#%'";
		return database.rawQuery(selectQuery, null);

	}

	public long[] getNotesQuestionIDs() {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByNotes();
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	} 

	public Cursor getIdsByNotes() {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		String selection = String.format("notiz is not null");
		String[] selectionArg = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	} 

	/**
	 * @param chapter
	 *            chapter, "0" for all chapters
	 * @return amount of found questions
	 */
	public long getCountByChapter(String chapter) {
		try {
			String query;
			SQLiteStatement statement;

			// Chapter "0" counts the whole table. Any other value is bound as the single parameter
			// of the WHERE clause.
			if (chapter.equals("0")) {
				query = String.format("SELECT count(*) FROM "
						+ super.getTableName());
				statement = database.compileStatement(query);
			} else {
				query = String.format("SELECT count(*) FROM "
						+ super.getTableName() + " WHERE "
						+ Const.getDBColumns().get("KEY_KAPITEL")
						+ "= ?");
				statement = database.compileStatement(query);
				statement.bindString(1, chapter);
			}

			// The inner finally closes the statement even if the query throws. The outer catch
			// turns any exception into -1, so -1 signals failure and 0 means no rows.
			try {
				return statement.simpleQueryForLong();
			} finally {
				statement.close();
			}
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * @param chapter
	 *            chapter, "0" for all chapters
	 * @param box
	 *            box
	 * @return amount of found questions
	 */
	public long getCountByChapterAndBox(String chapter, int box) {

		// The chapter is bound as a parameter, while the box number is formatted into the SQL. For
		// example, chapter "2" and box 3 give WHERE kapitel=? AND box=3, with "2" bound. Only
		// SQLiteDoneException is mapped to -1; other exceptions reach the caller.
		boolean isAll = chapter.equals("0");

		try {
			if (isAll) {
				String query = String.format(
						"SELECT count(*) FROM %s  WHERE %s='%s'",
						super.getTableName(),
						Const.getDBColumns().get("KEY_BOX"), box);
				try (SQLiteStatement statement = database.compileStatement(query)) {
					return statement.simpleQueryForLong();
				}
			} else {
				String query = String.format(
						"SELECT count(*) FROM %s  WHERE %s=? AND %s=%s",
						super.getTableName(),
						Const.getDBColumns().get("KEY_KAPITEL"),
						Const.getDBColumns().get("KEY_BOX"), box);
				try (SQLiteStatement statement = database.compileStatement(query)) {
					statement.bindString(1, chapter);
					return statement.simpleQueryForLong();
				}
			}
		} catch (SQLiteDoneException e) {
			return -1;
		}
	}

	/**
	 * @param box
	 *            box
	 * @return amount of found questions
	 */
	public long getCountByBox(int box) {

		// The box number is formatted directly into the WHERE clause, and try-with-resources
		// closes the statement. As in getCountByChapterAndBox, only SQLiteDoneException becomes
		// -1.
		try {
			String query = String.format("SELECT count(*) FROM %s  WHERE %s=%s",
					super.getTableName(), Const.getDBColumns().get("KEY_BOX"),
					box);
			try (SQLiteStatement statement = database.compileStatement(query)) {
				return statement.simpleQueryForLong();
			}
		} catch (SQLiteDoneException e) {
			return -1;
		}
	}


	public long[] getIdArrayByChapterAndBox(String chapter, Long box) {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByChapterAndBox(chapter, box);
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	} // getIdArrayByChapterAndBox();

	public Cursor getIdsByChapterAndBox(String chapter, Long box) {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		// For chapter "0" and box 3 the selection is box=3 with no arguments. For chapter "5" it
		// is kapitel=? AND box=3 with "5" as the argument. The selection and the argument array
		// must agree on whether a ? placeholder exists.
		String selection = chapter.equals("0") ? String.format("box=%d", box)
				: String.format("kapitel=? AND box=%d", box);
		String[] selectionArg = chapter.equals("0") ? null
				: new String[] { chapter };
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	} // getIdsByChapterAndBox();

	public long[] getAllQuestions() {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getAllIds();
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	} // getAllQuestions();

	public Cursor getAllIds() {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		// A null selection makes fetchAll consider every row.
		String selection = null;
		String[] selectionArg = null;
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	}

	public long[] getIdArrayByChapter(String chapter) {

		long[] rowIds = null;
		int i = 0;

		Cursor cursor = getIdsByChapter(chapter);
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}

		if (cursor != null) {
			cursor.close();
		}
		return null;
	} // getIdArrayByChapter();

	public Cursor getQuestionList(long[] ids) {

		// %ids is a placeholder that replaceAll swaps for a parenthesised list: ids {4, 7, 9}
		// yield _id IN (4,7,9). The query has no ORDER BY, so the rows need not follow the order
		// of the ids array.
		String selectQuery = "SELECT * FROM " + super.getTableName()
				+ " where _id IN %ids";
		StringBuilder idStrings = new StringBuilder();
		int len = ids.length;
		idStrings.append("(");
		for (int i = 0; i < len; i++) {
			idStrings.append(String.valueOf(ids[i]));
			if (i < len - 1) {
				idStrings.append(",");
			}
		}
		idStrings.append(")");
		selectQuery = selectQuery.replaceAll("%ids", idStrings.toString());

		return database.rawQuery(selectQuery, null);

	} // getQuestionList()

	/**
	 * Reads the single Settings row with id '1'; both getChangeDate and setChangeDate work on that
	 * row.
	 */
	private Cursor getSettings() {
		return database.rawQuery("select * from Settings where id='1'",
				null);
	}

	public String getChangeDate() {
		String result = null;
		Cursor c = getSettings();

		if (c != null) {
			// When the Settings row is missing, moveToFirst() fails and the method returns null.
			if (c.moveToFirst()) {
				result = c.getString(c.getColumnIndex("changedate"));
			}
		}

		c.close();
		return result;
	}

	/**
	 * Clears the marked flag on every row in the table. A SQLException is printed and swallowed,
	 * so callers get no signal that it failed.
	 */
	public void resetMarkedQuestions() {
		try {
			String sql = "update " + super.getTableName()
					+ " set markiert = NULL";
			database.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	} // resetMarkedQuestions();

	public void resetNotesQuestions() {
		try {
			// Clears notes on every row; after this, getNotesQuestionIDs returns null.
			String sql = "update " + super.getTableName()
					+ " set notiz = NULL";
			database.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void setChangeDate() {

		// Formats the current date in the default time zone as a four-digit year, two-digit month
		// and two-digit day, separated by hyphens, and writes it to the Settings row.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String formattedDate = sdf.format(cal.getTime());

		try {
			String sql = "update Settings set changedate='" + formattedDate
					+ "' where id='1'";
			database.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	} // setChangeDate();

	/**
	 * Looks up the school by its id, bound as text, and returns true if at least one row matches.
	 */
	public boolean isFSExist(Fahrschule fahrschule) {

		String sql = "select * from Fahrschulen where id=?";
		Cursor c = database.rawQuery(sql,
				new String[] { String.valueOf(fahrschule.getId()) });
		boolean exists = c.getCount() != 0;
		c.close();
		return exists;

	} // isFSExist();

	public boolean updateFS(Fahrschule fahrschule) {

		// Returns true unless execSQL throws. An id with no matching row updates nothing and still
		// returns true, so isFSExist can be used to choose between updateFS and insertFS.
		boolean result = true;
		try {
			// values are bound as text, as the quoted literals were before
			String sql = "update Fahrschulen set name=?, street=?, zipcode=?, city=?, latitude=?, longitude=?, validto=?, changedate=? where id=?";
			database.execSQL(sql, new Object[] {
					String.valueOf(fahrschule.getName()),
					String.valueOf(fahrschule.getStreet()),
					String.valueOf(fahrschule.getZipcode()),
					String.valueOf(fahrschule.getCity()),
					String.valueOf(fahrschule.getLatitude()),
					String.valueOf(fahrschule.getLongitude()),
					String.valueOf(fahrschule.getValidto()),
					String.valueOf(fahrschule.getChangedate()),
					String.valueOf(fahrschule.getId()) });
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;

	} // updateFS();

	public boolean insertFS(Fahrschule fahrschule) {

		boolean result = true;
		try {
			// values are bound as text, as the quoted literals were before
			String sql = "insert into Fahrschulen values(?,?,?,?,?,?,?,?,?)";
			database.execSQL(sql, new Object[] {
					String.valueOf(fahrschule.getId()),
					String.valueOf(fahrschule.getName()),
					String.valueOf(fahrschule.getStreet()),
					String.valueOf(fahrschule.getZipcode()),
					String.valueOf(fahrschule.getCity()),
					String.valueOf(fahrschule.getLatitude()),
					String.valueOf(fahrschule.getLongitude()),
					String.valueOf(fahrschule.getValidto()),
					String.valueOf(fahrschule.getChangedate()) });
		} catch (SQLException e) {
			e.printStackTrace();
			result = false;
		}
		return result;

	} // insertFS();

	public ArrayList<Fahrschule> getAllValidFS(Double[] osmLocation) {
		ArrayList<Fahrschule> result = new ArrayList<Fahrschule>();

		try {
			// The location values are concatenated into the SQL, with [0] used as latitude and [1]
			// as longitude. Schools are ranked by the sum of absolute degree differences and
			// capped at 500. For location (50.0, 8.0), a school at (50.1, 8.3) scores 0.1 + 0.3 =
			// 0.4. validto is compared with date('now') as text, which orders correctly only for
			// values in year-month-day form.
			String sql = "SELECT * FROM Fahrschulen where validto >= date('now') ORDER BY ABS("
					+ osmLocation[0]
					+ "-latitude) + ABS("
					+ osmLocation[1]
					+ "-longitude) ASC LIMIT 500";
			Cursor c = database.rawQuery(sql, null);

			if (c != null) {
				if (c.moveToFirst()) {
					// The loop walks from the first row until isAfterLast(); an empty result or a
					// SQLException leaves the returned list empty.
					while (!c.isAfterLast()) {
						Fahrschule fs = new Fahrschule(
								c.getInt(c.getColumnIndex("id")),
								c.getString(c.getColumnIndex("name")),
								c.getString(c.getColumnIndex("street")),
								c.getInt(c.getColumnIndex("zipcode")),
								c.getString(c.getColumnIndex("city")),
								c.getDouble(c.getColumnIndex("latitude")),
								c.getDouble(c.getColumnIndex("longitude")),
								c.getString(c.getColumnIndex("validto")),
								c.getString(c.getColumnIndex("changedate")));
						result.add(fs);
						c.moveToNext();
					}
				}
				c.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	public Cursor getIdsByChapter(String chapter) {

		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		// Chapter "0" passes no selection and so matches all rows; any other chapter is bound to
		// kapitel=?.
		String selection = chapter.equals("0") ? null : "kapitel=?";
		String[] selectionArg = chapter.equals("0") ? null
				: new String[] { chapter };
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);

	}

	public boolean isTableExists(String tableName) {
		boolean result = false;
		// Counts the entries in sqlite_master whose type is 'table' and whose name matches; any
		// count above zero means the table exists.
		Cursor cursor = database
				.rawQuery(
						"SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
						new String[] { "table", tableName });

		if (!cursor.moveToFirst()) {
			return result;
		}

		int count = cursor.getInt(0);
		cursor.close();

		return count > 0 ? true : result;
	}
	
	public long[] getTestQuestionsIds(String chapter, int points) {
		long[] rowIds = null;
		int i = 0;
		Cursor cursor = getTestQuestions(chapter, points);
		if (cursor != null && cursor.getCount() > 0) {
			rowIds = new long[cursor.getCount()];

			int rowIdIndex = cursor.getColumnIndex(Const.getDBColumns().get("KEY_ROWID"));
			if (rowIdIndex > -1) {
				while (cursor.moveToNext()) {
					rowIds[i] = cursor.getLong(rowIdIndex);
					i++;
				}
				cursor.close();
				return rowIds;
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return null;
	}

	public Cursor getTestQuestions(String chapter, int points) {
		String[] projection = new String[] { Const.getDBColumns().get("KEY_ROWID") };
		// There is no special case for "0" here: the chapter is always bound and compared
		// literally. The points are formatted in, so chapter "3" with 5 points gives kapitel=? AND
		// punkte=5, with "3" bound.
		String selection = String.format("kapitel=? AND punkte=%d", points);
		String[] selectionArg = new String[] { chapter };
		String groupBy = null;
		String having = null;
		String orderBy = null;

		return fetchAll(projection, selection, selectionArg, groupBy,
				having, orderBy, null);
	}

	public boolean resetBoxByChapter(String chapter) {
		String whereClause = null;
		// For any chapter other than "0", sqlEscapeString quotes the value, so "2" becomes
		// kapitel='2'. For "0" the where clause stays null and is passed to updateAll as is.
		if (!chapter.equals("0"))
			whereClause = Const.getDBColumns().get("KEY_KAPITEL")
					+ "=" + DatabaseUtils.sqlEscapeString(chapter);

		ContentValues contentValues = new ContentValues();
		// The box is written as the text "1", the same form changeBox uses, which returns these
		// rows to box 1.
		contentValues.put(Const.getDBColumns().get("KEY_BOX"),
				Integer.toString(1));

		return updateAll(contentValues, whereClause);
	}

} // end-class()
