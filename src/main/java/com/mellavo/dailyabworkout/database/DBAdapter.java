/*
 * Wraps a SQLite database holding one table of date strings with autoincrement ids. The required
 * order is: construct, call open() to obtain the writable database, use the insert, query, update
 * and delete methods, then call close(). Calling a data method before open() leaves db null. The
 * nested helper creates the table when the database file is first made and recreates it on a
 * version change.
 */
package com.mellavo.dailyabworkout.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter {

	static final String KEY_ROWID = "id";
	static final String KEY_DATE = "date";
	static final String TAG = "DBAdapter";

	static final String DATABASE_NAME = "ExerciseDateDB";
	static final String DATABASE_TABLE = "dates";
	static final int DATABASE_VERSION = 1;

	/**
	 * The unique constraint means a date can be stored only once; SQLiteDatabase.insert reports a
	 * repeated date by returning -1 and does not throw.
	 */
	static final String DATABASE_CREATE = "create table dates (id integer primary key autoincrement, "
			+ "date text not null unique);";

	final Context context;

	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				db.execSQL(DATABASE_CREATE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	public long insertDate(String date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_DATE, date);
		// Returns the new row id, or -1 if the row was not inserted, for example because the date
		// already exists.
		return db.insert(DATABASE_TABLE, null, initialValues);
	}

	public boolean deleteDate(long rowId) {		
		// True only when at least one row with that id was removed.
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}

	public Cursor getAllDate() {
		return db.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_DATE },
				null, null, null, null, null);
	}

	public Cursor getDate(long rowId) throws SQLException {
		// The query is distinct and filters on the id. moveToFirst lets callers read the row at
		// once; when no row matches, the cursor is empty and moveToFirst leaves it unpositioned.
		Cursor mCursor = db.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_DATE }, KEY_ROWID + "= " + rowId, null, null,
				null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public boolean updateDate(long rowId, String date) {
		ContentValues args = new ContentValues();
		args.put(KEY_DATE, date);
		// True when a row with that id existed and was changed.
		return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}

}
