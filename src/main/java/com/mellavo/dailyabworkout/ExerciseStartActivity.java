/*
 * Runs a workout session: it picks an exercise list by the saved difficulty, shuffles it, then
 * alternates between showing an exercise and a rest countdown. nextExercise shows the current
 * exercise and counts it; done either starts the rest or, after the last exercise, opens
 * FinishExerciseActivity. The rest countdown ends in MyCountDownTimer.onFinish, or early through
 * skipRestTime, and both paths call nextExercise. A sound plays at the end of rest unless the
 * activity is paused, which onPause and onResume track in activityState.
 */
package com.mellavo.dailyabworkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellavo.dailyabworkout.data.Exercise;
import com.mellavo.dailyabworkout.data.SavingData;

public class ExerciseStartActivity extends Activity{

	private Button btnDone, btnSkip;
	private ImageView imageview;
	private TextView txtRestTime, txtExerciseName, txtExerciseDetails;
	private ProgressBar mProgress;

	/**
	 * Countdown tick period in milliseconds, so the display can update twice a second.
	 */
	private static final long interval = 500;

	/**
	 * Rest length in milliseconds; startingTimer overwrites it from the saved rest time before
	 * every countdown.
	 */
	private long startTime = 30000; // rest time is going to be here

	private FitnessExercise myExercises;
	private int maxExercises;
	/**
	 * Number of exercises shown so far; it becomes 1 once the first exercise is displayed.
	 */
	private int exerciseNbr;

	private Exercise currentExercise;
	private AnimationDrawable exerciseAnimation;

	/**
	 * Static, so the reference is shared by the class; each rest replaces it with a new timer.
	 */
	private static CountDownTimer countDownTimer = null;
	
