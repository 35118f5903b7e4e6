/*
 * Tests DBAdapter's date table and FinishExerciseActivity.CopyDB under Robolectric. The first test
 * takes one open adapter through insert, read, update and delete, and relies on the ids and
 * booleans those calls return. The second feeds CopyDB a known byte pattern and compares the
 * output byte for byte.
 */
package com.mellavo.dailyabworkout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.mellavo.dailyabworkout.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	@Test
	public void datesAreInsertedOnceReadUpdatedAndDeleted() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		long first = db.insertDate("2026-01-01");
		long second = db.insertDate("2026-01-02");
		assertTrue(first > 0 && second > first);
		// Inserting a date that is already stored must return -1 rather than a new id.
		assertEquals(-1, db.insertDate("2026-01-01"));

		Cursor row = db.getDate(second);
		// Column 1 holds the date text, and no moveToFirst comes before this read, so getDate must
		// return its cursor already on the row.
		assertEquals("2026-01-02", row.getString(1));
		assertEquals(0, db.getDate(99).getCount());

		assertTrue(db.updateDate(second, "2026-01-03"));
		assertFalse(db.updateDate(99, "2026-01-04"));
		assertEquals("2026-01-03", db.getDate(second).getString(1));

		assertTrue(db.deleteDate(first));
		assertFalse(db.deleteDate(first));
		Cursor all = db.getAllDate();
		assertEquals(1, all.getCount());
		db.close();
	}

	@Test
	public void copyDBCopiesTheWholeStream() throws Exception {
		FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class).setup().get();
		// With 2500 bytes, a copy that stops after one read of a 1024- or 2048-byte buffer fails
		// the comparison; (byte) i wraps every 256, so the values 0 to 255 repeat.
		byte[] data = new byte[2500];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		finish.CopyDB(new ByteArrayInputStream(data), out);
		assertArrayEquals(data, out.toByteArray());
	}
}
