/*
 * Feeds a list view from an AppInformation array, one row per element. getView inflates a row only
 * when no recycled view is given and shows the app's name and icon. On a tap, it starts an
 * ACTION_VIEW intent for a market: URI built from the app's package name. ListsTest expects that
 * intent to be exactly what the tap produces.
 */
package com.mellavo.dailyabworkout.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavo.dailyabworkout.R;

/**
 * One row per app with its icon and name; tapping a row opens the app's store page.
 */
public class CustomAdapterApps extends BaseAdapter {

	private final Context context;
	private final AppInformation[] apps;

	public CustomAdapterApps(Context context, AppInformation[] apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.length;
	}

	@Override
	public Object getItem(int position) {
		return apps[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
		// The local is final so the click listener, which runs later, still sees this position's
		// app; the listener set below replaces any left on a recycled row.
		final AppInformation app = apps[position];
		((TextView) row.findViewById(R.id.textViewRow)).setText(app.getAppName());
		((ImageView) row.findViewById(R.id.imageViewRow)).setImageResource(app.getImageId());
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + app.getAppPackageName())));
			}
		});
		return row;
	}
}
