package com.brarador.sjx.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain base of the drawing screens; each sets its own layout in onCreate.
 */
public class BaseActivity extends AppCompatActivity {
}
