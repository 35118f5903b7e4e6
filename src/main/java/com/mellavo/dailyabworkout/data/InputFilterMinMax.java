package com.mellavo.dailyabworkout.data;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is not a whole number from min to max; an emptied field
 * gets through as an empty string.
 */
public class InputFilterMinMax implements InputFilter {

	private final int min, max;

	/**
	 * Bounds are inclusive, and each must be a whole number or parseInt throws here.
	 */
	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
		// This is the text as it would read after the edit, e.g. "9" with "9" typed at 1 gives
		// "99".
		String result = dest.subSequence(0, dstart).toString()
				+ source.subSequence(start, end) + dest.subSequence(dend, dest.length());
		if (result.isEmpty()) {
			return null;
		}
		try {
			int input = Integer.parseInt(result);
			if (input >= min && input <= max) {
				return null;
			}
		} catch (NumberFormatException e) {
			// not a number: refused below
		}
		// An empty return drops the typed characters, so the field keeps its old text.
		return "";
	}
}
