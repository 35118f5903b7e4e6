/*
 * Stand-in for Flurry's ad error kinds, the type that the banner listener receives.
 */
package com.flurry.android.ads;

public enum FlurryAdErrorType {
	FETCH, RENDER, CLICK
}
