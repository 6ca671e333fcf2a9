/*
 * Settings screen with counts of marked questions, questions with notes and videos still to
 * download, plus a switch between the old and new questionnaire. The questionnaire choice is saved
 * as a preference and also sets the table name on the shared database adapter. Resetting marks or
 * notes clears them in both tables, whatever the active one. Video downloading runs in an
 * AsyncTask behind a progress dialog. When it ends or is cancelled, the screen finishes and opens
 * a fresh Settings so all counts are rebuilt.
 */
package com.zenvatro.learning_car.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.db.QuestionsDbAdapter;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Settings extends BaseActivity implements View.OnClickListener {

	private TextView tvMarkedQuestions, tvNotesQuestions, tvDownloadVideos;
	private LinearLayout llDownloadVideosBlock;
	private RadioGroup rgQuestionnaire;
	private RadioButton rbOldQuestionnaire, rbNewQuestionnaire;

	// download files
	DownloadFileAsync downloadFileAsync;
	/**
	 * Streams are held in fields so the finally block in doInBackground can close whichever pair
	 * was opened last; they are reassigned for each video.
	 */
	InputStream input;
	FileOutputStream output;

	// progressbar dialog
	private ProgressDialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		setHeaderTitle(getString(R.string.settings));
		initHomeButton();
		// The radio listener is attached only after initializeWidget, so the setChecked calls made
		// from the saved preference do not write it back on creation.
		initializeWidget();
		initOldNewQuestionnaire();
	}

	private void initializeWidget() {
		findAllWidgets();
		initWidgets();
	}

	private void initWidgets() {
		// display counts for marked and notes and videos
		long[] markedQuestionIDs = mDbAdapter.getMarkedQuestionIDs();
		if (markedQuestionIDs == null) {
			tvMarkedQuestions.setText(getString(R.string.marked_questions) + " (0)");
		} else {
			tvMarkedQuestions.setText(getString(R.string.marked_questions) + " (" + Integer.toString(markedQuestionIDs.length) + ")");
		}

		long[] notesQuestionIDs = mDbAdapter.getNotesQuestionIDs();
		if (notesQuestionIDs == null) {
			tvNotesQuestions.setText(getString(R.string.questions_with_notes) + " (0)");
		} else {
			tvNotesQuestions.setText(getString(R.string.questions_with_notes) + " (" + Integer.toString(notesQuestionIDs.length) + ")");
		}

		// When no video is missing, the whole download block is hidden instead of showing a zero
		// count.
		if (getVideosToDownload().size() > 0) {
			tvDownloadVideos.setText(getString(R.string.download_videos) + " (" + Integer.toString(getVideosToDownload().size()) + ")");
		} else {
			llDownloadVideosBlock.setVisibility(View.GONE);
		}

		// check which questionnaire is active and highlight this
		if (loadStringPreferences("OldNewQuestionnaire").equals("old")) {
			rbOldQuestionnaire.setChecked(true);
			rbNewQuestionnaire.setChecked(false);
		} else {
			rbNewQuestionnaire.setChecked(true);
			rbOldQuestionnaire.setChecked(false);
		}
	}

	private void initOldNewQuestionnaire() {
		rgQuestionnaire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rbOldQuestionnaire) {
					saveStringPreferences("OldNewQuestionnaire", "old");
					// Changing the table name redirects later queries on mDbAdapter to the chosen
					// questionnaire.
					mDbAdapter.setTableName("questions_old");
				} else if (checkedId == R.id.rbNewQuestionnaire) {
					saveStringPreferences("OldNewQuestionnaire", "new");
					mDbAdapter.setTableName("questions_new");
				}
			}
		});
	}

	private void findAllWidgets() {
		rgQuestionnaire = (RadioGroup) findViewById(R.id.rgQuestionnaire);
		rbOldQuestionnaire = (RadioButton) findViewById(R.id.rbOldQuestionnaire);
		rbNewQuestionnaire = (RadioButton) findViewById(R.id.rbNewQuestionnaire);
		tvMarkedQuestions = (TextView) findViewById(R.id.tvMarkedQuestions);
		tvNotesQuestions = (TextView) findViewById(R.id.tvNotesQuestions);
		tvDownloadVideos = (TextView) findViewById(R.id.tvDownloadVideos);
		llDownloadVideosBlock = (LinearLayout) findViewById(R.id.llDownloadVideosBlock);
		findViewById(R.id.llResetMarkedQuestions).setOnClickListener(this);
		findViewById(R.id.llResetNotes).setOnClickListener(this);
		findViewById(R.id.llDownloadVideos).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Counts are rebuilt on every resume, so changes made on other screens appear here; by
		// then the listener is attached, and it re-saves the value that is already stored.
		if (mDbAdapter == null) {
			mDbAdapter = getDbAdapter();
		}

		initWidgets();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// @formatter:off
		/**
		 * restart (all activities were closed, prevent a non existing activity)
		 */
		if (resultCode == 300001) {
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
		switch (v.getId()) {
		case R.id.llResetMarkedQuestions:
			// An empty set gets an information dialog, so the reset confirmation only appears when
			// something exists to reset.
			if (mDbAdapter.getMarkedQuestionIDs() == null) {
				displayDialogMessage(getString(R.string.no_marked_questions_title), getString(R.string.no_marked_questions_text));

			} else {
				displayOkCancelDialog(getString(R.string.reset_marked_title), getString(R.string.reset_marked_text), "marked");
			}
			break;

		case R.id.llResetNotes:
			if (mDbAdapter.getNotesQuestionIDs() == null) {
				displayDialogMessage(getString(R.string.no_notes_questions_title), getString(R.string.no_notes_questions_text));
			} else {
				displayOkCancelDialog(getString(R.string.reset_notes_title), getString(R.string.reset_notes_text), "notes");
			}
			break;
		case R.id.llDownloadVideos:
			// Download always asks for confirmation, even when the block holding it is visible.
			displayOkCancelDialog(getString(R.string.download_videos_title), getString(R.string.download_videos_text), "videos");
		default:
			break;
		}
	}

	/**
	 * caller picks the action run on OK: "marked" and "notes" reset both question tables, and
	 * "videos" starts the download task.
	 */
	private void displayOkCancelDialog(String title, String message, final String caller) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Both tables are opened by name so a reset also clears the questionnaire that is
				// not active.
				QuestionsDbAdapter dbAdapterOld = getDbAdapter("questions_old");
				QuestionsDbAdapter dbAdapterNew = getDbAdapter("questions_new");
				if (caller.equals("marked")) {
					dbAdapterOld.resetMarkedQuestions();
					dbAdapterNew.resetMarkedQuestions();
					displayToast(getString(R.string.reset_marked_toast));
				} else if (caller.equals("notes")) {
					dbAdapterOld.resetNotesQuestions();
					dbAdapterNew.resetNotesQuestions();
					displayToast(getString(R.string.reset_notes_toast));
				} else if (caller.equals("videos")) {

					downloadFileAsync = new DownloadFileAsync();
					downloadFileAsync.execute(new String[] { "", "" });
				}
				// Counts refresh right after the action; for videos this runs while the download
				// has only just started.
				initWidgets();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
			}
		});

		builder.show();
	}

	private void displayToast(CharSequence text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_DOWNLOAD_PROGRESS:
			// The dialog cannot be dismissed by back, so the download ends only through its own
			// button or the task finishing.
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(getString(R.string.download_video));
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setButton("Abrechen", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// cancel(true) interrupts the worker, and doInBackground deletes the partial
					// file. The screen is then restarted to recount the missing videos.
					downloadFileAsync.cancel(true);
					dialog.cancel();
					finish();
					reloadActivity();
				}
			});
			mProgressDialog.show();
			return mProgressDialog;
		default:
			return super.onCreateDialog(id);
		}

	}

	public void reloadActivity() {
		Intent i = new Intent(this, Settings.class);
		// A new Settings instance is launched so every field and count is rebuilt from scratch.
		startActivityForResult(i, 200020);
	}

	class DownloadFileAsync extends AsyncTask<String, String, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS);

		}

		// downloads every missing video and publishes the download percentage
		@Override
		protected Boolean doInBackground(String... aurl) {
			try {
				// Each missing file is fetched in turn and written with openFileOutput into the
				// app's private files directory under the same name, which is where VideoActivity
				// reads it from.
				for (String videoFileName : getVideosToDownload()) {
					URL url = new URL("http://media.example/filme/" + videoFileName);
					// The first connection gives only the content length used for progress; the
					// data is read through a second stream from openStream.
					URLConnection conexion = url.openConnection();
					conexion.connect();
					int lenghtOfFile = conexion.getContentLength();
					Log.d("Video Download", videoFileName + " " + lenghtOfFile);

					input = new BufferedInputStream(url.openStream());
					output = openFileOutput(videoFileName, MODE_PRIVATE);


					byte data[] = new byte[1024];
					long total = 0;
					int count;

					// Progress is reported per file and starts again at 0 for each one. With a
					// length of 2048, the second 1024-byte read makes total 2048, so 2048*100/2048
					// reports 100. Because total is a long, the multiplication cannot overflow for
					// large files.
					while ((count = input.read(data)) != -1) {
						
						if (isCancelled()) {
							input.close();
							// the part written so far is removed with the cancelled download
							deleteFile(videoFileName);
							return null;
						}
						total += count;

						// a server that reports no length gets no progress
						if (lenghtOfFile > 0)
							publishProgress("" + (int) ((total * 100) / lenghtOfFile));
						output.write(data, 0, count);

					}

					output.flush();
					output.close();
					input.close();
				}
				// true only when every file was read to its end; any exception falls through to
				// false.
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// both streams are closed on every path, also after a cancel or a failed read
				closeStreams(input, output);
			}
			return false;
		}

		protected void onProgressUpdate(String... progress) {
			Log.d("ANDRO_ASYNC", progress[0]);
			// Runs on the UI thread, turning the published percent string back into the bar value.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(Boolean result) {

			dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
			// Failure shows a toast, but the screen restarts in both cases so the video count
			// reflects what was saved.
			if (!result)
				displayToast("Videos konnten nicht geladen werden. Bitte überprüfe Deine Internetverbindung.");
			finish();
			reloadActivity();

		}

	}
}
