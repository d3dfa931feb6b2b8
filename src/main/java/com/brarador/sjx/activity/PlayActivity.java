/*
 * Practice screen with a swipeable set of reference images from one asset folder above a drawing
 * surface. A menu gives pen, eraser, stroke size, clear, save and colour. onCreate shows a screen
 * ad; initSwitcher then loads images using the item and position extras, draw adds the first
 * DrawView to plateLayout, and menu wires the buttons. The practise field is shared: clear
 * replaces it with a new DrawView, and every tool, the colour picker and the save path act on
 * whichever instance it holds at that moment. currentColor outlives clears, so a new surface keeps
 * the picked colour.
 */
package com.brarador.sjx.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.brarador.sjx.R;
import com.brarador.sjx.ad.dialog.TiaosebanDialog;
import com.brarador.sjx.ad.dialog.XiangsuDialog;
import com.brarador.sjx.bean.ImageItem;
import com.brarador.sjx.plugin.ColorPickerDialog;
import com.brarador.sjx.plugin.DrawView;
import com.brarador.sjx.util.FileUtils;
import com.brarador.sjx.util.MenuButton;
import com.brarador.sjx.util.SaveDialog;
import com.brarador.sjx.util.WindowUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the ImageSwitcher's view factory through makeView and its touch listener through
 * onTouch.
 */
public class PlayActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener {

    private MenuButton pen, eraser, size, clear, album, color;
    /**
     * Applied by the pen button and to each DrawView made by clear. The eraser does not change it,
     * so the pen can restore the last picked colour after erasing.
     */
    private int currentColor = Color.BLACK;
    /**
     * Read only when clear builds a new DrawView. Sizes picked in the size dialog go straight to
     * practise and are not kept here, so a surface made by clear starts at 5.
     */
    private int currentSize = 5;
    private LinearLayout plateLayout;
    /**
     * Current drawing surface inside plateLayout. Handlers read this field at click time, so after
     * a clear they act on the new surface.
     */
    DrawView practise;

    private ImageSwitcher mImageSwitcher;
    /**
     * X coordinate of the last ACTION_DOWN on the switcher; onTouch compares it with the up
     * position to choose the swipe direction.
     */
    private float downX;
    private LinearLayout linearLayout;
    private ImageView tips[];
    private ImageItem item;

