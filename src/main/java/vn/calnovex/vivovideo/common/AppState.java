/*
 * One shared instance whose public fields (the application, the m instance, user id and token)
 * stay null until other code assigns them.
 */
package vn.calnovex.vivovideo.common;

import b.m;
import vn.calnovex.vivovideo.google.analytics.AnalyticsApplication;

public class AppState {
	private static final AppState instance = new AppState();
	public AnalyticsApplication analyticsApplication;
	public m retrofit;
	public String userId, accessToken;

	public static AppState getInstance() {
		return instance;
	}
}
