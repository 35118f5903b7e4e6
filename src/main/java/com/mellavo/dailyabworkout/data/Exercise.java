/*
 * Mutable record for one exercise, holding a name, small and large image paths, and a length. Each
 * constructor fills a different subset: the first sets both image paths and leaves the length at
 * 0, while the second sets the large path and the length and leaves the small path null. The
 * setters can fill in the remaining fields later.
 */
package com.mellavo.dailyabworkout.data;

public class Exercise {
	private String exerciseName;
	private String exerciseSmallImagePath;
	private String exerciseLargeImagePath;
	private int exerciseLength;

	public Exercise(String exerciseName, String exerciseSmallImagePath,
			String exerciseLargeImagePath) {
		this.exerciseName = exerciseName;
		this.exerciseSmallImagePath = exerciseSmallImagePath;
		this.exerciseLargeImagePath = exerciseLargeImagePath;
	}
	
	/**
	 * Java chooses this overload over the first one from the type of the third argument, an int
	 * here instead of a String.
	 */
	public Exercise(String exerciseName, String exerciseLargeImagePath,
			int exerciseLength) {
		this.exerciseName = exerciseName;
		this.exerciseLargeImagePath = exerciseLargeImagePath;
		this.exerciseLength = exerciseLength;
	}

	public String getExerciseName() {
		return exerciseName;
	}

	public void setExerciseName(String exerciseName) {
		this.exerciseName = exerciseName;
	}
	
	public int getExerciseLength() {
		return exerciseLength;
	}

	public void setExerciseLength(int exerciseLength) {
		this.exerciseLength = exerciseLength;
	}

	public String getExerciseSmallImagePath() {
		return exerciseSmallImagePath;
	}

	public void setExerciseSmallImagePath(String exerciseSmallImagePath) {
		this.exerciseSmallImagePath = exerciseSmallImagePath;
	}

	public String getExerciseLargeImagePath() {
		return exerciseLargeImagePath;
	}

	public void setExerciseLargeImagePath(String exerciseLargeImagePath) {
		this.exerciseLargeImagePath = exerciseLargeImagePath;
	}
}
