/*
 * Lists a chapter's questions in blocks of 30 and opens QuestionActivity for the block the user
 * picks. getData reads the chapter and learnMode extras and counts the questions: box 1 when
 * chapter is "0", otherwise that chapter. It then works out blockCount. initWidgets inflates one
 * clickable row per block with its range label. Clicks forward learnMode, chapter and the block
 * number counted from 1, and a 300001 result is passed on to the caller.
 */
package com.zenvatro.learning_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.R;

public class LearnQuestionInBlock extends BaseQuestionActivity implements View.OnClickListener{
	private int lastBlockQuestionCount;
	private int blockCount = 0;
	private LinearLayout llBlockParent = null; // Parent for all the blocks
	private View[] llBlocks = null; // llBlocks[0]-->first block, llBlocks[1]-->second block etc.
	private TextView[] tvBlockLabels = null; // tvBlockLabels[0]-->Label of first block,tvBlockLabels[1]-->Label of Second block etc
	private int questionCount;
	private String chapter;
	private int learnMode;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.learn_question_in_block);
		// Must run before initWidgets, because the block arrays are sized from the blockCount it
		// computes.
		getData();
		setHeaderTitle(getString(R.string.questions_in_blocks));
		initHomeButton();
		initWidgets();
	}

	private void getData(){

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			chapter = bundle.getString("chapter");
			learnMode = bundle.getInt("learnMode");
		}

		if(chapter.equals("0"))
			questionCount = (int) mDbAdapter.getCountByBox(1);
		else
			questionCount = (int) mDbAdapter.getCountByChapter(chapter);

		// Blocks of 30 questions, the last one takes the remainder
		blockCount = questionCount / 30;
		// With 65 questions, 65 / 30 = 2 with remainder 5, so a third block is added; with 60 the
		// remainder is 0 and it stays at 2.
		lastBlockQuestionCount = questionCount % 30;
		if(lastBlockQuestionCount > 0)
			++blockCount;

	}

	@Override
	protected void initWidgets(){
		// The array's runtime type is LinearLayout[], so each inflated block root stored in it
		// must be a LinearLayout, or the store throws ArrayStoreException.
		llBlocks = new LinearLayout[blockCount];
		tvBlockLabels = new TextView[blockCount];

		llBlockParent = (LinearLayout) findViewById(R.id.llBlockParent);
		for(int i = 0; i < blockCount; ++i){
			// Inflated without a parent and attached to llBlockParent at the end of the loop.
			llBlocks[i] = LayoutInflater.from(this).inflate(R.layout.inc_question_block, null);
			if(llBlocks[i] != null)
				llBlocks[i].setOnClickListener(this);

			// Block index 2 starts at 61; with 65 questions the last block's end is capped to 65,
			// giving "61–65".
			int fromQuestion = (i * 30) + 1;
			int toQuestion = ((i + 1) * 30);
			if(i == (blockCount - 1))
				toQuestion = questionCount;

			tvBlockLabels[i] = (TextView) llBlocks[i].findViewById(R.id.tvBlockLabel);
			if(tvBlockLabels[i] != null)
				tvBlockLabels[i].setText(getString(R.string.question_block_label, fromQuestion, toQuestion));
			llBlockParent.addView(llBlocks[i]);
		}
	}

	@Override
	public void onClick(View v){
		super.onClick(v);

		// Stays -1 when the clicked view is not a block, and then no block extra is sent.
		int blockToLearn = -1;
		switch(v.getId()){
			case R.id.btnHome:
				break;
			default:

				Intent intent = new Intent(LearnQuestionInBlock.this, QuestionActivity.class);
				intent.putExtra("mode", 0);
				intent.putExtra("learnMode", learnMode);
				intent.putExtra(Const.getDBColumns().get("KEY_KAPITEL"), chapter);
				for(int i = 0; i < blockCount; ++i){
					// Matches by identity against the inflated rows; the block number counts from
					// 1.
					if(v.equals(llBlocks[i])){
						blockToLearn = i + 1;
						break;
					}
				}
				if(blockToLearn != -1)
					intent.putExtra("block", blockToLearn);
				startActivityForResult(intent, 200024);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Pass the "back to main" result on to the caller and close
		if(resultCode == 300001){
			setResult(300001);
			finish();
		}
	}
}
