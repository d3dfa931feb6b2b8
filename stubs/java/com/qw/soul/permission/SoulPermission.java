/*
 * Replacement for the permission library com.qw.soul.permission, which no registry serves. It
 * checks each permission and, when one is missing, asks the user through the activity in front
 * and reports the answer.
 */
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();
    private Application application;
    private Activity topActivity;

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /** Follows the application's activities, to ask through the one in front. */
    public static void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.topActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                INSTANCE.topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (INSTANCE.topActivity == activity) INSTANCE.topActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Calls onAllPermissionOk when every permission is granted; otherwise asks for them and calls
     * onAllPermissionOk or onPermissionDenied with the refused ones, as the user answers.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionsString();
        int[] results = new int[names.length];
        boolean allGranted = true;
        for (int i = 0; i < names.length; i++) {
            results[i] = ContextCompat.checkSelfPermission(application, names[i]);
            allGranted &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            report(names, results, listener);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        ((FragmentActivity) topActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNow();
        fragment.requestPermissions(names, RequestFragment.REQUEST_CODE);
    }

    private static void report(String[] names, int[] results, CheckRequestPermissionsListener listener) {
        List<Permission> all = new ArrayList<>();
        List<Permission> refused = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Permission permission = new Permission(names[i], results[i]);
            all.add(permission);
            if (results[i] != PackageManager.PERMISSION_GRANTED) refused.add(permission);
        }
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all.toArray(new Permission[0]));
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    /** Asks for the permissions on behalf of the activity that it is added to. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 0x50;
        CheckRequestPermissionsListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(permissions, grantResults, listener);
        }
    }
}
