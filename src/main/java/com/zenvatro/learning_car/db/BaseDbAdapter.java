/*
 * Gives insert, query, update and delete on one SQLite table. Its name and default columns come
 * from the setters, so those must be called before any query. Rows are addressed by the column
 * that Const maps for KEY_ROWID. The database is held in a static field, so all adapters share the
 * handle last passed to any constructor.
 */
package com.zenvatro.learning_car.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zenvatro.learning_car.Const;

public class BaseDbAdapter {

	protected static SQLiteDatabase database;
	
	private String mTableName;
	
	private String[] mDefaultFetchColumns;

	public BaseDbAdapter(SQLiteDatabase database) {
		// Assigns the shared static field, which replaces the handle for every existing adapter as
		// well.
		BaseDbAdapter.database = database;
	}

	public long create(ContentValues values) {
		return database.insert(mTableName, null, values);
	}

	public boolean delete(long rowId) {
		// True only if at least one row was removed; rowId is a long, so the concatenated where
		// clause needs no quoting.
		return database.delete(mTableName, Const.getDBColumns().get("KEY_ROWID") + "=" + rowId, null) > 0;
	}

	public Cursor fetchAll() {
		return fetchAll(mDefaultFetchColumns, null, null);
	}

	public Cursor fetchAll(String having, String orderBy) {
		return fetchAll(mDefaultFetchColumns, having, orderBy);
	}

	/**
	 * There is no grouping here, so the having filter is applied to the rows as the selection.
	 */
	public Cursor fetchAll(String[] columns, String having, String orderBy) {
		return database.query(mTableName, columns, having, null, null, null, orderBy);
	}

	public Cursor fetchAll(String[] columns, String selection, String[] selectionArgs, 
			String groupBy, String having, String orderBy, String limit) {
		return database.query(mTableName, columns, selection, selectionArgs, 
				groupBy, having, orderBy, limit);
	}

	public Cursor fetchAllIds() {
		// Selects only the row id column, with no filter, grouping, order or limit.
		return fetchAll(new String[] {Const.getDBColumns().get("KEY_ROWID")}, 
				null, null, null, null, null, null);
	}

	public Cursor fetch(long rowId) throws SQLException {
		return fetch(rowId, mDefaultFetchColumns);
	}

	public Cursor fetch(long rowId, String[] columns) throws SQLException {
		Cursor mCursor =
			database.query(true, mTableName, columns, 
					Const.getDBColumns().get("KEY_ROWID") + "=" + rowId, 
					null, null, null, null, null);
		// Returns null, with the cursor closed, when no row matches. Otherwise the cursor is
		// already on its first row, and the caller owns and closes it.
		if (mCursor != null && mCursor.moveToFirst()) {
			return mCursor;
		}
		if (mCursor != null) {
			mCursor.close();
		}
		return null;
	}

	public boolean update(long rowId, ContentValues values) {
		// True when one or more rows changed.
		return database.update(mTableName, values, 
				Const.getDBColumns().get("KEY_ROWID") + "=" + rowId, null) > 0;
	}
	
	/**
	 * Passes whereClause unchanged and with no arguments; a null clause updates every row of the
	 * table.
	 */
	public boolean updateAll(ContentValues values, String whereClause) {
		return database.update(mTableName, values, whereClause, null) > 0;
	}

	protected String[] getDefaultFetchColumns() {
		return mDefaultFetchColumns;
	}

	protected void setDefaultFetchColumns(String[] mDefaultFetchColumns) {
		this.mDefaultFetchColumns = mDefaultFetchColumns;
	}

	public String getTableName() {
		return mTableName;
	}

	public void setTableName(String mTableName) {
		this.mTableName = mTableName;
	}
}
