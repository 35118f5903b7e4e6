package com.mellavo.dailyabworkout;

import com.mellavo.dailyabworkout.data.Exercise;

import java.util.Random;

public class FitnessExercise {

	private Exercise[] exercises;
	private Random random;
	private int index;

	public FitnessExercise(Exercise[] exercises) {		
		// The index starts at -1 so that the first nextExercise call returns element 0.
		index = -1;
		random = new Random();

		this.exercises = exercises;
	}

	public Exercise nextExercise() {

		index++;
		// After the last element the index wraps back to 0, so calling this more than length times
		// repeats exercises.
		if (index == exercises.length) {
			index = 0;
		}
		return exercises[index]; 
	}

	public int nbrOfExercises() {

		return exercises.length; 
	}


	/**
	 * This is a Fisher-Yates shuffle done in place, which reorders the caller's array.
	 */
	public void randomize() {
		// shuffle the exercises array for a random order of exercises
		for (int i = exercises.length - 1; i > 0; i--) {
			// Pick a random element for swapping
			int swapPos = random.nextInt(i+1); // 0 <= swapPos <= i 

			// Swap elements at i and swapPos
			Exercise swapped = exercises[i];
			exercises[i] = exercises[swapPos];
			exercises[swapPos] = swapped;
		}
	}
}
