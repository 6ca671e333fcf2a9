/*
 * Plays one downloaded video full screen. The file name comes from the "videoFileName" extra and
 * is resolved in the app's private files directory, where Settings saves downloads. Playback
 * starts at once when the screen is created.
 */
package com.zenvatro.learning_car.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.zenvatro.learning_car.R;

public class VideoActivity extends Activity {

	VideoView videoView;

	/**
	 * Bare file name with no directory; displayData adds the files directory path in front.
	 */
	protected String videoFileName;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);

		getBundleData();
		initWidgets();
		displayData();
	}

	private void displayData() {
		// set video-path
		String videoUrl = new StringBuilder(getFilesDir().getPath() + "/").append(videoFileName).toString();
		videoView.setVisibility(View.VISIBLE);
		videoView.setVideoURI(Uri.parse(videoUrl));
		// Playback begins without a media controller, since none is attached here.
		videoView.start();
	}

	private void initWidgets() {
		videoView = (VideoView) findViewById(R.id.video_player_view);

	}

	private void getBundleData() {

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			videoFileName = extras.getString("videoFileName");
		}
	}

}
