/*
 * When the process starts, builds an m from the base_url string resource and stores it in AppState
 * for every service call. It also sends Google Analytics screen-view hits named by the caller.
 */
package vn.calnovex.vivovideo.google.analytics;

import android.app.Application;

import b.m;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Map;

import vn.calnovex.vivovideo.R;
import vn.calnovex.vivovideo.common.AppState;

public class AnalyticsApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppState.getInstance().retrofit = new m(getString(R.string.base_url));
	}

	public void trackScreenView(String screenName) {
		// Each call creates a new tracker for the ga_trackingId resource. The keys &t and &cd set
		// the hit type and the screen name.
		GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId)).send(Map.of("&t", "screenview", "&cd", screenName));
	}
}
