// Stand-in: Google Analytics (not rebuilt).
package com.google.android.gms.analytics;

public class GoogleAnalytics {
	/**
	 * Returns a new object on each call, unlike the library's singleton.
	 */
	public static GoogleAnalytics getInstance(android.content.Context context) { return new GoogleAnalytics(); }

	public Tracker newTracker(String trackingId) { return new Tracker(); }
}
