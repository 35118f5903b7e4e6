/*
 * Stand-in for the StartApp ad SDK: ad services are not rebuilt. It shows no ad and reaches no
 * network.
 */
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {

	private StartAppSDK() {
	}

	public static void init(Context context, String developerId, String appId) {
	}
}
