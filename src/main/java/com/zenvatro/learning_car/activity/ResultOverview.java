/*
 * Shows the outcome of a question session as per-state counts above a grid of every question. The
 * list and mode come from the launching intent, or from the saved state after a restore. In mode
 * 1, once the test has ended, a pass or fail verdict and the wrong points are added. Tapping a
 * grid cell returns that position and the list to the caller, then closes this screen. Result code
 * 300001 from a child is passed up so a chain of screens can close together.
 */
package com.zenvatro.learning_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.adapter.ResultGridAdapter;
import com.zenvatro.learning_car.bean.Question;

import java.util.ArrayList;
import java.util.Hashtable;

public class ResultOverview extends BaseQuestionActivity implements View.OnClickListener {

	private GridView gridView = null;
	private ResultGridAdapter resultGridAdapter = null;
	private long countDownDuration;
	private LinearLayout LLCorrectQuestion, LLWrongQuestion, LLTestResult, LLTestWrongPoints, LLNotAnswered;
	private TextView tvCorrectQuestionCount, tvWrongQuestionCount, tvUnanswerQuestionCount, tvTestResultValue, tvTestWrongPointsValue;
	/**
	 * Parcelable question list that feeds the grid and every counter; it goes back to the caller
	 * unchanged when a cell is tapped.
	 */
	private ArrayList<Question> questionList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		setHeaderTitle(getString(R.string.overview));
		getBundleData(savedInstanceState);
		initHomeButton();
		initWidgets();
		displayData();
	}

	/**
	 * Extras are read first, so values saved by onSaveInstanceState replace them on a restore;
	 * mode is only ever taken from the extras.
	 */
	private void getBundleData(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mode = extras.getInt("mode");
			countDownDuration = extras.getLong("countDownDuration");
			questionList = extras.getParcelableArrayList("questionList");
		}

		// check if activity was restored
		if (savedInstanceState != null) {
			// restore last state for checked position
			currentQuestion = savedInstanceState.getParcelable("currentQuestion");
			// Uses the key written in onSaveInstanceState, which is not the "questionList" key
			// used by the intent.
			questionList = savedInstanceState.getParcelableArrayList("currentQuestionList");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenvatro.learning_car.activity.BaseQuestionActivity#initWidgets()
	 */
	@Override
	protected void initWidgets() {
		LLCorrectQuestion = (LinearLayout) findViewById(R.id.LLCorrectQuestion);
		LLWrongQuestion = (LinearLayout) findViewById(R.id.LLWrongQuestion);
		LLTestResult = (LinearLayout) findViewById(R.id.LLTestResult);
		LLTestWrongPoints = (LinearLayout) findViewById(R.id.LLTestWrongPoints);
		LLNotAnswered = (LinearLayout) findViewById(R.id.LLNotAnswered);
		tvUnanswerQuestionCount = (TextView) findViewById(R.id.tvUnanswerQuestionCount);
		tvCorrectQuestionCount = (TextView) findViewById(R.id.tvCorrectQuestionCount);
		tvWrongQuestionCount = (TextView) findViewById(R.id.tvWrongQuestionCount);
		tvTestResultValue = (TextView) findViewById(R.id.tvTestResultValue);
		tvTestWrongPointsValue = (TextView) findViewById(R.id.tvTestWrongPointsValue);
		gridView = (GridView) findViewById(R.id.gridView);
		// The adapter holds the same list instance, so the cells and the counters below are built
		// from identical data.
		resultGridAdapter = new ResultGridAdapter(this, questionList, mode);
		gridView.setAdapter(resultGridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent();

				// The grid position is used as the question index, so grid order must match list
				// order.
				intent.putExtra("selectedQuestion", position);
				intent.putParcelableArrayListExtra("questionList", questionList);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void displayData() {
		// display counters of specific question types
		Hashtable<String, Integer> tbl = getQuestionListStats(questionList);
		// getQuestionListStats must return all three keys, because intValue() below is called
		// without a null check.
		Integer notAnswered = tbl.get("notAnswered");
		Integer correctAnswered = tbl.get("correctAnswered");
		Integer wrongAnswered = tbl.get("wrongAnswered");

		tvUnanswerQuestionCount.setText(Integer.toString(notAnswered.intValue()));
		tvCorrectQuestionCount.setText(Integer.toString(correctAnswered.intValue()));
		tvWrongQuestionCount.setText(Integer.toString(wrongAnswered.intValue()));

		// mode 1: testing mode
		if (mode == 1) {
			// check if test was ended at the end and display summary if yes
			if (BaseQuestionActivity.isTestEnded() == false) {
				// A test that is still running shows only the unanswered count.
				LLCorrectQuestion.setVisibility(View.GONE);
				LLWrongQuestion.setVisibility(View.GONE);
			} else {
				displayInterstitial();
				// display pass / failed, wrong count, countdown
				LLTestResult.setVisibility(View.VISIBLE);
				LLTestWrongPoints.setVisibility(View.VISIBLE);
				// Unanswered questions count as wrong once the test is over, so that row is
				// hidden. For example, 3 wrong and 2 unanswered display as 5 wrong.
				LLNotAnswered.setVisibility(View.GONE);
				// Count of wrong-answered questions have to include the count of questions
				// that were not answered before the test was over
				tvWrongQuestionCount.setText(Integer.toString(wrongAnswered.intValue() + notAnswered.intValue()));

				if (isTestPassed(questionList) == true) {
					tvTestResultValue.setText(getString(R.string.test_result_pass_comment));
					tvTestResultValue.setTextColor(getResources().getColor(R.color.green));
				} else {
					tvTestResultValue.setText(getString(R.string.test_result_failed_comment));
					tvTestResultValue.setTextColor(getResources().getColor(R.color.red));
				}

				tvTestWrongPointsValue.setText(Integer.toString(getTestWrongPoints(questionList)));
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the list under "currentQuestionList", the key getBundleData reads back.
		outState.putParcelable("currentQuestion", currentQuestion);
		outState.putParcelableArrayList("currentQuestionList", questionList);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// @formatter:off
		/**
		 * restart (all activities were closed, prevent a non existing activity)
		 */
		if (resultCode == 300001) {
			// Passing 300001 on and finishing lets each screen in the stack close in turn.
			setResult(300001);
			this.finish();
		}
		// @formatter:on
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

}
