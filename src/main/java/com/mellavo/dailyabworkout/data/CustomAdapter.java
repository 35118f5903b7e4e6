/*
 * Feeds a list view from two parallel arrays, names and image resource ids, matched by index.
 * getCount uses only the names array, so the images array must be at least as long, or getView
 * throws for the missing index. Each row reuses a recycled view when given one and fills in its
 * text and image. It then gets a click listener that sends that row's name and image id to
 * ChosenExerciseActivity.
 */
package com.mellavo.dailyabworkout.data;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavo.dailyabworkout.ChosenExerciseActivity;
import com.mellavo.dailyabworkout.R;

/**
 * One row per exercise name with its image; tapping a row opens ChosenExerciseActivity.
 */
public class CustomAdapter extends BaseAdapter {

	private final Context context;
	private final String[] names;
	private final int[] images;

	public CustomAdapter(Context context, String[] names, int[] images) {
		this.context = context;
		this.names = names;
		this.images = images;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
		((TextView) row.findViewById(R.id.textViewRow)).setText(names[position]);
		((ImageView) row.findViewById(R.id.imageViewRow)).setImageResource(images[position]);
		// A recycled row gets a fresh listener on each call, which replaces the old one, so a tap
		// always sends this position's name and image rather than those the row showed before.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ChosenExerciseActivity.class);
				intent.putExtra("keyExerciseName", names[position]);
				intent.putExtra("keyExerciseImage", images[position]);
				context.startActivity(intent);
			}
		});
		return row;
	}
}
