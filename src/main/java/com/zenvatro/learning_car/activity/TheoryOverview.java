/*
 * Chapter menu with fourteen rows, each sending its chapter number as a string to TheoryDetail
 * under request 200011. Rows and text views are found by fixed layout ids, so adding a chapter
 * needs a layout row, a lookup and a switch case. A result of 300001 from the detail screen is
 * passed on so the stack can close.
 */
package com.zenvatro.learning_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvatro.learning_car.R;

public class TheoryOverview extends BaseActivity implements View.OnClickListener {

	/**
	 * Title views matched by number to the rows in the layout; they are looked up but are not
	 * changed in this class.
	 */
	private TextView theory_title_1, theory_title_2, theory_title_3, theory_title_4, theory_title_5, theory_title_6, theory_title_7,
			theory_title_8, theory_title_9, theory_title_10, theory_title_11, theory_title_12, theory_title_13, theory_title_14;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theory_category);

		setHeaderTitle(getString(R.string.infos_tipps));
		initHomeButton();
		initializeWidget();
	}

	private void initializeWidget() {

		findAllWidgets();

	}

	private void findAllWidgets() {
		// The clickable target is the surrounding row (the "ll" id), not the title text, so the
		// whole row reacts to a tap.
		findViewById(R.id.lltheory_title_1).setOnClickListener(this);
		findViewById(R.id.lltheory_title_2).setOnClickListener(this);
		findViewById(R.id.lltheory_title_3).setOnClickListener(this);
		findViewById(R.id.lltheory_title_4).setOnClickListener(this);
		findViewById(R.id.lltheory_title_5).setOnClickListener(this);
		findViewById(R.id.lltheory_title_6).setOnClickListener(this);
		findViewById(R.id.lltheory_title_7).setOnClickListener(this);
		findViewById(R.id.lltheory_title_8).setOnClickListener(this);
		findViewById(R.id.lltheory_title_9).setOnClickListener(this);
		findViewById(R.id.lltheory_title_10).setOnClickListener(this);
		findViewById(R.id.lltheory_title_11).setOnClickListener(this);
		findViewById(R.id.lltheory_title_12).setOnClickListener(this);
		findViewById(R.id.lltheory_title_13).setOnClickListener(this);
		findViewById(R.id.lltheory_title_14).setOnClickListener(this);

		// Each lookup expects its id in the theory_category layout. A missing id leaves the field
		// null without failing here.
		theory_title_1 = (TextView) findViewById(R.id.theory_title_1);
		theory_title_2 = (TextView) findViewById(R.id.theory_title_2);
		theory_title_3 = (TextView) findViewById(R.id.theory_title_3);
		theory_title_4 = (TextView) findViewById(R.id.theory_title_4);
		theory_title_5 = (TextView) findViewById(R.id.theory_title_5);
		theory_title_6 = (TextView) findViewById(R.id.theory_title_6);
		theory_title_7 = (TextView) findViewById(R.id.theory_title_7);
		theory_title_8 = (TextView) findViewById(R.id.theory_title_8);
		theory_title_9 = (TextView) findViewById(R.id.theory_title_9);
		theory_title_10 = (TextView) findViewById(R.id.theory_title_10);
		theory_title_11 = (TextView) findViewById(R.id.theory_title_11);
		theory_title_12 = (TextView) findViewById(R.id.theory_title_12);
		theory_title_13 = (TextView) findViewById(R.id.theory_title_13);
		theory_title_14 = (TextView) findViewById(R.id.theory_title_14);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Row n maps to the chapter string "n". The number travels as a String, which is the type
		// TheoryDetail reads with getString.
		switch (v.getId()) {

		case R.id.lltheory_title_1:
			loadChapter("1");
			break;
		case R.id.lltheory_title_2:
			loadChapter("2");
			break;
		case R.id.lltheory_title_3:
			loadChapter("3");
			break;
		case R.id.lltheory_title_4:
			loadChapter("4");
			break;
		case R.id.lltheory_title_5:
			loadChapter("5");
			break;
		case R.id.lltheory_title_6:
			loadChapter("6");
			break;
		case R.id.lltheory_title_7:
			loadChapter("7");
			break;
		case R.id.lltheory_title_8:
			loadChapter("8");
			break;
		case R.id.lltheory_title_9:
			loadChapter("9");
			break;
		case R.id.lltheory_title_10:
			loadChapter("10");
			break;
		case R.id.lltheory_title_11:
			loadChapter("11");
			break;
		case R.id.lltheory_title_12:
			loadChapter("12");
			break;
		case R.id.lltheory_title_13:
			loadChapter("13");
			break;
		case R.id.lltheory_title_14:
			loadChapter("14");
			break;
		// Any other view id does nothing.
		default:
			break;
		}
	}

	/**
	 * Every chapter uses the same request code, so onActivityResult cannot tell which chapter
	 * returned and only looks at the result code.
	 */
	private void loadChapter(String chapter) {
		Intent intent = new Intent(this, TheoryDetail.class);
		intent.putExtra("chapter", chapter);
		startActivityForResult(intent, 200011);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// @formatter:off
		/**
		 * restart (all activities were closed, prevent a non existing activity)
		 */
		if (resultCode == 300001) {
			// Closes this screen when a child reports 300001, so the signal keeps moving up the
			// stack.
			setResult(300001);
			this.finish();
		}
		// @formatter:on
	}
}
