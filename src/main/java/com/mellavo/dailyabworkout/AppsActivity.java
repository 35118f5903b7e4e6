/*
 * Shows a list screen of other apps. The activity hands a fixed array of entries, each an icon
 * drawable, a title and a package name, to CustomAdapterApps, which fills the ListView in the apps
 * layout.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.mellavo.dailyabworkout.data.AppInformation;
import com.mellavo.dailyabworkout.data.CustomAdapterApps;

public class AppsActivity extends Activity {

	/**
	 * Entries appear in the list in this array order; each holds an icon resource, a display title
	 * and a package name string.
	 */
	AppInformation[] appInformation = new AppInformation[]{
			new AppInformation(R.drawable.de_icon, "10 Daily Exercises", "com.mellavo.fitnessapp"),
			new AppInformation(R.drawable.mw_icon, "7 Minute Workout", "com.mellavo.sevenminuteworkout"),
			new AppInformation(R.drawable.dawc_icon, "30 Day Abs Workout Challenge", "com.mellavo.abworkoutchallenge"),
			new AppInformation(R.drawable.dyp_icon, "10 Daily Yoga Poses", "com.mellavo.yogaworkout"),
			new AppInformation(R.drawable.fc_icon, "Fitness Calculator", "com.mellavo.bmrcalculator"),
			new AppInformation(R.drawable.flashlight_icon, "Fast Flashlight", "com.mellavo.flashlight"),
			new AppInformation(R.drawable.sneakman_icon, "Sneakman - Hard Game", "com.mellavo.sneakman.android")
	};

	private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apps);
        lv = (ListView) findViewById(R.id.listView);
        // The adapter gets this activity as its context together with the whole array.
        lv.setAdapter(new CustomAdapterApps(this, appInformation));
    }
}
