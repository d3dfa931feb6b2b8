/*
 * Builds a list dialog of the eight swatches in COLORS, each a full-width coloured View 40 dp
 * tall. A pick passes the same array entry to colorChanged, so the swatch shown and the colour
 * delivered always match.
 */
package com.brarador.sjx.plugin;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

/**
 * Shows the title and a swatch for each colour; a pick calls colorChanged with that colour.
 */
public class ColorPickerDialog extends AlertDialog.Builder {
    /**
     * Integer rather than int, because ArrayAdapter needs an object array; the two hex entries are
     * ARGB with full alpha.
     */
    private static final Integer[] COLORS = {Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.BLUE, 0xFF9C27B0, Color.GRAY};

    public ColorPickerDialog(Context context, String title, OnColorChangedListener listener) {
        super(context);
        setTitle(title);
        setAdapter(new ArrayAdapter<Integer>(context, 0, COLORS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Creates a new View on each call with no recycling; the list has only eight rows.
                View swatch = new View(getContext());
                swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (40 * getContext().getResources().getDisplayMetrics().density)));
                swatch.setBackgroundColor(COLORS[position]);
                return swatch;
            }
        }, (dialog, which) -> listener.colorChanged(COLORS[which]));
    }

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }
}