    /**
     * Asset file names in the folder from item.getFold(), in the order AssetManager.list returns
     * them. currentPosition indexes both this array and tips.
     */
    private String[] imageNames;
    private int currentPosition;
    private LinearLayout mLlayout;
    private ColorPickerDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        // draw() must set plateLayout and practise before the menu is usable, because clear and
        // every tool use these two fields.
        loadScreen();
        initSwitcher();
        draw();
        menu();

    }

    public void menu() {
        pen = findViewById(R.id.play_menu_pen);
        pen.setImageResource(R.drawable.play_huabi);

        // Re-applies currentColor, which undoes the white set by the eraser.
        pen.setOnClickListener(v -> {
            Toast.makeText(PlayActivity.this, "您选中了画笔", Toast.LENGTH_SHORT).show();
            if (practise != null) practise.setColor(currentColor);
        });

        eraser = findViewById(R.id.play_menu_eraser);
        eraser.setImageResource(R.drawable.play_xiangpi);
        // Erasing means drawing in Color.WHITE; currentColor stays as it was so the pen can bring
        // it back.
        eraser.setOnClickListener(v -> {
            Toast.makeText(PlayActivity.this, "您选中了橡皮", Toast.LENGTH_SHORT).show();
            if (practise != null) practise.setColor(Color.WHITE);
        });

        size = findViewById(R.id.play_menu_size);
        size.setImageResource(R.drawable.play_xiangsu);
        // Opens XiangsuDialog with an empty item list and sends the chosen paintSize straight to
        // practise.setSize. currentSize is reset to 5 on each open, whatever size is then chosen.
        size.setOnClickListener(v -> {
            List<String> items = new ArrayList<>();
           currentSize=5;
            new XiangsuDialog(PlayActivity.this, items,
                    new XiangsuDialog.PaintSizeListener() {
                @Override
                public void onPaintSizeSelected(int paintSize) {
                    practise.setSize(paintSize);

                }
            }, null).show();

        });

        clear = findViewById(R.id.play_menu_clear);
        clear.setImageResource(R.drawable.play_qingkong);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing swaps in a new surface rather than wiping the old one. All children of
                // plateLayout are removed, and a new full-size DrawView gets currentSize and
                // currentColor before it is added.
                plateLayout.removeAllViews();
                practise = new DrawView(PlayActivity.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                practise.setLayoutParams(lp);
                practise.setSize(currentSize);
                practise.setColor(currentColor);
                plateLayout.addView(practise);
            }
        });

        album = findViewById(R.id.play_menu_album);
        album.setImageResource(R.drawable.play_xiangce);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving uses the same gate as the camera button on the home screen. On API 23+
                // storage permission comes first, then a rewarded video, and only onVideoClose
                // renders and writes the drawing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                            Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            new CheckRequestPermissionsListener() {

                                @Override
                                public void onAllPermissionOk(Permission[] allPermissions) {
                                    ADHelper.getInstance().showVideoAD(PlayActivity.this, new RewardVideoHelper.OnRewardVideoListener() {
                                        @Override
                                        public void onVideoClose() {
                                            // Renders whatever practise holds when the video
                                            // closes. A random UUID file name means each save
                                            // writes a new file rather than replacing an earlier
                                            // one.
                                            Bitmap bitmap = createViewBitmap(practise);
                                            FileUtils fileHelper = new FileUtils();
                                            String fileName = UUID.randomUUID() + ".png";
                                            boolean isOK = fileHelper.saveBitmap(fileName, bitmap);
                                            // The boolean from saveBitmap picks the success or
                                            // error string resource shown in SaveDialog.
                                            if (isOK) showDialogAd(R.string.play_save_success);
                                            else showDialogAd(R.string.play_save_error);
                                        }
                                    });

                                }

                                // Only a denial with "don't ask again" leads to the settings
                                // dialog; any other denial shows nothing, and the next tap asks
                                // again.
                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    //提示授权失败
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(PlayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        //用户选择了禁止不再询问
                                        new AlertDialog.Builder(PlayActivity.this)
                                                .setTitle("权限设置")
                                                .setMessage("获取存储权限失败，将导致部分功能无法正常使用，需要到设置页面手动授权")
                                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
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
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            });
                } else {
                    // Below API 23 storage is granted at install time, so the ad and the save run
                    // without a runtime check.
                    ADHelper.getInstance().showVideoAD(PlayActivity.this, new RewardVideoHelper.OnRewardVideoListener() {
                        @Override
                        public void onVideoClose() {
                            Bitmap bitmap = createViewBitmap(practise);
                            FileUtils fileHelper = new FileUtils();
                            String fileName = UUID.randomUUID() + ".png";
                            boolean isOK = fileHelper.saveBitmap(fileName, bitmap);
                            if (isOK) showDialogAd(R.string.play_save_success);
                            else showDialogAd(R.string.play_save_error);

                        }
                    });
                }

            }
        });

        color = findViewById(R.id.play_menu_color);
        color.setImageResource(R.drawable.play_tiaoseban);
        color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new ColorPickerDialog is built on each tap and kept in the dialog field. A
                // picked colour is stored in currentColor, applied to the current practise, and
                // followed by a TiaosebanDialog whose click callback does nothing.
                dialog = new ColorPickerDialog(PlayActivity.this, "调色板", new ColorPickerDialog.OnColorChangedListener() {
                            @Override
                            public void colorChanged(int color) {
                                currentColor = color;
                                practise.setColor(currentColor);

                                new TiaosebanDialog(PlayActivity.this, new TiaosebanDialog.OnClickListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                }).show();
                            }
                        }
                );
                dialog.show();
            }


        });


    }

    /**
     * Creates the first surface to fill plateLayout. It gets no setSize or setColor call, so it
     * starts with DrawView's own defaults rather than currentSize or currentColor.
     */
    public void draw() {
        plateLayout = findViewById(R.id.play_plate_layout);
        practise = new DrawView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        practise.setLayoutParams(lp);
        plateLayout.addView(practise);

    }

    /**
     * Reads the ImageItem from the item extra, and lists the asset folder named by item.getFold()
     * into imageNames. An IOException from the listing is printed and not rethrown.
     */
    public void initSwitcher() {
        item = (ImageItem) getIntent().getSerializableExtra("item");
        try {
            imageNames = getResources().getAssets().list(item.getFold());
        } catch (IOException e) {
            e.printStackTrace();

        }
        mImageSwitcher = findViewById(R.id.imageSwitcher1);
        mImageSwitcher.setFactory(this);

        mImageSwitcher.setOnTouchListener(this);

        linearLayout = findViewById(R.id.viewGroup);
        // One page dot is created per asset file, so the dots and imageNames always have the same
        // length.
        tips = new ImageView[imageNames.length];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(this);

            tips[i] = imageView;
            LayoutParams params = new LayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Margins are in pixels: 3 on each side puts 6 px between neighbouring dots.
            params.rightMargin = 3;
            params.leftMargin = 3;
            imageView.setBackgroundResource(R.drawable.page_indicator_unfocused);
            linearLayout.addView(imageView, params);

        }

        // The "position" extra picks the first image shown and defaults to 0. It must be below
        // imageNames.length, or the array access below throws.
        currentPosition = getIntent().getIntExtra("position", 0);

        // The asset path is folder, slash, file name; folder a and file 1.png give a/1.png.
        // try-with-resources closes the stream once createFromStream has decoded it.
        try (InputStream in = getAssets().open(item.getFold() + "/" + imageNames[currentPosition])) {

            mImageSwitcher.setImageDrawable(Drawable.createFromStream(in, ""));

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Highlights the dot for the starting image.
        setImageBackground(currentPosition);

    }


    /**
     * ImageSwitcher calls this once for each of its two child views when the factory is set. Each
     * child is WRAP_CONTENT wide and WindowUtil.getHeightScaleValue(this, 300) tall, and
     * adjustViewBounds keeps the image's aspect ratio within those bounds.
     */
    @Override
    public View makeView() {
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, WindowUtil.getHeightScaleValue(this, 300)));
        return imageView;
    }

    /**
     * Gives the focused drawable to the dot at selectItems and the unfocused one to every other
     * dot. An index outside 0 to tips.length - 1 leaves all dots unfocused.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    /**
     * Only the direction of horizontal movement counts. Any rightward move from down to up goes
     * back one image, any leftward move goes forward, and an equal X does nothing. Example: down
     * at 100 and up at 300 moves from index 2 to 1; at index 0 a toast appears instead. Returning
     * true consumes the gesture, so the matching ACTION_UP also comes here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                if (upX > downX) {
                    if (currentPosition > 0) {
                        mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.left_in));
                        mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.right_out));
                        currentPosition = currentPosition - 1;
                        // currentPosition is between 0 and imageNames.length - 2 here, so the
                        // modulo leaves it unchanged.
                        try (InputStream in = getAssets().open(item.getFold() + "/" + imageNames[currentPosition % imageNames.length])) {
                            mImageSwitcher.setImageDrawable(Drawable.createFromStream(in, ""));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setImageBackground(currentPosition);
                    } else {
                        Toast.makeText(getApplication(), "已经是第一张", Toast.LENGTH_SHORT).show();
                    }
                }
                // Down at 400 and up at 150 steps forward one image. The last index,
                // imageNames.length - 1, only shows a toast.
                if (upX < downX) {
                    if (currentPosition < (imageNames.length - 1)) {
                        // right_in and lift_out play for a forward step, mirroring left_in and
                        // right_out used when going back.
                        mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.right_in));
                        mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.lift_out));
                        currentPosition = currentPosition + 1;
                        try (InputStream in = getAssets().open(item.getFold() + "/" + imageNames[currentPosition])) {
                            mImageSwitcher.setImageDrawable(Drawable.createFromStream(in, ""));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        setImageBackground(currentPosition);
                    } else {
                        Toast.makeText(getApplication(), "到了最后一张", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, at 4 bytes per pixel; a 1080
     * by 1200 view takes about 5.2 MB. The view must already be laid out, because
     * Bitmap.createBitmap throws for a width or height of 0.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    private void loadScreen(){
        // Requests a screen ad from ADHelper's page factory, passing this activity and the values
        // 300 and 450.
        ADHelper.createPageFactory(this).showScreenAD(this, 300, 450);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Takes a string resource id rather than text, and shows it in a new SaveDialog for both save
     * outcomes.
     */
    private void showDialogAd(int message) {
        SaveDialog saveDialog=new SaveDialog(this);
        saveDialog.setMessage(message);
        saveDialog.show();
    }
}
