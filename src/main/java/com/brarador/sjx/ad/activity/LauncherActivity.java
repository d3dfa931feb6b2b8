/*
 * Launch screen that walks the user through a policy dialog and a permission prompt, then fetches
 * two ad switches one after the other before leaving for Main2Activity. initData either calls
 * requestOFF at once or shows UserPolicyDialog, whose callback leads to RequestPesmissionDialog on
 * Android 6.0+ and to requestOFF otherwise. ADRequestManager answers through the OnOFFListener
 * methods, which store Constants.AD_JRTT_OFF and then call requestTencentOFF. Its answer arrives
 * in the OnTencentOFFListener methods, which store Constants.AD_Tencent_OFF and call
 * skipToMain2Activity. That method passes both static flags to ADHelper.init and calls
 * showCoopenAD, whose callback opens Main2Activity.
 */
package com.brarador.sjx.ad.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.https.ADRequestManager;
import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;
import com.brarador.sjx.R;
import com.brarador.sjx.activity.Main2Activity;
import com.brarador.sjx.ad.dialog.RequestPesmissionDialog;
import com.brarador.sjx.ad.dialog.UserPolicyDialog;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.ad.util.Logger;
import com.brarador.sjx.ad.util.SharedPreUtils;

public class LauncherActivity extends BaseActivity implements OnOFFListener, OnTencentOFFListener{

    /**
     * Both permissions are requested together under PERMISSION_CODE, and
     * onRequestPermissionsResult acts only on that code.
     */
    final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int PERMISSION_CODE = 200;
    @BindView(R.id.iv)
    RelativeLayout mLayout;

    private String TAG="LaunchActivity";


    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }

    private boolean isFirst = true;
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing key reads as false, so a fresh install always takes the dialog path.
        boolean isFirstAgreePrivacy = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (isFirstAgreePrivacy) {
            ADRequestManager.getInstance().requestOFF(this,"YOUR_APP_ID");
        }else {
            UserPolicyDialog policyDialog = new UserPolicyDialog(this, () -> {
                // Runtime permission prompts exist only from API 23 (M); below that the flow skips
                // the permission dialog and goes straight to the ad switch request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RequestPesmissionDialog permissionDialog = new RequestPesmissionDialog(LauncherActivity.this, new RequestPesmissionDialog.OnDialogDismissListener() {
                        @Override
                        public void agree() {
                            // The system answers in onRequestPermissionsResult with
                            // PERMISSION_CODE, which continues the chain.
                            requestPermissions(PERMISSIONS, PERMISSION_CODE);
                        }

                        @Override
                        public void disagree() {
                            ADRequestManager.getInstance().requestOFF(LauncherActivity.this,"YOUR_APP_ID");
                        }
                    });
                    permissionDialog.show();
                } else {
                    ADRequestManager.getInstance().requestOFF(LauncherActivity.this,"YOUR_APP_ID");
                }

            });
            policyDialog.show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // Entries stay false below API 23, where the rationale call is not made.
                boolean[] userAction = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        userAction[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, userAction);
                break;
            default:
                break;
        }
    }
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] userAction) {
        // Counts granted results; for example, granting one of the two permissions gives result 1,
        // which does not equal length 2, yet both branches continue with requestOFF, so the launch
        // goes on either way.
        int result = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                result++;
            }
        }
        if (result == permissions.length) {
            ADRequestManager.getInstance().requestOFF(this,"YOUR_APP_ID");
        } else {
            ADRequestManager.getInstance().requestOFF(this,"YOUR_APP_ID");
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onOffSuccess(int code) {
        // Only code 1 turns the switch on and any other success code turns it off. The Tencent
        // request always follows, so the two switches are fetched strictly in sequence.
        Logger.outPut(TAG, "code = "+code);
        if (code==1){
            Constants.AD_JRTT_OFF = true;
        }else {
            Constants.AD_JRTT_OFF = false;
        }
        //初始化广点通
        ADRequestManager.getInstance().requestTencentOFF(this,"YOUR_APP_ID");
    }

    @Override
    public void onOffFail(int code, String msg) {
        // On failure AD_JRTT_OFF is left at whatever value it already held.
        Logger.outPut(TAG, "onOffFail = "+msg);
        ADRequestManager.getInstance().requestTencentOFF(this,"YOUR_APP_ID");
    }

    private void skipToMain2Activity(){
        // ADHelper.init reads the static flags, so it must run only after both switch callbacks
        // have stored their results.
        ADHelper.init(this, Constants.AD_JRTT_OFF, Constants.AD_Tencent_OFF, Constants.AD_SHOW_ORDER, Constants.getID());
        ADHelper.createPageFactory(this).showCoopenAD(this, () -> {
            Intent intent = new Intent(this, Main2Activity.class);
            startActivity(intent);
            // finish removes the launcher from the back stack, so Back from Main2Activity does not
            // return here.
            finish();
        });

    }

    @Override
    public void onTencentOffSuccess(int code) {
        Logger.outPut(TAG, "Tencetcode = "+code);
        if (code==1){
            Constants.AD_Tencent_OFF = true;
        }else {
            Constants.AD_Tencent_OFF = false;
        }
        skipToMain2Activity();
    }
    @Override
    public void onTencentOffFail(int code, String msg) {
        // On failure AD_Tencent_OFF keeps its earlier value, and the app still moves on to the ad
        // and Main2Activity.
        skipToMain2Activity();
        Logger.outPut(TAG, "onTencentOffFail = "+msg);
    }

}
