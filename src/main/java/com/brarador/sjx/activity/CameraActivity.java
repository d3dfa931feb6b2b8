/*
 * Shows the saved sketches from the "sketch" folder under Constants.SDPATH in a grid. A tap opens
 * one in CameraViewActivity, and a long press asks for confirmation in a dialog before deleting
 * it. After each delete, init runs again so the list and adapter are rebuilt from disk.
 */
package com.brarador.sjx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.dialog.CameraDialog;
import com.brarador.sjx.ad.util.Constants;
import com.brarador.sjx.adapter.CameraAdapter;
import com.brarador.sjx.bean.MessageEvent;
import com.brarador.sjx.plugin.MyGridView;
import com.brarador.sjx.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraActivity extends BaseActivity {
	private MyGridView cameraGridView;
	/**
	 * Index of the long-pressed item, kept in a field because the dialog callback reads it later.
	 */
	int position;
	List<String> list;
	private ImageView empty;
	private TextView title;
	private MessageEvent messageEvent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.camera);
		cameraGridView = findViewById(R.id.camera_gridview);
		Toast.makeText(this, "长按画作可删除！", Toast.LENGTH_SHORT).show();
		this.init();
		this.initFolder();
	}
	
	public void init(){
		empty=findViewById(R.id.empty);
		list=new ArrayList<>();
		// init runs before initFolder, so on a first launch the folder may not exist yet and the
		// grid gets an empty list.
		File file = new File(Constants.SDPATH+"sketch");
        if (file.exists()) {
           list= Arrays.asList(file.list());
           if(list.size()>0)
           {
               empty.setVisibility(View.GONE);
           }else
           {
               empty.setVisibility(View.VISIBLE);
           }
        }
		cameraGridView.setAdapter(new CameraAdapter(this, list));
		cameraGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				Intent intent = new Intent();
				// Only the file name is passed; the viewer adds the same folder prefix.
				intent.putExtra("path", list.get(index));
				
				intent.setClass(CameraActivity.this, CameraViewActivity.class);
				startActivity(intent);
			}
		});
		cameraGridView.setOnItemLongClickListener((parent, view, position, id) -> {
            this.position=position;
                new CameraDialog(this, new CameraDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Deletes the file at the saved position, then re-reads the folder and
                        // sets a new adapter, so deleting the second of three files leaves a
                        // two-item grid.
                        new File(Constants.SDPATH+"sketch/"+list.get(CameraActivity.this.position)).delete();
                    CameraActivity.this.init();
                    }
                },null)
                        .show();
            // Returning true consumes the long press so the item click does not also fire.
            return true;
        });
	}

	public void initFolder(){
		FileUtils fileUtils=new FileUtils();
		fileUtils.createSDDir("sketch");
	}

}
