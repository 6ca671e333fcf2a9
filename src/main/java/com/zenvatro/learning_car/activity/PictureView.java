/*
 * Shows a picture from the app's assets full screen and closes when it is tapped. The
 * "OldNewQuestionnaire" preference picks the folder: "old" selects old_images and any other value
 * selects new_images. The file name comes from the pictureFileName extra.
 */
package com.zenvatro.learning_car.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenvatro.learning_car.R;

import java.io.InputStream;

public class PictureView extends BaseActivity implements View.OnClickListener{
	protected ImageView ivPicture;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_view);

		ivPicture = (ImageView) findViewById(R.id.ivPicture);
		ivPicture.setOnClickListener(this);

		String fileName = null;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			String type = loadStringPreferences("OldNewQuestionnaire");
			if(type.equals("old")){
				fileName = "old_images/" + bundle.getString("pictureFileName");
			}
			else{
				fileName = "new_images/" + bundle.getString("pictureFileName");
			}
		}

		// Try-with-resources closes the asset stream once the bitmap is decoded.
		try(InputStream picture = getResources().getAssets().open(fileName)){
			Bitmap bitmap = BitmapFactory.decodeStream(picture);
			ivPicture.setImageBitmap(bitmap);
		}
		catch(Exception e){ }

	}

	@Override
	public void onClick(View v){
		// Tapping the picture is the way this screen closes itself.
		if(v.getId() == R.id.ivPicture)
			finish();
	}
}
