// Stand-in: a Google Analytics tracker; a sent hit goes to the Android log.
package com.google.android.gms.analytics;

public class Tracker {
	public void send(java.util.Map<String, String> hit) { android.util.Log.i("Analytics", hit.toString()); }
}
