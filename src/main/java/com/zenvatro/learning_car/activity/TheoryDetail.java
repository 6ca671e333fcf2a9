/*
 * Displays the theory screen by reading the HTML asset news.html into a string and loading it into
 * a WebView with JavaScript enabled. The "chapter" extra sent by TheoryOverview is stored in a
 * field. If the asset cannot be opened, the WebView is left empty.
 */
package com.zenvatro.learning_car.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zenvatro.learning_car.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TheoryDetail extends BaseActivity implements View.OnClickListener {

	private String chapter;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theory_detail);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// Holds the value put by TheoryOverview.loadChapter, a string from "1" to "14".
			chapter = extras.getString("chapter");
		}

		setHeaderTitle(getString(R.string.infos_tipps));
		initHomeButton();

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		initializeWidgetValues();
	}

	protected void initializeWidgetValues() {
		InputStream is = null;

		try {
			is = getAssets().open("news.html");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (is != null) {
			String html = readTextFile(is);
			// A base URL is passed so the HTML loads as a page; relative links in it resolve
			// against that base.
			webView.loadDataWithBaseURL("fake://not/needed", html, "text/html", "utf-8", "");
		}
	}

	/*
	 * Funktion zum einlesen der HTML-Dateien aus dem ASSETS-Ordner && String zurückliefern
	 */
	private String readTextFile(InputStream inputStream) {
		// Copies the stream in 1024-byte chunks into memory and closes both streams after the last
		// read. toString decodes with the platform default charset. On an IOException, whatever
		// was read before the failure is returned.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		byte buf[] = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buf)) != -1) {
				outputStream.write(buf, 0, len);
			}
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {

		}
		return outputStream.toString();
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
