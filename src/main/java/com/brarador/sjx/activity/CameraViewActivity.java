/*
 * Shows one saved sketch by decoding the file named by the "path" extra from the sketch folder
 * into the image view.
 */
package com.brarador.sjx.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.util.Constants;

public class CameraViewActivity extends Activity {
	private ImageView icon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cameraview);
		
		icon = findViewById(R.id.cameraview_icon);
		String path=getIntent().getStringExtra("path");
		
		
		try {
			// BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves
			// the view blank.
			icon.setImageBitmap(BitmapFactory.decodeFile(Constants.SDPATH+"sketch/" + path));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