	private SoundPool sp;
	/**
	 * True between onPause and onResume; onFinish checks it so no sound plays while the screen is
	 * in the background.
	 */
	private boolean activityState = false;
	/**
	 * Stays 0 until SoundPool.load returns a sound id; onFinish plays only when it is non-zero.
	 */
	private int finishSound = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_start);
		imageview = (ImageView) findViewById(R.id.imageView); 

		txtRestTime = (TextView) findViewById(R.id.textViewCounter);
		txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
		txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
		btnDone = (Button) findViewById(R.id.btnDone);
		btnSkip = (Button) findViewById(R.id.btnSkip);
		mProgress = (ProgressBar) findViewById(R.id.progressBar);
		loadSounds();
		initExercise();
	}
	
	private void loadSounds()
	{
		// SoundPool.Builder and AudioAttributes exist from API 21; older devices use the
		// deprecated constructor.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
		{
			createSoundPoolWithBuilder();
		}
		else
		{
			createSoundPoolWithConstructor();
		}
		
		finishSound = sp.load(this, R.raw.finish, 1);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void createSoundPoolWithBuilder()
	{
		AudioAttributes attrib = new AudioAttributes.Builder()
		        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
		        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
		        .build();
		
		sp = new SoundPool.Builder()
		        .setAudioAttributes(attrib)
		        .setMaxStreams(5)
		        .build();
	}
	
	@SuppressWarnings("deprecation")
	protected void createSoundPoolWithConstructor()
	{
		// Up to five simultaneous streams on the notification stream; the last argument is the
		// sample-rate quality.
		sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	}

	private void initExercise() {
		exerciseNbr = 0; 

		// The setting is a radio button id from DifficultyActivity, matched in loadExercises.
		Exercise[] exercises = loadExercises(SavingData.getDifficulty()); 
		
		if (exercises == null)
			exercises = difficultyEasy();
		
		myExercises = new FitnessExercise(exercises);
		// The shuffle happens in place before the first exercise is taken, so each session runs
		// the ten moves in a new order.
		myExercises.randomize();
		// Every list below has ten entries, so this is 10.
		maxExercises = myExercises.nbrOfExercises();

		nextExercise();
	}
	
	private Exercise[] loadExercises(int fromSettings) {
		// depending on choice - load Exercises accordingly
		Exercise[] exercises;
		
		switch(fromSettings) {
		case R.id.radio_easy:
			exercises = difficultyEasy();
			break;
		case R.id.radio_medium:
			exercises = difficultyMedium();
			break;
		case R.id.radio_hard:
			exercises = difficultyHard();
			break;
		default:
			exercises = difficultyEasy();
			break;
		}
		
		return exercises;
		
	}

	private Exercise[] difficultyHard() {
		
		// The same ten moves as medium and easy with larger counts; the second string names a
		// drawable that displayExercise looks up by name.
		Exercise[] exercises  = { new Exercise("Alternate Heel Touches", "alternateheels" , 60), 
				new Exercise("Leg-up Crunches", "crunch_leg_up" , 90),
				new Exercise("Basic Crunches",  "crunch" ,		  60),
				new Exercise("Bicycle Crunches", "crunch_cycle",	  40),
				new Exercise("Arm Reaching Crunches",		 "armreaching"  		  , 60),
				new Exercise("Flutter Kicks", "flutterkicks",		 120),
				new Exercise("Leg Raises",  "legraises" ,		            40),
				new Exercise("Plank with Leg Lift", "plank", 40),
				new Exercise("V Crunches" , "vcrunches" , 	             40),
				new Exercise("Vertical Leg Crunch" , "verticalcrunches" , 40),
		};
		
		return exercises;
	}

	private Exercise[] difficultyMedium() {
		
		Exercise[] exercises  = {new Exercise("Alternate Heel Touches",  "alternateheels" ,  30), 
				new Exercise("Leg-up Crunches" , "crunch_leg_up" , 40),
				new Exercise("Basic Crunches" ,  "crunch" , 	   30),
				new Exercise("Bicycle Crunches" , "crunch_cycle",	  20),
				new Exercise("Arm Reaching Crunches" ,	"armreaching" , 40),
				new Exercise("Flutter Kicks" , "flutterkicks",		 60),
				new Exercise("Leg Raises" , "legraises" , 20),
				new Exercise("Plank with Leg Lift" , "plank" , 30),
				new Exercise("V Crunches" , "vcrunches" , 	 20),
				new Exercise("Vertical Leg Crunch" , "verticalcrunches" , 20),

		};
		return exercises;
	}

	private Exercise[] difficultyEasy() {
		
		Exercise[] exercises  = {new Exercise("Alternate Heel Touches",  "alternateheels" , 20), 
				new Exercise("Leg-up Crunches" , "crunch_leg_up" , 20),
				new Exercise("Basic Crunches" ,  "crunch" , 	   20),
				new Exercise("Bicycle Crunches" , "crunch_cycle",	  10),
				new Exercise("Arm Reaching Crunches" ,	"armreaching" , 20),
				new Exercise("Flutter Kicks" , "flutterkicks",		 40),
				new Exercise("Leg Raises" , "legraises" , 10),
				new Exercise("Plank with Leg Lift" , "plank" , 20),
				new Exercise("V Crunches" , "vcrunches" , 	 10),
				new Exercise("Vertical Leg Crunch" , "verticalcrunches" , 10),

		};
		return exercises;
	}

	private void nextExercise() {
		// Display happens before the increment, so exerciseNbr equals the number of exercises
		// already shown.
		currentExercise = myExercises.nextExercise(); 
		
		displayExercise();
		
		exerciseNbr++ ;

	}

	public void done(View view) {

		// With ten exercises: after the third, exerciseNbr is 3, the bar is set to 30 and a rest
		// starts; after the tenth, exerciseNbr is 10, the bar is set to 100 and the finish screen
		// opens.
		if (exerciseNbr < maxExercises) {
			mProgress.setProgress(exerciseNbr*10); 
			displayRestTime();
		}
		else {			
			mProgress.setProgress(exerciseNbr*10); 
			finishedExerciseActivity();
		} 
		
	}

	private void displayRestTime() {
		// The rest view hides the image, details and Done button and shows the counter and Skip
		// button; displayExercise reverses this.
		imageview.setVisibility(View.GONE);
		txtRestTime.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.GONE);
		btnDone.setVisibility(View.GONE);
		btnSkip.setVisibility(View.VISIBLE);

		txtExerciseName.setText("Rest Time");

		startingTimer();
	}

	private void finishedExerciseActivity() {
		// exercise repetitions are over
		// start new activity
		Intent intent = new Intent(this, FinishExerciseActivity.class);  
		startActivity(intent);
	}
	
	private void displayExercise() {
		// transform the getters to local variables
		String exerciseName = currentExercise.getExerciseName();
		String largeImageName = currentExercise.getExerciseLargeImagePath();
		int exerciseLength = currentExercise.getExerciseLength();
		
		imageview.setVisibility(View.VISIBLE);
		txtRestTime.setVisibility(View.GONE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.GONE);
		
		txtExerciseName.setText(exerciseName);
		txtExerciseDetails.setText("Perform " + exerciseLength + " " + exerciseName);
		// getIdentifier turns the drawable name into a resource id; the cast on the next line
		// needs that drawable to be an animation.
		imageview.setImageResource(getResources().getIdentifier(largeImageName ,"drawable",getPackageName()));
		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
	}

	private void startingTimer () {
		
		int myTime  = SavingData.getRestTime();
		
		// A rest time of 30 becomes 30000 ms; the saved range of 0 to 99 gives at most 99000.
		if (myTime != 0) {
			// converts seconds into milliseconds
			startTime = myTime * 1000;
			initTimer();
		} 
		
		// A rest time of 0 skips the countdown and goes straight to the next exercise.
		if (myTime == 0) {
			startTime = 0;
			nextExercise();
		}
	}

	private void initTimer() {
		
		countDownTimer = new MyCountDownTimer(startTime, interval);
		
		// Shows the full seconds before the first tick: 30000/1000 gives "30".
		if (txtRestTime != null)
			txtRestTime.setText(String.valueOf(startTime/1000));
		// startTime/1000 so that it can display the startTime
		// 30000/1000 = 30 (startTime was in milliseconds, so it is converted into seconds)
		
		countDownTimer.start();

	}

	/**
	 * Countdown for one rest period; an inner class so it can reach the views, the sound pool and
	 * nextExercise.
	 */
	public class MyCountDownTimer extends CountDownTimer {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			if (txtRestTime != null) {
				
			// The sound is skipped if not loaded or the activity is paused, but the next exercise
			// is shown either way.
			if(finishSound != 0 && !activityState) {
					sp.play(finishSound, 1, 1, 0, 0, 1);
				}
				
				nextExercise();	
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (txtRestTime != null)
				txtRestTime.setText("" + (millisUntilFinished + 1000)/1000);

		}

	}

	public void skipRestTime(View view) {
		// Cancelling first stops onFinish from also calling nextExercise, which would skip an
		// exercise.
		countDownTimer.cancel();
		nextExercise();
	}
	
	@Override
	public void onBackPressed() {
	    // Back asks for confirmation; "No" just closes the dialog and the workout goes on.
	    new AlertDialog.Builder(this)
	        .setMessage("Are you sure you want to exit?")
	        .setCancelable(false)
	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	     			// The timer is null until the first rest starts, so it is cancelled only if
	     			// one exists.
	     			if( countDownTimer != null )
	    			{
	    				countDownTimer.cancel();
	    			}
	    			ExerciseStartActivity.this.finish();
	            }
	        })
	        .setNegativeButton("No", null)
	        .show();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();  // Always call the superclass method first

		activityState = false;
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();  // Always call the superclass method first
		
		activityState = true;
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		// Frees the loaded sounds when the activity is destroyed.
		sp.release();
	}
}
