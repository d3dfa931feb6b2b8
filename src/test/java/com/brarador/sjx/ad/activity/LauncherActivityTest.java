/*
 * Tests the launch screen's first and later starts. On first start, the policy dialog's positive
 * button stores Constants.IS_FIRST_START as true, and a second dialog then leads to a request for
 * the activity's PERMISSIONS. Only granting them starts Main2Activity and finishes the launcher.
 * When the flag is already stored, no dialog shows and home starts directly.
 */
package com.brarador.sjx.ad.activity;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.brarador.sjx.activity.Main2Activity;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.ad.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Idles first, so that a start posted to the main looper has run before the next started
     * activity is read.
     */
    private static void assertHomeStarted(LauncherActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartAsksForAgreementAndPermissionsThenOpensHome() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));

        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        // assertNotSame shows the second dialog is a new one and not the policy dialog still
        // showing.
        assertNotSame(policy, permission);
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(activity.PERMISSIONS, request.requestedPermissions);
        // Nothing but the permission request has started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());

        // Robolectric doesn't answer a permission request by itself, so the result is delivered by
        // calling onRequestPermissionsResult directly with the recorded request code and
        // permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertHomeStarted(activity);
    }

    @Test
    public void laterStartGoesStraightToHome() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getLatestDialog is null because no dialog has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertHomeStarted(activity);
    }
}
