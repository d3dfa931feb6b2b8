/*
 * Robolectric tests of the saved-drawings gallery. PNGs written into the folder that
 * FileUtils.createSDDir("sketch") returns appear in CameraActivity's grid. A tap starts
 * CameraViewActivity with the file name as the "path" extra, and a confirmed long press deletes
 * the file and refreshes the grid. With no files, the grid is empty and the empty view shows.
 */
package com.brarador.sjx.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brarador.sjx.R;
import com.brarador.sjx.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Writes a bitmap of the given width and 10 pixels high as a lossless PNG; the test later
     * tells the files apart only by this width.
     */
    private static void savePng(File folder, String name, int width) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void listsOpensAndDeletesTheSavedDrawings() throws IOException {
        // The files are written before the activity is built, because the grid count is checked
        // straight after setup.
        File sketch = new FileUtils().createSDDir("sketch");
        savePng(sketch, "a.png", 30);
        savePng(sketch, "b.png", 40);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.camera_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        String first = (String) grid.getAdapter().getItem(0);
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(first, intent.getStringExtra("path"));
        CameraViewActivity view = Robolectric.buildActivity(CameraViewActivity.class, intent).setup().get();
        ImageView icon = view.findViewById(R.id.cameraview_icon);
        // The test doesn't fix the order of the grid's items, so the expected width follows
        // whichever name came first: a.png gives 30 and b.png gives 40.
        assertEquals(first.equals("a.png") ? 30 : 40, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the dialog's click posts to the main looper before the file and the
        // grid are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(sketch, first).exists());
        // The grid is looked up again after the delete, and one of the two files must remain.
        grid = activity.findViewById(R.id.camera_gridview);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void emptyImageShowsWithoutDrawings() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals(0, ((GridView) activity.findViewById(R.id.camera_gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }
}
