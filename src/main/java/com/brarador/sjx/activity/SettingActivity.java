/*
 * Settings screen that wires three taps in onCreate: the back image closes it, the feedback entry
 * opens IssueHelpActivity and the recommended entry opens TuiaActivity.
 */
package com.brarador.sjx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.activity.TuiaActivity;

/**
 * Settings: the feedback form and the recommended page. The back image finishes this screen.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail on setOnClickListener.
        setContentView(R.layout.activity_setting);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.setting_feedback).setOnClickListener(
                v -> startActivity(new Intent(this, IssueHelpActivity.class)));
        findViewById(R.id.setting_recommend).setOnClickListener(
                v -> startActivity(new Intent(this, TuiaActivity.class)));
    }
}
