package com.brarador.sjx.ad.application;

import android.app.Application;
import android.content.Context;

import com.qw.soul.permission.SoulPermission;

public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The permission library asks through the activity in front, so it follows them from here.
        SoulPermission.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
