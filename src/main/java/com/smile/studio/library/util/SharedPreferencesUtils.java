/*
 * Reads and writes booleans in the app's default shared preferences. getBoolean returns null for a
 * key that was never stored, so callers can tell "unset" apart from false.
 */
package com.smile.studio.library.util;

import android.content.*;
import android.preference.PreferenceManager;

public class SharedPreferencesUtils {
	public static Boolean getBoolean(Context context, String key) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a getBoolean that follows already sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}
}
