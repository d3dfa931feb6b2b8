/*
 * Builds the grid for one drawing category. The "type" extra indexes TYPES for the title and ITEMS
 * for that category's pairs of title and asset folder. Each pair becomes an ImageItem whose
 * thumbnail is the last file the asset folder lists, and the items feed MainImageAdapter on the
 * GridView. Tapping a cell sends that ImageItem to PlayActivity as the serializable "item" extra.
 */
package com.brarador.sjx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.adapter.MainImageAdapter;
import com.brarador.sjx.bean.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of MoreActivity, picked by the "type" extra (0 to 5), shown as ClassActivity shows
 * a level. A tap opens the drawing in PlayActivity.
 */
public class TypeActivity extends AppCompatActivity {
    /**
     * Indexed by the same type as ITEMS, so both arrays must keep the same order and the same
     * length of six.
     */
    private static final String[] TYPES = {"动物", "卡通", "水果", "蔬菜", "生肖", "挑战"};
    /** Title and asset folder of each drawing of each category, with ClassActivity's titles. */
    private static final String[][][] ITEMS = {
            {{"蜗牛", "woniu"}, {"乌龟", "wugui"}, {"鸭子", "yazi"}, {"蛇", "she"}, {"袋鼠", "daishu"},
                    {"熊猫", "xingmao"}, {"猫头鹰", "maotouying"}, {"小猫", "xiaomao"}, {"鱼", "yu2"},
                    {"鹿", "lu"}, {"无尾熊", "wuweixong"}, {"小马", "xiaoma"}, {"猎豹", "liebao"},
                    {"骆驼", "luotuo"}},
            {{"狼", "ktlang"}, {"猪", "ktzhu"}},
            {{"西瓜", "sgxigua"}, {"梨", "sgli"}, {"樱桃", "sgyingtao"}, {"蓝莓", "sglanmei"},
                    {"草莓", "sgcaomei"}, {"葡萄", "sgputao"}, {"菠萝", "sgbuoluo"}},
            {{"洋葱", "scyangcong"}},
            {{"蛇", "she"}, {"小马", "xiaoma"}, {"猪", "ktzhu"}},
            {{"狼", "ktlang"}, {"猪", "ktzhu"}, {"鹿", "lu"}, {"无尾熊", "wuweixong"}, {"小马", "xiaoma"},
                    {"菠萝", "sgbuoluo"}, {"猎豹", "liebao"}, {"骆驼", "luotuo"}}};

    private final List<ImageItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // A missing extra defaults to 0, so the first category shows; the value indexes TYPES and
        // ITEMS directly.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.title)).setText(TYPES[type]);
        for (String[] titleAndFold : ITEMS[type]) {
            ImageItem item = new ImageItem();
            item.setTitle(titleAndFold[0]);
            item.setFold(titleAndFold[1]);
            try {
                // As in ClassActivity, the last picture of the folder is the thumbnail.
                String[] pictures = getAssets().list(titleAndFold[1]);
                item.setImage(pictures[pictures.length - 1]);
            } catch (IOException e) {
                e.printStackTrace();
                // With an empty image name the item still joins the grid with its title when its
                // folder could not be listed.
                item.setImage("");
            }
            items.add(item);
        }
        GridView gridView = findViewById(R.id.main_newhand_gridview);
        gridView.setAdapter(new MainImageAdapter(this, items));
        // items is the same list the adapter shows, so position indexes the tapped ImageItem
        // directly.
        gridView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, PlayActivity.class).putExtra("item", items.get(position))));
    }
}
