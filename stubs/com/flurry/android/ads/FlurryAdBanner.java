/*
 * Stand-in for Flurry's banner ad: ad services are not rebuilt. No ad is ever fetched or shown,
 * and no network is reached.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.view.ViewGroup;

public class FlurryAdBanner {

	public FlurryAdBanner(Context context, ViewGroup container, String adSpaceName) {
	}

	public void setListener(FlurryAdBannerListener listener) {
	}

	/**
	 * This never calls the listener, unlike Flurry's fetch.
	 */
	public void fetchAd() {
	}

	public void displayAd() {
	}

	public void destroy() {
	}
}
