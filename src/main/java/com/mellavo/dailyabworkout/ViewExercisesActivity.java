/*
 * Shows the list of exercises: onCreate inflates the layout and passes the two static arrays to
 * CustomAdapter, which fills the ListView.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.mellavo.dailyabworkout.data.CustomAdapter;

public class ViewExercisesActivity extends Activity {

	private ListView lv;

	// Set Programmes List

	public static String[] prgmNameList = {"Basic Crunches","Alternate Heel Touches",
			"Leg-up Crunches", "Arm Reaching Crunches",
			"Flutter Kicks","Leg Raises",
			"Plank with Leg Lift", "V Crunches",
			"Bicyle Crunches","Vertical Leg Crunches"};

	/**
	 * Matched by index with prgmNameList (ten entries each), so entry i is the picture for name i;
	 * both arrays must keep the same length and order.
	 */
	public static int[] prgmImages = {R.drawable.crunch,
			R.drawable.alternateheels, R.drawable.crunch_leg_up,
			R.drawable.armreaching, R.drawable.flutterkicks,
			R.drawable.legraises,R.drawable.plank,R.drawable.vcrunches,
			R.drawable.crunch_cycle, R.drawable.verticalcrunches };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_exercises);

		lv = (ListView) findViewById(R.id.listView);
		lv.setAdapter(new CustomAdapter(this, prgmNameList, prgmImages));
	}

}
