/*
 * Shows the end-of-workout screen and records the day of the workout. onCreate starts the Appnext
 * bubble and the StartApp SDK, sets the message and inserts today's date through DBAdapter.
 * onStart and onStop pair a Flurry analytics session with a banner that is built and fetched on
 * start and destroyed on stop. The banner listener shows the ad when it is fetched and destroys it
 * on error.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.mellavo.dailyabworkout.database.DBAdapter;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FinishExerciseActivity extends Activity {

	private TextView textViewFinishMessage;
	private DBAdapter db;
	private Appnext appnext;
	
	private FlurryAdBanner mFlurryAdBanner = null;
	private RelativeLayout mBanner;
	/**
	 * Ad space name given to each new FlurryAdBanner.
	 */
	private String mAdSpaceName = "FinishBannerAdSpace";
	private static final String FINISH_MESSAGE = "Congratulations you are done with today's workout.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The placement id must be set before showBubble is called.
		appnext=new Appnext(this);
	    appnext.setAppID(Constants.APPNEXT_PLACEMENT_ID);
        appnext.showBubble();
		
		StartAppSDK.init(this, Constants.STARTAPP_DEVELOPER_ID, Constants.STARTAPP_APP_ID);
		setContentView(R.layout.activity_finish_exercise);
		
		mBanner = (RelativeLayout)findViewById(R.id.bannerAdFinish);
		
		textViewFinishMessage = (TextView) findViewById(R.id.textViewFinishMessage);
		textViewFinishMessage.setText(FINISH_MESSAGE);
		
		db = new DBAdapter(this);
		
		// Locale.US with "yyyy-MM-dd" gives strings like "2000-01-31" with Western digits whatever
		// the device locale, so stored dates compare consistently.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar cal = Calendar.getInstance();  
		System.out.println(df.format(cal.getTime()));
		String date = df.format(cal.getTime());
		
		insertDate(date);
	}
	
	public void goToMenu(View view) {
		
		Intent intent = new Intent(this, MainActivity.class);  
		// CLEAR_TOP removes the activities above an existing MainActivity in the task, so the
		// finished workout screens are not left on the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		
		startActivity(intent);
	}
	
	/**
	 * Copies the stream in 1024-byte chunks until read returns -1 at end of stream, then closes
	 * both streams.
	 */
	public void CopyDB(InputStream inputStream, 
		    OutputStream outputStream) throws IOException {
		        //---copy 1K bytes at a time---
		        byte[] buffer = new byte[1024];
		        int length;
		        while ((length = inputStream.read(buffer)) > 0) {
		                outputStream.write(buffer, 0, length);
		        }      
		        inputStream.close();
		        outputStream.close();
		}
	
	
	public void insertDate(String date){
	    // Called each time this screen is created; the date column is unique, so recreating it on
	    // the same day adds no second row.
	    db.open();
	    db.insertDate(date);
	    db.close();  
	}
	
	@Override
	public void onBackPressed() {
		// The first back press hides a visible bubble; only a later press closes the screen.
		if (appnext.isBubbleVisible()) {
		    appnext.hideBubble();
		} else 
		    super.onBackPressed();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Starts the Flurry session that onStop ends.
		FlurryAgent.onStartSession(this);
		
		// onStop destroys the banner, so each start makes a new one before fetching.
		mFlurryAdBanner = new FlurryAdBanner(this, mBanner, mAdSpaceName);	
		mFlurryAdBanner.setListener(bannerAdListener);   			
		mFlurryAdBanner.fetchAd();
	}
	
	@Override
	public void onStop() 
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
		
		// The banner is released on every stop; onStart makes a new one.
		mFlurryAdBanner.destroy();
	}
	
	/**
	 * Only onFetched and onError act; the other callbacks are left empty.
	 */
	FlurryAdBannerListener bannerAdListener = new FlurryAdBannerListener() {
		public void onFetched(FlurryAdBanner adBanner) {
			// Display happens only after a successful fetch, into the mBanner layout given at
			// construction.
			mFlurryAdBanner.displayAd();
		}

		public void onError(FlurryAdBanner adBanner, FlurryAdErrorType type,
				int errorCode) {
			// A failed fetch destroys the banner, so nothing shows until the next onStart makes a
			// new one.
			mFlurryAdBanner.destroy();
		}

		public void onRendered(FlurryAdBanner adBanner) {}

		public void onClicked(FlurryAdBanner adBanner) {}

		public void onShowFullscreen(FlurryAdBanner adBanner) {}

		public void onCloseFullscreen(FlurryAdBanner adBanner) {}

		public void onAppExit(FlurryAdBanner adBanner) {}

		public void onVideoCompleted(FlurryAdBanner adBanner) {}
	};
}
