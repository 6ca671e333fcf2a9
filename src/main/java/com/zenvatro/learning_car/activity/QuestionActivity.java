/*
 * Runs one question session in learning or testing mode and handles the screen's buttons, ads,
 * test timer and video downloads. onCreate lets initData build the question list and current
 * question from intent extras, from saved state, or fresh from the database; only then do
 * initWidgets and displayData show it, and a countdown starts for an unfinished test. Clicks go
 * through onClick to the base class's navigation, to answer marking in displayResult, or to a
 * video download whose AsyncTask writes the file to private storage and then opens the video
 * screen. onSaveInstanceState and initData work as a pair: they carry the list, either whole or as
 * row ids, and the time left in a test. onDestroy cancels the test timer and, for box learning
 * below box 4, saves the stack result.
 */
package com.zenvatro.learning_car.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenvatro.learning_car.Const;
import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.bean.Question;
import com.zenvatro.learning_car.quickaction.ActionItem;
import com.zenvatro.learning_car.quickaction.QuickAction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class QuestionActivity extends BaseQuestionActivity implements View.OnClickListener {
	
	/**
	 * Block number from the extras, counted from 1; learn category 3 uses it to pick which run of
	 * 30 chapter questions is shown.
	 */
	private int learnBlock = 0;
	
	QuickAction mQuickAction = null;
	ActionItem note = null;
	ActionItem bookmark = null;
	ActionItem questionOverview = null;
	
	private AdView adView;
	/**
	 * Milliseconds left on the test timer; 0 makes initCountDownTimer fall back to the full
	 * default time.
	 */
	private long countDownDuration;
	
	/**
	 * Kept in a field so the dialog's positive-button listener can still pass the name to
	 * startDownload after onClick has returned.
	 */
	private String videoFilename;
	
	DownloadFileAsync downloadFileAsync;
	/**
	 * Opened and written by DownloadFileAsync on its background thread, then closed there.
	 */
	FileOutputStream output;

	public static final int DIALOG_DOWNLOAD_PROGRESS = 0; // Progress Dialog

	/**
	 * Created in onCreateDialog and moved forward by DownloadFileAsync.onProgressUpdate.
	 */
	private ProgressDialog mProgressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		
		// initData has to run before initWidgets and displayData, because it sets the mode,
		// questionList and currentQuestion that they read.
		initHomeButton();
		initMenuButton();
		initData(savedInstanceState);

		
		initWidgets();
		
		if (getMode() == 1) {
			setHeaderTitle(getString(R.string.testing_mode));
		} else {
			setHeaderTitle(getString(R.string.learning_mode));
		}
		
		// A test that has already ended gets no new timer, so reviewing its results is not timed.
		if (getMode() == 1 && !isTestEnded()) {
			initCountDownTimer();
		}
		
		displayData(currentQuestion);
		
		//Check Google play services
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
			initAdmob();
		}
	}



	private void initAdmob() {
		// The interstitial is loaded only during a running test; the banner below is set up in
		// every mode.
		if (getMode() == 1 && !isTestEnded()) {
			//advertisement
			loadInterstitial();
		}
		
		adView = new AdView(this);
		
		// The stored counter picks the ad unit: a multiple of 5 (0, 5, 10…) takes the first id,
		// any other value takes the second, so a count of 11 uses the second.
		if ((loadIntPreferences("AdmobCount") % 5) == 0) {
			adView.setAdUnitId("YOUR_ADMOB_TEST_AD_UNIT_ID");
		} else {
			adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		}
		
		
		// The layout must contain llAdView; the banner is attached to it before its ad is
		// requested.
		LinearLayout ll = (LinearLayout) findViewById(R.id.llAdView);
		ll.addView(adView);
		
		
		loadBanner();
	}

	
	private void loadBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// The size is set before loadAd, because an AdView needs its size before it loads an ad.
		AdSize adSize = getAdSize();
        // Set the adSize on the AdView.
        adView.setAdSize(adSize);
        
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}
	
	private AdSize getAdSize() {
	    // Determine the screen width (less decorations) to use for the ad width.
	    Display display = getWindowManager().getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    display.getMetrics(outMetrics);

	    float widthPixels = outMetrics.widthPixels;
	    float density = outMetrics.density;
	    
	    // Converts pixels to density-independent pixels for the adaptive helper: 1080 px at
	    // density 3.0 gives 360.
	    int adWidth = (int) (widthPixels/ density);

	    // Here a Google helper method is used to generate an AdSize with an anchored and adaptive
	    // banner height.
	    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	
	private void initCountDownTimer() {
		// 2,700,000 ms is 45 minutes, used when neither the extras nor the saved state supplied
		// any time left.
		if (countDownDuration == 0) {
			countDownDuration = 2700000L;
		}
		
		// Ticks every 1000 ms; each tick records the time left, which onSaveInstanceState stores
		// for a restart.
		timer = new MyCounter(countDownDuration,1000);
		timer.start();
	}
	
	
	/**
	 * Raises LaunchCount at most once per calendar day: today's dd/MM/yyyy string is compared with
	 * the stored one, so two launches on the same day add 1 and the next day adds another.
	 */
	private void incrementRateCount() {
		String rateCountDate = loadStringPreferences("RateCountDate");
		
		//ermittle heutiges Datum
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String currentDate = sdf.format(new Date());
		
		//vergleiche beide daten miteinander; wenn gleich, dann nichts unternehmen
		if (!currentDate.equals(rateCountDate)) {
			//wenn nicht gleich, dann erhöhe count um eins
			int rateCount = loadIntPreferences("LaunchCount"); 
			saveIntPreferences("LaunchCount", rateCount + 1);
			
			saveStringPreferences("RateCountDate", currentDate);
		}
	}
	
	
	/**
	 * Adds one to AdmobCount, the value initAdmob takes modulo 5 to choose the ad unit.
	 */
	private void incrementAdmobCount() {
		int admobCount = loadIntPreferences("AdmobCount"); 
		saveIntPreferences("AdmobCount", admobCount + 1);
	}
	
	
	private void displayDialog() {
		// The box completed dialog is shown when the chapter and box hold no questions.
		if (mDbAdapter.getCountByChapterAndBox(mCurrentChapter, getLearnBox()) == 0) {
			// showDialog routes this id to onCreateDialog, which builds the box-completed dialog.
			showDialog(DIALOG_BOX_COMPLETED);
		}
	}
	
	/**
	 * index 0 marks a checkbox question and any other value marks a free-text question; onClick
	 * passes 1 for question type 1. For checkboxes, the user answer and the solution are strings
	 * of '0' and '1', one per box.
	 */
	private void displayResult(int index) {
		Question viewedQuestion = currentQuestion; 
		
		String selectedAnswer = viewedQuestion.getUserAnswer();
		
		String loesung = viewedQuestion.getLoesung();
		
		if (index == 0) {
			if(isAnswerCorrect(viewedQuestion)) {
				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_correct));
			} else {
				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_wrong));
			}
			
			// Marks each box by comparing positions: answer "110" against solution "100" gives box
			// 1 checked_correct, box 2 checked_wrong and box 3 normal_wrong.
			for (int i = 0; i < 3; i++) {
				try {
						//Fall: Nutzer hat bei dieser Frage das Kreuz gesetzt
						if ((Character.toString(selectedAnswer.charAt(i)).equals("1"))) {
							//Fall: Nutzer hat das korrekte Kreuz gesetzt
							if ((Character.toString(selectedAnswer.charAt(i))).equals(Character.toString(loesung.charAt(i)))) {
								cbAnswer[i].setButtonDrawable(R.drawable.checkbox_checked_correct);
							} else { //Nutzer hat ein falsches Kreuz gesetzt
								cbAnswer[i].setButtonDrawable(R.drawable.checkbox_checked_wrong);
							}
						} else { //Fall: Nutzer hat bei dieser Frage kein Kreuz gesetzt
							if ((Character.toString(loesung.charAt(i))).equals("1")) { //Fall: Es sollte ein korrektes Kreuz gesetzt werden
								cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal_correct);
							} else { //Fall: Es sollte kein Kreuz gesetzt werden
								cbAnswer[i].setButtonDrawable(R.drawable.checkbox_normal_wrong);
							}
						}
				} catch (Exception e) {
					// If either string is null or shorter than three characters, the boxes not yet
					// marked keep their old drawable and marking stops here.
					e.printStackTrace();
					return;
				}
			}
		} else {			
			if(isAnswerCorrect(currentQuestion)) {
				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_correct));
			} else {
				mHeaderBox.setBackgroundDrawable(getResources().getDrawable(R.drawable.headerbox_wrong));
			}
			
			llTextUserAnswer.setVisibility(View.VISIBLE);
			llTextCorrectAnswer.setVisibility(View.VISIBLE);
						
			tvFreit1CorrectAnswer.setText(currentQuestion.getFreit1());
			tvFreit2CorrectAnswer.setText(currentQuestion.getFreit2());
			tvFreit3CorrectAnswer.setText(currentQuestion.getFreit3());
			
			// A free-text solution holds up to two answers split by '#': "12#30" fills both
			// fields, while "12" fills the first and hides the second; any further parts are not
			// shown.
			String[] loesungen = currentQuestion.getLoesung().split("#");
			
			if (loesungen.length == 1) {
				tvAnswer1CorrectAnswer.setText(loesungen[0]);
				tvAnswer2CorrectAnswer.setVisibility(View.GONE);
			} else {
				tvAnswer2CorrectAnswer.setVisibility(View.VISIBLE);
				tvAnswer1CorrectAnswer.setText(loesungen[0]);
				tvAnswer2CorrectAnswer.setText(loesungen[1]);
			}
			
		}
	}
	
	/**
	 * With extras that carry a questionList, the caller's list and selected question are used as
	 * they are, and no database query runs.
	 */
	private void initData(Bundle savedInstanceState) {
		incrementRateCount();
		
		Bundle extras = getIntent().getExtras();
        
        if (extras != null) {
        	// getLong gives 0 when the key is missing, which leaves the 45-minute default to
        	// initCountDownTimer.
        	countDownDuration = extras.getLong("countDownDuration");
			learnBlock = extras.getInt("block");
			questionList = extras.getParcelableArrayList("questionList");
			currentQuestion = extras.getParcelable("selectedQuestion");
			setLearnBox(extras.getInt("box"));
	        setMode(extras.getInt("mode"));
	     
	        flashcards = extras.getBoolean("flashcards");
	     
	        setLearnCategory(extras.getInt("learnMode"));
	        
	        if (questionList != null) {
	        	return;
	        }
	        
        }
        	// Reached when there are no extras or no list came in them; the session then counts as
        	// an unfinished test.
        	setTestEnded(false);
        	
	        if (savedInstanceState == null) {
		        
		        if (getMode() == 0) {
		        	mCurrentChapter = extras != null ? extras.getString(Const.getDBColumns().get("KEY_KAPITEL")) : null;
		            setLearnBox(extras != null ? extras.getInt(Const.getDBColumns().get("KEY_BOX")) : null);
		            
		            
		            // Learn categories 0 to 6 each pick a different id source; only category 0
		            // shuffles its ids, and any other value leaves mRowIds as it was.
		            switch (getLearnCategory()) {
					case 0:
						
						mRowIds = mDbAdapter.getIdArrayByChapterAndBox(mCurrentChapter, (long) getLearnBox());
						mRowIds = shuffleArray(mRowIds);
						break;
					case 1:
						mRowIds = mDbAdapter.getMarkedQuestionIDs();
						break;
					case 2:
						mRowIds = mDbAdapter.getNotesQuestionIDs();
						break;
					case 3:
						// Questions of the selected block (30 per block) within the chapter
						long[] questionArray = new long[30];
						
						long[] rowIds = mDbAdapter.getIdArrayByChapter(mCurrentChapter);
						
						// mCurrentChapter must be a numeric string here, or parseInt throws
						// NumberFormatException.
						int chapterInt = Integer.parseInt(mCurrentChapter);
						
						int i = 0;
						// Index range of the block: block 2 covers positions 30 to 59, so a
						// chapter of 45 ids gives positions 30 to 44, which is 15 ids.
						int start = (learnBlock - 1) * 30;
						int end = (learnBlock * 30) - 1;
						
						for (int j = 0; j < rowIds.length; j++) {
							if (j >= start && j <= end) {
								questionArray[i] = rowIds[j];
								i++;
							}
						}
						
						// Slots that were never filled stay 0 and are skipped, so the result holds
						// just the block's ids; with 15 copied, the array has length 15.
						long[] tempQuestionArray = new long[i];
						
						int k = 0;
						for (int j = 0; j < 30; j++) {
							if (questionArray[j] != 0) {
								tempQuestionArray[k] = questionArray[j];
								k++;
							}
						}
						
						mRowIds = tempQuestionArray;
						break;
					case 4:
						mRowIds = getRandomQuestions(30);
						break;
					case 5:
						mRowIds = mDbAdapter.getVideoQuestionIDs();
						break;
					case 6:
						mRowIds = mDbAdapter.getTextQuestionIDs();
						break;
					default:
						break;
					}
					
				} else {
					mRowIds = getTestQuestions();
				}
	        
	            mCurrentQuestionRowId = (savedInstanceState == null) ? null : 
	            	(Long) savedInstanceState.getSerializable(Const.getDBColumns().get("KEY_ROWID"));
	            
	            // An empty id list leaves the index and row id as they were.
	            if (mRowIds.length > 0) {
					if (mCurrentQuestionRowId != null) {
						int i = 0;
						while(i < mRowIds.length) {
							if (mRowIds[i] == mCurrentQuestionRowId) {
								break;
							}
							i++;
						}
						if (i == mRowIds.length - 1) {
							
							
							if (mCurrentQuestionIndex - 1 > mRowIds.length -1) {
								mCurrentQuestionIndex = mRowIds.length -1;
							} else {
								mCurrentQuestionIndex = mCurrentQuestionIndex - 1;
							}
							
						}
						mCurrentQuestionIndex = i;
					} else {
						// With no row id to restore, the session starts at the first id in the
						// list.
						mCurrentQuestionIndex = 0;
						mCurrentQuestionRowId = mRowIds[mCurrentQuestionIndex];
					}
				}
	            
	            // Builds Question objects for all ids, then looks up the current question by its
	            // row id.
	            questionList = getQuestionList(mRowIds);
	            currentQuestion = getQuestionbyID(questionList, mCurrentQuestionRowId);
	        } else {
	        	// Restore path: the list comes back either as parcelables or as row-id strings,
	        	// matching the 500-question threshold in onSaveInstanceState.
	        	currentQuestion = savedInstanceState.getParcelable("currentQuestion");
	        	currentQuestion.getAmtlich();
	        	
	        	questionList = savedInstanceState.getParcelableArrayList("currentQuestionList");
	        	
	        	if (questionList == null) {
	        		ArrayList<String> rowIdList = savedInstanceState.getStringArrayList("currentQuestionListRowId");
	        		
	        		// The ids are parsed back in their saved order and reloaded as a fresh
	        		// question list through getQuestionList.
	        		long[] rowIds = new long[rowIdList.size()]; 
	        		
	        		int i = 0; 
	        		Iterator<String> iterator = rowIdList.iterator();
	        		while(iterator.hasNext()) {
	        			rowIds[i++] = Long.parseLong(iterator.next());
	        		}
	        		mRowIds = rowIds;
	        		questionList = getQuestionList(mRowIds);
	        	}
	        	mCurrentChapter = savedInstanceState.getString("mCurrentChapter");
	        	// A running test goes on with the time that was left when the state was saved.
	        	countDownDuration = savedInstanceState.getLong("countDownDuration", countDownDuration);
			}
    }  
	
	
	@Override
	public void onClick(View v) {
		// The base class handles shared buttons first; the cases below add this screen's own
		// buttons.
		super.onClick(v);
		
		switch (v.getId()) {
			case R.id.next:
				// For free-text questions, typed answers are stored before moving on, but only
				// when at least one field has text, so leaving an empty form keeps any answer
				// stored earlier.
				if (currentQuestion.getType() == 1) {
					if (!etAnswer1UserAnswer.getText().toString().equals("") || !etAnswer2UserAnswer.getText().toString().equals("")) {
						currentQuestion.setUserAnswerFreit1(etAnswer1UserAnswer.getText().toString());
						currentQuestion.setUserAnswerFreit2(etAnswer2UserAnswer.getText().toString());
					}
				}
				nextQuestion();
				break;
			case R.id.previous:
				if (currentQuestion.getType() == 1) {
					if (!etAnswer1UserAnswer.getText().toString().equals("") || !etAnswer2UserAnswer.getText().toString().equals("")) {
						currentQuestion.setUserAnswerFreit1(etAnswer1UserAnswer.getText().toString());
						currentQuestion.setUserAnswerFreit2(etAnswer2UserAnswer.getText().toString());
					}
				}
				previousQuestion();
				break;
			case R.id.QuestionImage:
				// Questions marked "ja" play a video named after getAmtlich plus ".mp4";
				// videoExists checks it against the stored file size and asks to download it if
				// the check fails.
				if (currentQuestion.getFilm().equals("ja")) {
					videoFilename = currentQuestion.getAmtlich() + ".mp4";
					
					int fileSize = currentQuestion.getDateigroesse();
					
					if (videoExists(videoFilename, fileSize)) {
						loadVideoActivity(videoFilename);
					} else {
						new AlertDialog.Builder(this)
			     	    .setTitle("Information")
			     	    .setMessage("Das Video muss einmalig aus dem Internet heruntergeladen werden. Möchtest Du das Video jetzt herunterladen?")
		     	    	.setIcon(android.R.drawable.ic_dialog_alert)
		     	    	.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
		     	    		public void onClick(DialogInterface dialog, int whichButton) {
		     	    			startDownload(videoFilename);
		     	    		}
			     	    })
			     	    .setNegativeButton("Nein", new DialogInterface.OnClickListener() {
			     	    	public void onClick(DialogInterface dialog, int whichButton) {
			     	    						     	    				
			     	    		dialog.cancel();
			     	    			
			     	    	}
			     	    })
			     	    .show();
					}
				} else {
					// Other questions open their picture; the picture and the video both use
					// request code 200030, which onActivityResult does not handle separately.
					Intent picture = new Intent(this, PictureView.class);
					picture.putExtra("pictureFileName", getImageFileName(currentQuestion));
					startActivityForResult(picture, 200030);
				}	
				
				break;
			case R.id.auswerten:
				
				// The submit dialog is told how many questions are still unanswered.
				displayAbgabeDialog(notAnsweredCount(questionList));
				
				break;
			case R.id.result: 
				if (currentQuestion.getType() != 1) {
					processResult(0);
				} else {
					// Unlike next and previous, checking the result always stores the typed text,
					// even when both fields are empty.
					currentQuestion.setUserAnswerFreit1(etAnswer1UserAnswer.getText().toString());
					currentQuestion.setUserAnswerFreit2(etAnswer2UserAnswer.getText().toString());
					
					processResult(1);
				}
				break;		
		}
		
	}
	
    /**
     * From API 23, only the active network's capabilities count, and only Wi-Fi or cellular
     * transport returns true, so a network with neither returns false; older versions check the
     * NetworkInfo type. A null manager gives false on both paths.
     */
    public static boolean isOnline(Context context) {
    	ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        if (Build.VERSION.SDK_INT >= 23) {
            if (connectivityManager == null)
                return  false;

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return true;
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    return true;
            }
        } else {
            if (connectivityManager == null)
                return  false;

            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE));
        }
        return false;
    }
    
    public void loadVideoActivity(String filename) {
    	Intent videoIntent = new Intent(this, VideoActivity.class);
		videoIntent.putExtra("videoFileName", filename);
		startActivityForResult(videoIntent, 200030);
    }
	
	private void startDownload(String videoFileName) {
		
		if (isOnline(this)) {
			
			
			String urlPath = "https://media-host.example/filme/";
			String url = urlPath + videoFileName;
		    
		    // The execute arguments are in the order doInBackground reads them: index 0 is the URL
		    // and index 1 is the local file name.
		    downloadFileAsync = new DownloadFileAsync(this);
		    downloadFileAsync.execute(url, videoFileName);

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("Information")
    			   .setMessage("Video kann nicht heruntergeladen werden, da keine Verbindung mit dem Internet besteht!")
    			   .setCancelable(false)
    			   .setPositiveButton("OK",
    			new DialogInterface.OnClickListener() {
    						public void onClick(DialogInterface dialog, int id) {
    							dialog.cancel();
    					}
    			});
    		AlertDialog alert = builder.create();
    		alert.show();
		}
	}
	
	
	
	/**
	 * mode is passed straight to displayResult as its index: 0 for checkboxes, 1 for free text.
	 */
	private void processResult(int mode) {
		displayResult(mode);
		
		if (getLearnCategory() == 0) {
			if (getLearnBox() < 4) {
				isAnswerCorrect(currentQuestion);
			}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		switch (id) {
		
		// The progress dialog's Cancel button cancels the task with interrupt; doInBackground
		// checks for this on each chunk and deletes the partly written file.
		case DIALOG_DOWNLOAD_PROGRESS:
			   mProgressDialog = new ProgressDialog(this); 
			   mProgressDialog.setMessage(getString(R.string.download_video)); 
			   mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); 
			   mProgressDialog.setCancelable(false); 
			   mProgressDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int id) {
	                    if(downloadFileAsync != null)
	                        downloadFileAsync.cancel(true);
	                    dialog.cancel();
	                }
	            });
			   
			   mProgressDialog.show(); 
			   return mProgressDialog; 
		case DIALOG_BOX_COMPLETED:
			return createBoxCompletedDialog(id);
		default:
			return super.onCreateDialog(id);
		}
	}
	
	//Dialog shown when the current box has no questions left
	private AlertDialog createBoxCompletedDialog(int id) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(getString(R.string.box_completed));
	    alertDialog.setTitle(R.string.information);   
	    // The dialog's only button closes the whole activity, because the box has nothing left to
	    // learn.
	    alertDialog.setButton(getString(R.string.back), new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int which) {
	    		QuestionActivity.this.finish();
	    	}
	    });
		
		return alertDialog;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		
		// The adapter is fetched again here if it is missing when the activity comes back.
		if (mDbAdapter == null) {
			mDbAdapter = getDbAdapter();
		}
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			
		// RESULT_OK with extras replaces the list and jumps to the chosen index; 300001 is passed
		// on to this activity's caller before finishing; a cancel redraws the current question.
		if (requestCode == 200025) {
			if (resultCode == Activity.RESULT_OK) {
	    		if (data != null && data.getExtras() != null) {
	    			int selectedIndex = data.getExtras().getInt("selectedQuestion");
		    		questionList = data.getExtras().getParcelableArrayList("questionList");
		    		currentQuestion = questionList.get(selectedIndex);
		    		displayData(currentQuestion);
	    		}
	    	} else if (resultCode == 300001) {
	    		setResult(300001);
				QuestionActivity.this.finish();
	    	} else if (resultCode == Activity.RESULT_CANCELED) {
	    		displayData(currentQuestion);
		    }
		}
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();
		
		//Timer in test mode should be cancelled when user exits QuestionActivity
		if (getMode() == 1) {
			if (timer != null) {
				timer.cancel();
				Log.i("Main", "Timer is stopped");
			}
		}
		
		// This is the same condition as in processResult: box learning below box 4 stores the
		// stack result when the activity closes.
		if (getLearnCategory() == 0) {
			if (getLearnBox() < 4) {
				saveLearnStackResult(questionList, BaseQuestionActivity.getLearnBox());
			}
			
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) { 
		outState.putParcelable("currentQuestion", currentQuestion);
		// Below 500 questions the whole list is parcelled; from 500 up only the row ids are saved
		// as strings, to keep the bundle small. For example, 499 questions are saved as objects,
		// while 500 are saved as ids.
		if (questionList.size() < 500) {		
			outState.putParcelableArrayList("currentQuestionList", questionList);
		} else {
			ArrayList<String> rowIds = new ArrayList<String>();
			
			
			for (int i = 0; i < questionList.size(); i++) {
				rowIds.add(Long.toString(questionList.get(i).getRowId()));
			}
			
			outState.putStringArrayList("currentQuestionListRowId", rowIds);
		}
		outState.putString("mCurrentChapter", mCurrentChapter);
		if (timer != null) {
			// Despite its name, the value is the milliseconds left at the last tick, which
			// initData reads back into countDownDuration.
			outState.putLong("countDownDuration", timer.getSecondsDuration());
		}
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * The dialog cannot be dismissed without pressing OK; OK marks the test ended and then opens
	 * the result overview.
	 */
	protected void displayTimeUpMessage(String title, String message)  
	{  
		AlertDialog.Builder  builder = new AlertDialog.Builder(this);  
		builder.setTitle(title) 

	           .setMessage(message)

	           .setCancelable(false)

	           .setPositiveButton("OK",new DialogInterface.OnClickListener() {  
	               public void onClick(DialogInterface dialog, int which) {  
	            	   setTestEnded(true);
	            	   showResultOverview(getMode());
	               }  
	           });  
		AlertDialog alert = builder.create();   
		alert.show();   
	}
	
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		// A running test asks for confirmation before closing; flashcard sessions save the stack
		// result below box 4 and return RESULT_OK; any other session just closes.
		if (getMode() == 1) {
			new AlertDialog.Builder(this)
			.setTitle("Prüfung beenden!")
			.setMessage("Willst Du die Prüfung wirklich beenden?")
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int whichButton) {
				   QuestionActivity.this.finish();
			   }})
			.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int whichButton) {
			       dialog.cancel();
			   }})
			.show();
		} else if (flashcards){
			Intent intent = new Intent();
			
			if (BaseQuestionActivity.getLearnBox() < 4) {
				saveLearnStackResult(questionList, BaseQuestionActivity.getLearnBox());
			}
			setResult(Activity.RESULT_OK, intent);
        	finish();
	    	
		} else {
			finish();
		}
	}
	
	
	/**
	 * Counts down the test time in 1000 ms ticks and shows the time left in tvCountDown.
	 */
	public class MyCounter extends CountDownTimer {

		private long secondsDuration;
	
		public MyCounter(long duration, long tick) {
			super(duration, tick);
		
		}
	
		@Override
		public void onFinish() {
			Log.i("Main", "Timer Completed");
			displayTimeUpMessage("Information", "Zeit abgelaufen");
		}
	
		@Override
		public void onTick(long miliis) {
			setSecondsDuration(miliis);
			
			//convert milliseconds to seconds to display it after every second of the countdown timer.  
			long seconds = miliis/1000;
			
			// Shows minutes and seconds: 2,699,000 ms left is 2,699 seconds, which displays as
			// 44:59.
			tvCountDown.setText(String.format("Timer: %02d:%02d", 
				seconds % 3600 / 60, (seconds % 60)));
		}

		public long getSecondsDuration() {
			return secondsDuration;
		}


		public void setSecondsDuration(long secondsDuration) {
			this.secondsDuration = secondsDuration;
		}

	}
	
	/**
	 * Runs with (url, fileName), reports percentage strings, and returns true or false. When
	 * cancelled it returns null, but AsyncTask then calls onCancelled instead of onPostExecute, so
	 * that null never reaches the result check.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, Boolean> {

		private String filename;
		
		Context context;
		
		public DownloadFileAsync(Context context) {
			this.context = context;
		}
		
		@SuppressWarnings("deprecation")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS);
		}

		@Override
		protected Boolean  doInBackground(String... aurl) {
			
			if (isCancelled()) {
				return null;
			}
			
			int count;
			InputStream input = null;

			try {

				URL url = new URL(aurl[0]);
		     		URLConnection conexion = url.openConnection();
				conexion.connect();
				
				conexion.getHeaderField("content-length");

				filename = aurl[1];
				
				// getContentLength gives -1 when the length is unknown; the progress step below
				// checks for that case.
				int lengthOfFile = conexion.getContentLength();
				Log.d("Video Download", filename + " " + lengthOfFile);

				input = new BufferedInputStream(url.openStream());
				// MODE_PRIVATE writes to the app's private storage and replaces any existing file
				// with this name.
				output = openFileOutput(aurl[1], Context.MODE_PRIVATE);
				
				// Reads in 1024-byte chunks, and checks for a cancel before each chunk is written.
				byte data[] = new byte[1024];

				long total = 0;

				while ((count = input.read(data)) != -1) {
					
					if (isCancelled()) {
						input.close();
						// The part written so far is removed with the cancelled download.
						deleteFile(aurl[1]);
						return null;
					}
					
					total += count;
					// Progress is a percentage of the reported length. For example, 512,000 of
					// 1,024,000 bytes gives 50. A server that reports no length gets no progress.
					if (lengthOfFile > 0) {
						long progress = total * 100 / lengthOfFile;
						publishProgress("" + (int)progress);
					}
					output.write(data, 0, count);
					
				}

				output.flush();
				output.close();
				input.close();
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				// Both streams are closed on every path, also after a cancel or a failed read.
				closeStreams(input, output);
			}
			
		}
		/**
		 * Runs on the UI thread, turning the percentage string back into an int for the dialog.
		 */
		protected void onProgressUpdate(String... progress) {
			 Log.d("ANDRO_ASYNC",progress[0]);
			     mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		} 
		
		@Override
		protected void onPostExecute(Boolean result) {
			// The progress dialog is closed first; then either the video opens under the name set
			// in doInBackground, or a toast reports the failure.
			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			
			if (result) {
				loadVideoActivity(filename);
			} else {
				Toast.makeText(this.context, "Video konnte nicht geladen werden. Bitte überprüfe Deine Internetverbindung.", Toast.LENGTH_LONG).show();
			}
		}
	}
	
}
