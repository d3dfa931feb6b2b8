/*
 * Lists the drawing lessons of one level in a grid and opens a chosen lesson in PlayActivity. The
 * "flg" intent extra picks the level: 0 (also used when the extra is missing) loads the beginner
 * set, 1 the advanced set and 2 the master set, and each also sets the title. Every lesson is an
 * ImageItem built by getItem from a title and an asset folder name, with its thumbnail name taken
 * from that folder by getIcon. All three loaders fill the same grid view, so at most one set is
 * shown per launch.
 */
package com.brarador.sjx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.adapter.MainImageAdapter;
import com.brarador.sjx.bean.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 画画课堂首页
 */

public class ClassActivity extends AppCompatActivity {

    private GridView newhandGridView;//新手入门
    private GridView gaoshouGridView;//高手进阶
    private GridView shenlaiGridView;//神来之笔
    private TextView mTitle;
    private ImageView back;
    private List<ImageItem> xinshou;//新手
    private List<ImageItem> gaoshou;//高手
    private List<ImageItem> shenlai;//神来
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        mTitle = findViewById(R.id.title);

        back = findViewById(R.id.iv_back);
        back.setOnClickListener(view -> finish());
        // 初始化数据

        int flg = getIntent().getIntExtra("flg",0);
        // Any other flg value loads no set, leaving the grid empty and the title as the layout
        // defines it.
        if (flg == 0){
            xinshou();
            mTitle.setText("新手入门");
        }else if (flg == 1){
            gaoshou();
            mTitle.setText("高手进阶");
        }else if (flg == 2){
            shenlai();
            mTitle.setText("神来之笔");
        }

    }


    //获取每个作画的图片
    public String getIcon(String fold) {
        try {
            // Lists the file names in the asset folder and returns the last one as the thumbnail,
            // so a folder holding three images yields the third name. The folder must hold at
            // least one file, because an empty listing makes the index -1.
            String[] strings = getResources().getAssets().list(fold);
            return strings[strings.length - 1];
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error the thumbnail name is an empty string.
            return "";
        }
    }

    /*提供数据*/
    public ImageItem getItem(String title, String fold) {
        ImageItem imageItem = new ImageItem();
        imageItem.setImage(getIcon(fold));
        imageItem.setTitle(title);
        // The folder name travels with the item into the intent extra, so the next screen knows
        // which asset folder the lesson belongs to.
        imageItem.setFold(fold);
        return imageItem;
    }

    /*新手入门*/
    public void xinshou() {
        xinshou = new ArrayList<>();
        xinshou.add(getItem("西瓜", "sgxigua"));
        xinshou.add(getItem("梨", "sgli"));
        xinshou.add(getItem("樱桃", "sgyingtao"));
        xinshou.add(getItem("蓝莓", "sglanmei"));
        xinshou.add(getItem("蜗牛", "woniu"));
        xinshou.add(getItem("乌龟", "wugui"));
        xinshou.add(getItem("鸭子", "yazi"));
        xinshou.add(getItem("蛇", "she"));
        // Each level binds to this same grid id; only the list and the title differ.
        newhandGridView = findViewById(R.id.main_newhand_gridview);
        newhandGridView.setAdapter(new MainImageAdapter(this, xinshou));
        newhandGridView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same list that was given to the adapter, so the list order sets
            // the grid order.
            ImageItem item = xinshou.get(position);
            Intent intent = new Intent();
            // Passing the whole ImageItem as an extra requires it to be Serializable or
            // Parcelable.
            intent.putExtra("item", item);
            intent.setClass(this,PlayActivity.class);
            startActivity(intent);
        });
    }

    /*高手进阶*/
    public void gaoshou() {
        gaoshou = new ArrayList<>();
        gaoshou.add(getItem("袋鼠", "daishu"));
        gaoshou.add(getItem("熊猫", "xingmao"));
        gaoshou.add(getItem("草莓", "sgcaomei"));
        gaoshou.add(getItem("葡萄", "sgputao"));
        gaoshou.add(getItem("猫头鹰", "maotouying"));
        gaoshou.add(getItem("小猫", "xiaomao"));
        gaoshou.add(getItem("洋葱", "scyangcong"));
        gaoshou.add(getItem("鱼", "yu2"));
        // The same grid id as the beginner set; gaoshouGridView and newhandGridView name one view.
        gaoshouGridView = findViewById(R.id.main_newhand_gridview);
        gaoshouGridView.setAdapter(new MainImageAdapter(this, gaoshou));
        gaoshouGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ImageItem item = gaoshou.get(position);
                Intent intent = new Intent();
                intent.putExtra("item", item);
                intent.setClass(ClassActivity.this, PlayActivity.class);
                startActivity(intent);
            }
        });
    }

    /*神来之笔*/
    public void shenlai() {
        shenlai = new ArrayList<>();
        shenlai.add(getItem("狼", "ktlang"));
        shenlai.add(getItem("猪", "ktzhu"));
        shenlai.add(getItem("鹿", "lu"));
        shenlai.add(getItem("无尾熊", "wuweixong"));
        shenlai.add(getItem("小马", "xiaoma"));
        shenlai.add(getItem("菠萝", "sgbuoluo"));
        shenlai.add(getItem("猎豹", "liebao"));
        shenlai.add(getItem("骆驼", "luotuo"));
        // The same shared grid again, filled here with the master-level list.
        shenlaiGridView  = findViewById(R.id.main_newhand_gridview);
        shenlaiGridView.setAdapter(new MainImageAdapter(this, shenlai));
        shenlaiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                ImageItem item = shenlai.get(position);
                Intent intent = new Intent();
                intent.putExtra("item", item);
                intent.setClass(ClassActivity.this, PlayActivity.class);
                startActivity(intent);
            }
        });
    }


}
