/*
 * Adapter for the grid of saved drawings. Each entry is a file name in Constants.SDPATH +
 * "sketch/", decoded at a reduced size into a centre-cropped ImageView of fixed height.
 */
package com.brarador.sjx.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.brarador.sjx.ad.util.Constants;

import java.util.List;

/**
 * A cell for each saved drawing, the file of that name in the sketch folder, scaled down.
 */
public class CameraAdapter extends ArrayAdapter<String> {
    public CameraAdapter(Context context, List<String> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell is always an ImageView, because this adapter creates no other view type.
        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (120 * getContext().getResources().getDisplayMetrics().density)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps one pixel in four along each side: a 1080 by 1920 file decodes to 270 by 480, a
        // sixteenth of the memory.
        options.inSampleSize = 4;
        image.setImageBitmap(BitmapFactory.decodeFile(Constants.SDPATH + "sketch/" + getItem(position), options));
        return image;
    }
}
