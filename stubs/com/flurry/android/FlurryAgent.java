/*
 * Stand-in for the Flurry analytics SDK: analytics services are not rebuilt. It sends nothing and
 * reaches no network; it keeps the key it was given and how many sessions are open.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	public static String apiKey;
	public static int openSessions;

	private FlurryAgent() {
	}

	/**
	 * This only keeps the key; Flurry's init starts its SDK.
	 */
	public static void init(Context context, String apiKey) {
		FlurryAgent.apiKey = apiKey;
	}

	public static void onStartSession(Context context) {
		openSessions++;
	}

	public static void onEndSession(Context context) {
		openSessions--;
	}
}
