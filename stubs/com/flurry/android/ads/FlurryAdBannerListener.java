/*
 * Stand-in for Flurry's banner listener: the callbacks that FinishExerciseActivity implements.
 */
package com.flurry.android.ads;

public interface FlurryAdBannerListener {

	void onFetched(FlurryAdBanner adBanner);

	void onError(FlurryAdBanner adBanner, FlurryAdErrorType type, int errorCode);

	void onRendered(FlurryAdBanner adBanner);

	void onClicked(FlurryAdBanner adBanner);

	void onShowFullscreen(FlurryAdBanner adBanner);

	void onCloseFullscreen(FlurryAdBanner adBanner);

	void onAppExit(FlurryAdBanner adBanner);

	void onVideoCompleted(FlurryAdBanner adBanner);
}
