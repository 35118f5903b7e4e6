/*
 * Lets the user pick easy, medium or hard. The radio button's own view id is stored as the
 * difficulty through SavingData, and ExerciseStartActivity switches on the same ids to choose its
 * exercise list.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.mellavo.dailyabworkout.data.SavingData;

public class DifficultyActivity extends Activity {

	private RadioGroup radioGroupDifficulty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficulty);
		radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty); 
		
		int difficulty = SavingData.getDifficulty();
		// The saved value is a radio button id, so it can be passed straight to check.
		radioGroupDifficulty.check(difficulty);
	}

	public void saveDifficulty(View view) {
		int selectedID = radioGroupDifficulty.getCheckedRadioButtonId();
		
		// If no button is checked, getCheckedRadioButtonId returns -1, no case matches, nothing is
		// saved and the screen still closes.
		switch(selectedID) {
		case R.id.radio_easy:
			SavingData.setDifficulty(R.id.radio_easy);
			break;
		case R.id.radio_medium:
			SavingData.setDifficulty(R.id.radio_medium);
			break;
		case R.id.radio_hard:
			SavingData.setDifficulty(R.id.radio_hard);
			break;
		}
		
		finish();
	}

	public void cancelDifficulty(View view) {
		finish();

	}
}
