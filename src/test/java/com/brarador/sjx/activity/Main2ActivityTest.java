/*
 * Tests the home screen Main2Activity: each entry starts the right screen, the policy dialog shows
 * only until it is agreed to, a second back press offers an exit dialog, and the news entry
 * follows the ad configuration passed to onOffSuccess. startAgreed stores Constants.IS_FIRST_START
 * as true in SharedPreUtils before building the activity, so the policy dialog isn't shown on top.
 */
package com.brarador.sjx.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.activity.NewsActivity;
import com.brarador.sjx.ad.entity.AD;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.ad.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private static Main2Activity startAgreed() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Main2Activity activity = startAgreed();
        // entries and screens are parallel arrays. The first three entries all open ClassActivity
        // and differ only by the flg extra, which must equal their index, 0, 1 and 2.
        int[] entries = {R.id.iv_newhand, R.id.iv_gaoshou, R.id.iv_shenlai, R.id.iv_more, R.id.settings, R.id.iv_news};
        Class<?>[] screens = {ClassActivity.class, ClassActivity.class, ClassActivity.class,
                MoreActivity.class, SettingActivity.class, NewsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i < 3) assertEquals(i, intent.getIntExtra("flg", -1));
        }
        // The storage permission is granted before the camera click, so the click is expected to
        // start CameraActivity directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.main_camera).performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyNoticeShowsUntilAgreed() {
        Robolectric.buildActivity(Main2Activity.class).setup();
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing has to persist: the second build must add no dialog, so the shown-dialog count
        // stays at the one from the first build.
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void secondBackPressWithinTwoSecondsOffersToQuit() {
        Main2Activity activity = startAgreed();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // onKeyUp returns true for both presses, so neither press falls through to the default
        // back handling. The first press only shows the toast and opens no dialog.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出程序吗？", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling after the negative click lets the dismissal run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newsEntryFollowsTheConfiguration() {
        Main2Activity activity = startAgreed();
        View news = activity.findViewById(R.id.iv_news);
        // A DataBean built with 1 hides the news entry and one built with 0 shows it again, so the
        // same view is checked in both directions.
        activity.onOffSuccess(new AD.DataBean(1));
        assertEquals(View.GONE, news.getVisibility());
        activity.onOffSuccess(new AD.DataBean(0));
        assertEquals(View.VISIBLE, news.getVisibility());
    }
}
