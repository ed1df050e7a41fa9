/*
 * Writes a message to the Android debug log under the tag DebugLog.
 */
package com.smile.studio.library.util;

public class DebugLog {
	public static void log(String message) {
		android.util.Log.d("DebugLog", message);
	}
}
