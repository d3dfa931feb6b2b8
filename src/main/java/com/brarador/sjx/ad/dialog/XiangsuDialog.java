/*
 * Builds a list dialog of stroke widths. It appends each of SIZES as text to the caller's list,
 * shows that list, and parses the picked entry back to an int for onPaintSizeSelected.
 */
package com.brarador.sjx.ad.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

/**
 * Offers the stroke sizes, which it adds to the given list; a pick calls onPaintSizeSelected.
 */
public class XiangsuDialog extends AlertDialog.Builder {
    private static final int[] SIZES = {5, 10, 15, 20, 30, 40};

    public XiangsuDialog(Context context, List<String> items, PaintSizeListener listener,
                         DialogInterface.OnDismissListener onDismiss) {
        super(context);
        // This appends rather than replaces, so any entries already in the list stay ahead of
        // these six, and which indexes the whole list.
        for (int size : SIZES) {
            items.add(String.valueOf(size));
        }
        setTitle("画笔大小");
        setItems(items.toArray(new String[0]),
                (dialog, which) -> listener.onPaintSizeSelected(Integer.parseInt(items.get(which))));
        setOnDismissListener(onDismiss);
    }

    public interface PaintSizeListener {
        void onPaintSizeSelected(int paintSize);
    }
}
