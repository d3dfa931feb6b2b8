/*
 * Home screen that sends its image buttons to other activities and shows a policy dialog on first
 * start. The camera screen opens only after a rewarded video ad, and on API 23+ only after storage
 * permission is granted. onCreate runs the policy check, then initView, then camera. initView
 * finds the menu views and then asks RequestManager for ad configuration with this activity as the
 * listener; onOffSuccess uses the result to toggle the news button that initView has already
 * found. Back presses are handled in onKeyUp with a two-second double-press window kept in
 * firstTime.
 */
package com.brarador.sjx.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.brarador.sjx.R;
import com.brarador.sjx.ad.activity.NewsActivity;
import com.brarador.sjx.ad.dialog.ExitDialog;
import com.brarador.sjx.ad.dialog.UserPolicyDialog;
import com.brarador.sjx.ad.entity.AD;
import com.brarador.sjx.ad.https.RequestManager;
import com.brarador.sjx.ad.listener.OnADListener;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.ad.util.Logger;
import com.brarador.sjx.ad.util.SharedPreUtils;

/**
 * Handles clicks for the six menu views itself, and is the OnADListener passed to
 * RequestManager.requestAD.
 */
public class Main2Activity extends AppCompatActivity implements View.OnClickListener, OnADListener {
    private ImageView mIv_xinshou;
    private ImageView mIv_gaoshou;
    private ImageView mIv_shenlai;
    private ImageView mIv_more;
    private TextView mSettings;
    private ImageView mIv_news;
    private ImageView main_camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        showUserAndPolicyDialog();
        initView();
        camera();

    }



    /**
     * Finds the camera view and sets its click handler. On API 23 (M) and above the storage
     * permission is checked or requested before the ad. Below M the ad plays directly. In both
     * branches CameraActivity is started only from onVideoClose, so the video ad always comes
     * before the camera screen.
     */
    public void camera() {
        main_camera = findViewById(R.id.main_camera);
        main_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            new CheckRequestPermissionsListener() {

                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    ADHelper.getInstance().showVideoAD(Main2Activity.this, new RewardVideoHelper.OnRewardVideoListener() {
                                        @Override
                                        public void onVideoClose() {
                                            startActivity(new Intent(Main2Activity.this,CameraActivity.class));
                                        }
                                    });
                                }

                                // shouldShowRequestPermissionRationale returns false once the user
                                // has chosen not to be asked again. Only that case shows the
                                // settings dialog. Any other denial shows nothing, and the next
                                // tap asks again.
                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    //提示授权失败
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Main2Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        //用户选择了禁止不再询问
                                        new AlertDialog.Builder(Main2Activity.this)
                                                .setTitle("权限设置")
                                                .setMessage("获取存储权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // ACTION_APPLICATION_DETAILS_SETTINGS with a
                                                        // package: URI built from this app's package name
                                                        // opens its system settings page, where storage can
                                                        // be granted by hand.
                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                                        intent.setData(uri);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                    // Cancelling by back or by tapping outside just
                                                    // closes the dialog with no further action.
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            });
                } else {
                    // Below API 23 permissions are granted at install time, so no runtime check
                    // comes before the ad.
                    ADHelper.getInstance().showVideoAD(Main2Activity.this, new RewardVideoHelper.OnRewardVideoListener() {
                        @Override
                        public void onVideoClose() {
                            startActivity(new Intent(Main2Activity.this,CameraActivity.class));
                        }
                    });

                }

            }
        });
    }

    /**
     * Views are looked up before the ad request is made, because the request's success callback
     * reads mIv_news.
     */
    public void initView() {
        mIv_xinshou = findViewById(R.id.iv_newhand);
        mIv_gaoshou = findViewById(R.id.iv_gaoshou);
        mIv_shenlai = findViewById(R.id.iv_shenlai);
        mIv_more =  findViewById(R.id.iv_more);
        mSettings =  findViewById(R.id.settings);
         mIv_news = findViewById(R.id.iv_news);

        mIv_xinshou.setOnClickListener(this);
        mIv_gaoshou.setOnClickListener(this);
        mIv_shenlai.setOnClickListener(this);
        mIv_more.setOnClickListener(this);
        mSettings.setOnClickListener(this);
        mIv_news.setOnClickListener(this);
        //接口拉取配置
        RequestManager.getInstance().requestAD(this);

    }

    /**
     * Dispatches by view id. iv_newhand, iv_gaoshou and iv_shenlai all open ClassActivity, with
     * the int extra flg set to 0, 1 and 2. The other three ids each open a fixed activity with no
     * extras. An id not listed falls through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_newhand:
                Intent intent = new Intent(Main2Activity.this, ClassActivity.class);
                intent.putExtra("flg", 0);
                startActivity(intent);
                break;
            case R.id.iv_gaoshou:
                Intent intent2 = new Intent(Main2Activity.this, ClassActivity.class);
                intent2.putExtra("flg", 1);
                startActivity(intent2);
                break;
            case R.id.iv_shenlai:
                Intent intent3 = new Intent(Main2Activity.this, ClassActivity.class);
                intent3.putExtra("flg", 2);
                startActivity(intent3);
                break;
            case R.id.iv_more:
                startActivity(new Intent(Main2Activity.this, MoreActivity.class));
                break;
            case R.id.settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.iv_news:
                startActivity(new Intent(this, NewsActivity.class));
                break;
        }
    }

    /**
     * 首次弹出隐私政策和用户协议
     */
    public void showUserAndPolicyDialog() {
        // The dialog shows whenever IS_FIRST_START reads false, and false is also the default when
        // the key was never stored. This class never writes the flag and passes an empty callback,
        // so the check repeats on every onCreate until the stored value becomes true.
        if (!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false)) {
            new UserPolicyDialog(this, () -> {

            }).show();
        }
    }
    /**
     * Time of the last back press that showed the toast, in milliseconds. Starting at 0 means the
     * first press always counts as more than 2000 ms later.
     */
    private long firstTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
        // 1500, which is not above 2000, so ExitDialog opens. A press at 12500 would give 2500 and
        // show the toast again instead. Both paths return true without calling super, so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    new ExitDialog(this, new ExitDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // Confirming the exit dialog ends the whole process rather than only
                            // finishing this activity.
                            System.exit(0);
                        }
                    }, null).show();
                    return true;
                }
            }
        }
        // Keys other than back, and back events whose action is not ACTION_UP, get the default
        // handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onOffSuccess(AD.DataBean bean) {
        Logger.outPut("kd",bean.getNews()+"-");
        if (bean.getNews()==1){
            mIv_news.setVisibility(View.GONE);
        }else {
            mIv_news.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed configuration request is ignored, so the news button keeps whatever visibility it
     * already had.
     */
    @Override
    public void onOffFail(int errorCode, String msg) {

    }
}
