/*
 * Category menu screen: the back image finishes the activity, and six category images each open
 * TypeActivity with an int extra type from 0 to 5. onCreate sets the layout before calling type(),
 * since findViewById only finds views in the layout already set.
 */
package com.brarador.sjx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.brarador.sjx.R;

public class MoreActivity extends AppCompatActivity {
    private ImageView back;
    private ImageView dongwu;
    private ImageView katong;
    private ImageView shuiguo;
    private ImageView shucai;
    private ImageView shengxiao;
    private ImageView tiaozhan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        back=findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type();
    }

    /**
     * Index assignment follows the call order: iv_dongwu 0, iv_katong 1, iv_shuiguo 2, iv_shucai
     * 3, iv_shengxiao 4, iv_tiaozhan 5. Only this number reaches TypeActivity, so reordering these
     * blocks changes which index each image sends.
     */
    public void type(){
        dongwu=findViewById(R.id.iv_dongwu);
        dongwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toType(0);
            }
        });
        katong=findViewById(R.id.iv_katong);
        katong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toType(1);
            }
        });

        shuiguo=findViewById(R.id.iv_shuiguo);
        shuiguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toType(2);
            }
        });

        shucai=findViewById(R.id.iv_shucai);
        shucai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toType(3);
            }
        });

        shengxiao=findViewById(R.id.iv_shengxiao);
        shengxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toType(4);
            }
        });

        tiaozhan=findViewById(R.id.iv_tiaozhan);
        tiaozhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toType(5);
            }
        });
    }

    /**
     * Builds an explicit intent with the category number stored under the key type. The order of
     * putExtra and setClass does not matter, since both only fill the intent before startActivity.
     */
    public void toType(int type){
        Intent intent=new Intent();
        intent.putExtra("type",type);
        intent.setClass(this, TypeActivity.class);
        startActivity(intent);

    }
}
