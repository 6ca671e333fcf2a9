/*
 * Shows the learning-mode menu: it binds four count labels and six clickable rows, then fills each
 * label with the number of question IDs the database adapter returns. The labels are refilled in
 * onResume, so the counts follow changes made in screens started from here. Each row starts
 * ChapterList or QuestionActivity with a learnMode extra, and some rows also pass mode. The marked
 * and notes rows check the database first and show a dialog instead when it returns no IDs. A
 * child that finishes with result 300001 makes this activity pass that result on and close.
 */
package com.zenvatro.learning_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvatro.learning_car.R;

public class LearnMode extends BaseActivity implements View.OnClickListener{
	/**
	 * Filled by findAllWidgets; initWidgets writes to them, so it must run after the lookup.
	 */
	private TextView tvVideoQuestions, tvTextQuestions, tvMarkedQuestions, tvNotes;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.learn_mode);
		setHeaderTitle(getString(R.string.learning_mode));

		initHomeButton();
		// Views are looked up before any label text is set; initWidgets runs again in onResume, so
		// the counts are filled twice on first start.
		initializeWidget();
	}

	private void initializeWidget(){
		findAllWidgets();
		initWidgets();
	}

	private void initWidgets(){
		// A null array is shown as zero, so 12 marked IDs give "(12)" and null gives "(0)".
		long[] arrMarked = mDbAdapter.getMarkedQuestionIDs();
		if(arrMarked == null)
			tvMarkedQuestions.setText(getString(R.string.marked_questions) + " (0)");
		else
			tvMarkedQuestions.setText(getString(R.string.marked_questions) + " (" + Integer.toString(arrMarked.length) + ")");

		long[] arrVideoQuestions = mDbAdapter.getVideoQuestionIDs();
		if(arrVideoQuestions == null)
			tvVideoQuestions.setText(getString(R.string.video_questions) + " (0)");
		else
			tvVideoQuestions.setText(getString(R.string.video_questions) + " (" + Integer.toString(arrVideoQuestions.length) + ")");

		long[] arrTextQuestions = mDbAdapter.getTextQuestionIDs();
		if(arrTextQuestions == null)
			tvTextQuestions.setText(getString(R.string.text_questions) + " (0)");
		else
			tvTextQuestions.setText(getString(R.string.text_questions) + " (" + Integer.toString(arrTextQuestions.length) + ")");

		long[] arrNotesQuestions = mDbAdapter.getNotesQuestionIDs();
		if(arrNotesQuestions == null)
			tvNotes.setText(getString(R.string.questions_with_notes) + " (0)");
		else
			tvNotes.setText(getString(R.string.questions_with_notes) + " (" + Integer.toString(arrNotesQuestions.length) + ")");
	}

	private void findAllWidgets(){
		tvVideoQuestions		= (TextView) findViewById(R.id.tvVideoQuestions);
		tvTextQuestions			= (TextView) findViewById(R.id.tvTextQuestions);
		tvMarkedQuestions		= (TextView) findViewById(R.id.tvMarkedQuestions);
		tvNotes					= (TextView) findViewById(R.id.tvNotes);

		// Every row uses this activity as its listener, and onClick tells them apart by view id.
		findViewById(R.id.llLearnstack).setOnClickListener(this);
		findViewById(R.id.llRandomQuestions).setOnClickListener(this);
		findViewById(R.id.llVideoQuestions).setOnClickListener(this);
		findViewById(R.id.llTextQuestions).setOnClickListener(this);
		findViewById(R.id.llMarkedQuestions).setOnClickListener(this);
		findViewById(R.id.llNotes).setOnClickListener(this);

	}

	@Override
	public void onClick(View v){
		// Lets the base class handle the click first, then this switch handles the rows.
		super.onClick(v);

		Intent intent;
		switch(v.getId()){
			case R.id.llLearnstack:
				intent = new Intent(LearnMode.this, ChapterList.class);
				intent.putExtra("learnMode", 0);
				startActivityForResult(intent, 200021);
				break;

			case R.id.llMarkedQuestions:
				// Queries the database again instead of reading the label, so the check matches
				// the current data.
				long[] arrMarked = mDbAdapter.getMarkedQuestionIDs();
				if(arrMarked == null){
					displayDialogMessage(getString(R.string.no_marked_questions_title), getString(R.string.no_marked_questions_text));
				} else{
					intent = new Intent(LearnMode.this, QuestionActivity.class);
					intent.putExtra("mode", 0);
					intent.putExtra("learnMode", 1);
					startActivityForResult(intent, 200024);
				}
				break;

			case R.id.llNotes:
				long[] arrNotesQuestions = mDbAdapter.getNotesQuestionIDs();
				if(arrNotesQuestions == null){
					displayDialogMessage(getString(R.string.no_notes_questions_title), getString(R.string.no_notes_questions_text));
				} else{
					intent = new Intent(LearnMode.this, QuestionActivity.class);
					// Unlike the other QuestionActivity launches, this intent carries no mode
					// extra.
					intent.putExtra("learnMode", 2);
					startActivityForResult(intent, 200024);
				}
				break;

			case R.id.llRandomQuestions:
				intent = new Intent(LearnMode.this, QuestionActivity.class);
				intent.putExtra("mode", 0);
				intent.putExtra("learnMode", 4);
				startActivityForResult(intent, 200030);
				break;

			case R.id.llTextQuestions:
				intent = new Intent(LearnMode.this, QuestionActivity.class);
				intent.putExtra("mode", 0);
				intent.putExtra("learnMode", 6);
				startActivityForResult(intent, 200030);
				break;

			case R.id.llVideoQuestions:
				intent = new Intent(LearnMode.this, QuestionActivity.class);
				intent.putExtra("mode", 0);
				intent.putExtra("learnMode", 5);
				startActivityForResult(intent, 200030);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Gets the adapter again if it is null, because initWidgets uses it right away.
		if(mDbAdapter == null)
			mDbAdapter = getDbAdapter();
		
		initWidgets();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Pass the "back to main" result on to the caller and close
		if(resultCode == 300001){
			setResult(300001);
			finish();
		}
	}

	/**
	 * Starts a new LearnMode instance for a result on top of this one.
	 */
	public void reloadActivity(){
		Intent intent = new Intent(LearnMode.this, LearnMode.class);
		startActivityForResult(intent, 200020);
	}
}
