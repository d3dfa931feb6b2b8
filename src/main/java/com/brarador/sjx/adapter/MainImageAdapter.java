/*
 * Adapter for the lesson grids. Each ImageItem's thumbnail is read from the assets at fold + "/" +
 * image and shown in the item_image layout, with its title set under it.
 */
package com.brarador.sjx.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.bean.ImageItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A cell for each lesson: its thumbnail, fold/image from the assets, with the title under it.
 */
public class MainImageAdapter extends ArrayAdapter<ImageItem> {
    public MainImageAdapter(Context context, List<ImageItem> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its inflated layout; only the image and the title are replaced.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_image, parent, false);
        ImageItem item = getItem(position);
        ImageView image = view.findViewById(R.id.item_image);
        // try-with-resources closes the asset stream after decoding. If opening fails, the stack
        // trace is logged and the image view is left as it was.
        try (InputStream in = getContext().getAssets().open(item.getFold() + "/" + item.getImage())) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.item_title)).setText(item.getTitle());
        return view;
    }
}
