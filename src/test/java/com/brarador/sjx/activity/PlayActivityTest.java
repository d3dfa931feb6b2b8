/*
 * Drives PlayActivity, built with one ImageItem for the woniu folder, under Robolectric's native
 * graphics so the canvas renders real pixels. The helpers send touch events, press menu buttons
 * and pick entries from the list dialogs those buttons open, idling the main looper afterwards.
 * The tests cover paging through the step images by swipes with the indicator dots, saving a
 * stroke to the sketch folder, the failure message when that folder can't be made, and the eraser
 * and clear buttons.
 */
package com.brarador.sjx.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.bean.ImageItem;
import com.brarador.sjx.plugin.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayActivityTest {

    private static PlayActivity start() {
        ImageItem item = new ImageItem();
        item.setTitle("蜗牛");
        item.setFold("woniu");
        item.setImage("3.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("item", item);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /**
     * The down time and the event time are the same instant; x and y are in the view's own
     * coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A horizontal gesture at height y made of down at fromX, one move to toX, and up at toX. On
     * the image switcher, right to left pages forward and left to right pages back; on the canvas
     * it draws a line.
     */
    private static void stroke(View view, float fromX, float toX, float y) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, y);
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    private static void click(PlayActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks entry i of the list that the latest dialog shows. */
    private static void pick(int i) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String savedMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /**
     * Returns the index of the dot whose background was created from page_indicator_focused, or -1
     * if there is none; if several match, the last one wins.
     */
    private static int focusedDot(PlayActivity activity) {
        LinearLayout dots = activity.findViewById(R.id.viewGroup);
        int focused = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.page_indicator_focused) {
                focused = i;
            }
        }
        return focused;
    }

    private static DrawView canvas(PlayActivity activity) {
        return (DrawView) ((LinearLayout) activity.findViewById(R.id.play_plate_layout)).getChildAt(0);
    }

    @Test
    public void swipesPageThroughTheSteps() {
        PlayActivity activity = start();
        View switcher = activity.findViewById(R.id.imageSwitcher1);
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.viewGroup)).getChildCount());
        assertEquals(0, focusedDot(activity));
        // Trace: at step 0 a left-to-right swipe can't go back and only toasts. Two right-to-left
        // swipes reach step 2, a third toasts at the end, and one left-to-right swipe returns to
        // 1.
        stroke(switcher, 10, 200, 20);
        assertEquals("已经是第一张", ShadowToast.getTextOfLatestToast());
        stroke(switcher, 200, 10, 20);
        stroke(switcher, 200, 10, 20);
        assertEquals(2, focusedDot(activity));
        stroke(switcher, 200, 10, 20);
        assertEquals("到了最后一张", ShadowToast.getTextOfLatestToast());
        stroke(switcher, 10, 200, 20);
        assertEquals(1, focusedDot(activity));
    }

    @Test
    public void savesTheStrokeInThePickedColourAndSize() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayActivity activity = start();
        click(activity, R.id.play_menu_color);
        // Entry 1 of the colour list is the one the pixel checks below expect to draw Color.RED.
        pick(1);
        click(activity, R.id.play_menu_size);
        // Entry 5 of the size list is the brush size the comment at the pixel checks assumes.
        pick(5);
        // The stroke runs along y = 60 from x = 20 to x = 200, so pixel (100, 60) lies on its
        // middle.
        stroke(canvas(activity), 20, 200, 60);

        File sketch = new File(Constants.SDPATH + "sketch");
        // Names already in the folder are recorded first, so files left by other tests don't
        // count; exactly one new name must appear.
        Set<String> before = new HashSet<>(Arrays.asList(sketch.exists() ? sketch.list() : new String[0]));
        click(activity, R.id.play_menu_album);
        assertEquals("保存成功", savedMessage());
        Set<String> added = new HashSet<>(Arrays.asList(sketch.list()));
        added.removeAll(before);
        assertEquals(1, added.size());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(new File(sketch, added.iterator().next()))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        // A matching width and height show that the file holds a capture of the whole canvas view.
        assertEquals(canvas(activity).getWidth(), saved.getWidth());
        assertEquals(canvas(activity).getHeight(), saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(100, 60));
        // Size 40: red 15 pixels off the stroke's middle, white 30 pixels off.
        assertEquals(Color.RED, saved.getPixel(100, 75));
        assertEquals(Color.WHITE, saved.getPixel(100, 90));
    }

    @Test
    public void aFailedSaveSaysSo() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayActivity activity = start();
        // A file named "sketch" where the drawings' folder should be: nothing can be saved.
        File sketch = new File(Constants.SDPATH + "sketch");
        // listFiles returns null when the path is missing or isn't a folder, and the loop then
        // runs over an empty array.
        File[] drawings = sketch.listFiles();
        for (File drawing : drawings == null ? new File[0] : drawings) {
            drawing.delete();
        }
        // A folder can only be deleted once it is empty, hence the loop above; mkdirs creates the
        // parent so createNewFile can succeed.
        sketch.delete();
        sketch.getParentFile().mkdirs();
        assertTrue(sketch.createNewFile());
        try {
            click(activity, R.id.play_menu_album);
            assertEquals("保存失败", savedMessage());
        } finally {
            // The blocking file is removed even if the assertion fails, so later saves can create
            // the folder again.
            sketch.delete();
        }
    }

    @Test
    public void eraserDrawsWhiteAndClearKeepsThePickedColour() {
        PlayActivity activity = start();
        click(activity, R.id.play_menu_color);
        // Entry 5 of the colour list draws Color.BLUE, as the pixel check after the stroke shows.
        pick(5);
        stroke(canvas(activity), 20, 200, 60);
        assertEquals(Color.BLUE, activity.createViewBitmap(canvas(activity)).getPixel(100, 60));
        click(activity, R.id.play_menu_eraser);
        // The eraser stroke follows the same line, so the same pixel is checked again.
        stroke(canvas(activity), 20, 200, 60);
        assertEquals(Color.WHITE, activity.createViewBitmap(canvas(activity)).getPixel(100, 60));

        click(activity, R.id.play_menu_clear);
        // A second idle runs anything the clear step posts after the idle inside click.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap cleared = activity.createViewBitmap(canvas(activity));
        // Samples every tenth pixel along y = 60 across the full width, which covers the earlier
        // stroke from x = 20 to 200.
        for (int x = 0; x < cleared.getWidth(); x += 10) {
            assertEquals(Color.WHITE, cleared.getPixel(x, 60));
        }
        // The new stroke must still be blue, so clearing removes the strokes but keeps the chosen
        // colour.
        stroke(canvas(activity), 20, 200, 60);
        assertEquals(Color.BLUE, activity.createViewBitmap(canvas(activity)).getPixel(100, 60));
    }
}
