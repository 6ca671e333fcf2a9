/*
 * Entry screen for testing mode. Its button opens QuestionActivity with mode 1 as request 200030,
 * and a child result of 300001 is passed up so the screen stack can close.
 */
package com.zenvatro.learning_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenvatro.learning_car.R;

public class StartTest extends BaseActivity implements View.OnClickListener {

	private Button mBtnStartTest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_test);

		setHeaderTitle(getString(R.string.testing_mode));
		initHomeButton();
		initializeWidget(savedInstanceState);
	}

	private void initializeWidget(Bundle savedInstanceState) {

		findAllWidgets();

	}

	private void findAllWidgets() {
		mBtnStartTest = (Button) findViewById(R.id.BtnStartTest);
		mBtnStartTest.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The listener is compared by view identity, since this button is the only view registered
		// here.
		if (v == mBtnStartTest) {
			Intent intent = new Intent(this, QuestionActivity.class);
			// mode 1: testing mode
			intent.putExtra("mode", 1);
			startActivityForResult(intent, 200030);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// @formatter:off
		/**
		 * restart (all activities were closed, prevent a non existing activity)
		 */
		if (resultCode == 300001) {
			// Forwarding 300001 and finishing lets the chain of open screens close one after
			// another.
			setResult(300001);
			this.finish();
		}
		// @formatter:on
	}
}
