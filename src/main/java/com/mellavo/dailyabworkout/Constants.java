/*
 * Configuration strings passed to the Flurry, StartApp and Appnext SDK calls in
 * FinishExerciseActivity.
 */
package com.mellavo.dailyabworkout;

public class Constants {
	
	public static final String FLURRY_APIKEY = "YOUR_FLURRY_API_KEY";
	public static final String STARTAPP_DEVELOPER_ID = "YOUR_STARTAPP_DEVELOPER_ID";
	public static final String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";
	public static final String APPNEXT_PLACEMENT_ID = "YOUR_APPNEXT_PLACEMENT_ID";
}
