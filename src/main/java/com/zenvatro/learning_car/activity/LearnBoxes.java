/*
 * Shows how many questions of one chapter lie in each of four learning boxes, and lets the user
 * open a box or reset the chapter. The chapter string comes from saved state or the launching
 * intent, and counts come from mDbAdapter. Counts are reloaded on resume, after a successful child
 * activity and after a reset. Tapping a non-empty box starts QuestionActivity in flashcard mode,
 * and a reset clears boxes in two question tables.
 */
package com.zenvatro.learning_car.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.db.QuestionsDbAdapter;

public class LearnBoxes extends BaseActivity implements View.OnClickListener{

	private Button mBtnHeader, mBtnResetBox;
	private TextView mTxtChapter;
	private String mChapter;
	
	private final int STACK_COUNT = 4;
	private LinearLayout[] llBox = new LinearLayout[STACK_COUNT]; 
	private TextView[] tvBoxCount = new TextView[STACK_COUNT];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.learn_boxes);

		setHeaderTitle(getString(R.string.learnstack));

		initHomeButton();
		
		initializeWidget(savedInstanceState);
	}
	
	private void initializeWidget(Bundle savedInstanceState)
	{
		findAllWidgets();

		setupWidgets(savedInstanceState);
	}

	private void findAllWidgets()
	{
		mBtnResetBox = (Button)findViewById(R.id.btnResetBox);
		mBtnResetBox.setOnClickListener(this);
		
		mTxtChapter = (TextView)findViewById(R.id.TxtChapter);
		
		
		// Widgets are found by name, llBox1..llBox4 and txtBoxCount1..txtBoxCount4, so the layout
		// must define all of them; otherwise findViewById returns null and setOnClickListener
		// throws.
		for (int i = 0; i < STACK_COUNT; i++)
		{
			int llid = getResources().getIdentifier("llBox" + 
					Integer.toString(i + 1), "id", getPackageName());
			llBox[i] = (LinearLayout)findViewById(llid);
			llBox[i].setOnClickListener(this);
			
			int txtBoxCountId = getResources().getIdentifier("txtBoxCount" +  
					Integer.toString (i + 1), "id", getPackageName());
			tvBoxCount[i] = (TextView)findViewById(txtBoxCountId);
		}
	}
	
	private void setupWidgets(Bundle savedInstanceState)
	{
		// A chapter stored under "chapter" in the saved state takes precedence over the intent
		// extra with the same key.
		mChapter = (savedInstanceState == null) ? null :  
			(String)savedInstanceState.getSerializable("chapter");
		
		if (mChapter == null )
		{
			Bundle extras = getIntent().getExtras();
			
			mChapter = (extras != null) ? extras.getString  ("chapter") : null ;
		}
		
		displayChapterTitle();
		
		loadBoxLabel();
	}

	private void displayChapterTitle()
	{
		// mChapter must be a numeric string that indexes CHAPTER_TITLE; a null or non-numeric
		// value makes parseInt throw.
		mTxtChapter.setText(getString(R.string.category) + ": " + 
				Const.CHAPTER_TITLE[Integer.parseInt(mChapter)]);
	}
	
	private void loadBoxLabel()
	{
		for (int i = 0; i < STACK_COUNT; i++)
		{
			// Chapter "0" counts each box across all chapters, and any other chapter counts only
			// its own questions. Box numbers are 1-based, so index 0 shows box 1.
			Long cnt = (mChapter.equals("0")) ? mDbAdapter.getCountByBox (i + 1) :  
				mDbAdapter.getCountByChapterAndBox (mChapter, i + 1);
			
			tvBoxCount[i].setText(cnt.toString());
		}
	}
	
	

	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		if(v.getId() == R.id.btnHome)
            return ;
		
		if (v == mBtnHeader){
			finish();
		}
		else if(v == mBtnResetBox)
		{
			displayOkCancelDialog(getString(R.string.reset_title), 
					getString(R.string.reset_text));
		}
		else
		{		
			// box starts at 1 and is replaced by the tapped row's position plus one; for example,
			// the third row gives box 3.
			int box = 1;
			
			for (int i = 0; i < STACK_COUNT; i++)
			{
				if (v == llBox[i]) box = i + 1;			
			}
			onBtnBox_Click(v, box);
		}
	}
	
	
	private void displayOkCancelDialog(String title, String message)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	            
		alertDialogBuilder.setTitle(title)
		.setMessage(message)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The reset is applied to both the questions_old and questions_new tables for this
				// chapter before the labels are reloaded.
				QuestionsDbAdapter dbAdapterOld = getDbAdapter("questions_old");
	    		QuestionsDbAdapter dbAdapterNew = getDbAdapter("questions_new");
	    		
	    		dbAdapterOld.resetBoxByChapter (mChapter);
	    		dbAdapterNew.resetBoxByChapter (mChapter);
				
	    		loadBoxLabel();
	    		
	    		displayToast();
			}
		});
		alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		alertDialogBuilder.show();	        
	}
	
	private void displayToast()
	{
		Toast.makeText(this, "Fragen wurden zur\u00fcckgesetzt!", Toast.LENGTH_SHORT).show();
	}

	public void onBtnBox_Click (View v, int box) {
	
		Long cnt = mDbAdapter.getCountByChapterAndBox (mChapter, box);
	
		// Empty boxes are ignored, so no question screen opens with nothing to show.
		if (cnt > 0) {
			Intent intent = new Intent(this, QuestionActivity.class);
			intent.putExtra ("mode", 0);			
			intent.putExtra(Const.getDBColumns().get("KEY_KAPITEL"), mChapter);
			intent.putExtra(Const.getDBColumns().get("KEY_BOX"), box);
			intent.putExtra("flashcards", true);
			
			startActivityForResult(intent, 200030);
		} 
	}
    
    @Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

		// Dispatches on the result code only: RESULT_OK refreshes the counts, 300001 is passed on
		// to this activity's caller before finishing, and any other code is ignored.
		switch (resultCode){
		case RESULT_OK:
			loadBoxLabel();
			break;
		case 300001:
			setResult(300001);
			finish();
			break;
		}		
	}
    
	@Override
	protected void onResume() {
		
		super.onResume();		
		
		// Gets the adapter if none is set yet, then refreshes the counts so changes made elsewhere
		// show on return.
		if (mDbAdapter == null) {
			mDbAdapter = getDbAdapter();				
		}
		
		loadBoxLabel();	
		
	}
}
