/*
 * Lets the user set the rest time in seconds between exercises. The screen loads the saved value
 * from SavingData, lets plus and minus buttons step it within timeStart..timeEnd, and writes it
 * back only when saveRestTime runs with a non-empty field. The field's input is limited by
 * InputFilterMinMax built from the same bounds.
 */
package com.mellavo.dailyabworkout;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.mellavo.dailyabworkout.data.InputFilterMinMax;
import com.mellavo.dailyabworkout.data.SavingData;

public class ChangeRestTimeActivity extends Activity implements View.OnClickListener {

	/**
	 * timeStart and timeEnd bound the plus and minus buttons and give the input filter below its
	 * 0 to 99 range.
	 */
	private int timeStart = 0, timeEnd = 99, currentTime = 30;
	private EditText editTextNumber;

	private ImageButton btnPlus, btnMinus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rest_time);
		
		btnPlus = (ImageButton) findViewById(R.id.buttonPlus);
		btnMinus = (ImageButton) findViewById(R.id.buttonMinus);
		editTextNumber = (EditText) findViewById(R.id.editTextNumber); 
		editTextNumber.setFilters(new InputFilter[]{
				new InputFilterMinMax(String.valueOf(timeStart), String.valueOf(timeEnd))});
		// The stored value replaces the default of 30 before it is shown.
		currentTime = SavingData.getRestTime();
		editTextNumber.setText(String.valueOf(currentTime));
		
		btnPlus.setOnClickListener(this);
		btnMinus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String text = String.valueOf(editTextNumber.getText());
		// An empty field counts as timeStart, as in saveRestTime.
		int editTextTime = text.equals("") ? timeStart : Integer.parseInt(text);
		
		// Each press changes the value by one and stops at the bounds: "29" plus gives 30, "99"
		// plus stays 99, and an empty field plus gives 1.
		if(v == btnPlus && editTextTime < timeEnd){
			editTextTime++;
			editTextNumber.setText(String.valueOf(editTextTime));
		}
		if(v == btnMinus && editTextTime > timeStart){
			editTextTime--;
			editTextNumber.setText(String.valueOf(editTextTime));
		}		
	}

	public void saveRestTime (View view) {
		
		String text = String.valueOf(editTextNumber.getText());
		// An empty field is not saved; it is reset to "0" and the screen stays open so the user
		// can confirm again.
		if(text.equals("")){
			editTextNumber.setText(String.valueOf(timeStart));
		} 
		else {
			// Saving closes the screen; ExerciseStartActivity reads this value through
			// SavingData.getRestTime when the next rest starts.
			int editTextTime = Integer.parseInt(text);
			SavingData.setRestTime(editTextTime);
			finish();
		}
	}

	public void cancelRestTime (View view) {
		finish(); // aborts current activity
	}
}
