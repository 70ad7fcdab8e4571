/*
 * List adapter that shows one theme bitmap per row and reuses recycled row views. getView inflates
 * the row layout only when no recycled view is passed in. It caches the themeImage view in an
 * ImageHolder stored as the row's tag, then sets the bitmap of the ThemeImage at that position.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class ThemeImageAdapter extends ArrayAdapter<ThemeImage> {
	private Context context;
	private int layoutResource;
	private ArrayList<ThemeImage> images = new ArrayList<ThemeImage>();

	public ThemeImageAdapter(Context context, int layoutResource,
			ArrayList<ThemeImage> images) {
		super(context, layoutResource, images);
		this.layoutResource = layoutResource;
		this.context = context;
		this.images = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ImageHolder holder = null;

		if (row == null) {
			// The context must be an Activity, since its layout inflater is reached through a
			// cast.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResource, parent, false);

			holder = new ImageHolder();
			holder.image = row.findViewById(R.id.themeImage);

			row.setTag(holder);
		} else {
			holder = (ImageHolder) row.getTag();
		}

		ThemeImage image = images.get(position);

		holder.image.setImageBitmap(image.getBitmap());
		return row;
	}
}
