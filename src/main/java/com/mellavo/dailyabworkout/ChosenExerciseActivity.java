/*
 * Shows one exercise by name with its animation. The name and drawable resource id come from the
 * launching intent's extras under "keyExerciseName" and "keyExerciseImage".
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class ChosenExerciseActivity extends Activity {

	private AnimationDrawable exerciseAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chosen_exercise);
		changeUI();

	}

	private void changeUI() {
		String exerciseName = getIntent().getExtras().getString("keyExerciseName");
		int exerciseImage = getIntent().getExtras().getInt("keyExerciseImage");
		TextView text = (TextView) findViewById( R.id.textViewExerciseName);
		text.setText(exerciseName);
		ImageView image = (ImageView) findViewById(R.id.imageViewExercise);
		image.setImageResource(exerciseImage);
		// The cast requires the drawable passed in to be an AnimationDrawable; start begins its
		// frame animation.
		exerciseAnimation = (AnimationDrawable) image.getDrawable();
		exerciseAnimation.start();
	}	
}
