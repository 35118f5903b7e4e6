/*
 * Stand-in for the Appnext ad SDK: ad services are not rebuilt. It shows no ad and reaches no
 * network; it only keeps whether the bubble is shown.
 */
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {

	private boolean bubbleVisible;

	public Appnext(Context context) {
	}

	public void setAppID(String appID) {
	}

	public void showBubble() {
		bubbleVisible = true;
	}

	public boolean isBubbleVisible() {
		return bubbleVisible;
	}

	public void hideBubble() {
		bubbleVisible = false;
	}
}
