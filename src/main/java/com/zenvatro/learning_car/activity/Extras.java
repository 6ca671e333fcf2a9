/*
 * Extras screen with four tappable rows. onClick routes each row id to one of four actions: an
 * about dialog showing the installed version, a mail chooser whose subject carries the version,
 * the store page for this app id, or a store search. Each action either shows a dialog or starts
 * another app through an implicit intent, and nothing is kept between taps.
 */
package com.zenvatro.learning_car.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvatro.learning_car.BuildConfig;
import com.zenvatro.learning_car.R;

public class Extras extends BaseActivity implements View.OnClickListener{

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.extras);
        
        setHeaderTitle(getString(R.string.extras));
        
        initHomeButton();
                
        initializeWidget();
    }
    
	private void initializeWidget ()
	{
		findAllWidgets();
	}
	
	private void findAllWidgets()
	{
		findViewById(R.id.llInfo).setOnClickListener(this);
		findViewById(R.id.llContact).setOnClickListener(this);
		findViewById(R.id.llRateApp).setOnClickListener(this);
		findViewById(R.id.llMoreApps).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// The base-class handler runs first, then the row ids below are checked; ids not listed
		// fall through with no action.
		super.onClick(v);
		 
		switch (v.getId())
		{
		case R.id.llInfo:
			showAboutDialog();
			break;
		case R.id.llContact:
			openEmailClient();
			break;
		case R.id.llRateApp:
	         Intent browserIntent = new Intent(Intent.ACTION_VIEW);
	         // The market scheme opens the store page for this app's own package id.
	         browserIntent.setData(Uri.parse("market://details?id="+BuildConfig.APPLICATION_ID));
	         startActivity(browserIntent);
			break;
		case R.id.llMoreApps:
			Intent irateApp = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("https://market.android.com/search?q=sampledeveloper"));
			startActivity(irateApp);
			break;
		} 
	} 
		
	private void showAboutDialog()
	{
    	PackageManager pm = getPackageManager();
		// Falls back to the about_unknown text if the package lookup fails, so the dialog is still
		// shown.
		String appVersion = getString(R.string.about_unknown);
		try {
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			appVersion = getString(R.string.about_version) + " " + pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {			
			e.printStackTrace();
		}
		
		View view = LayoutInflater.from(Extras.this).inflate(R.layout.dialog_about, null);
		TextView aboutMessage = (TextView) view.findViewById(R.id.about_message);
		// The version text is placed before the message, and Linkify then turns web addresses in
		// the combined text into tappable links.
		aboutMessage.setText(appVersion + getString(R.string.about_message));
		Linkify.addLinks(aboutMessage, Linkify.WEB_URLS);
		
		new AlertDialog.Builder(Extras.this)
		.setIcon(R.drawable.ic_launcher)
		.setTitle(getString(R.string.app_name))
		.setView(view)
		.setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
			
			// The listener does nothing; pressing the button only dismisses the dialog, which
			// AlertDialog does by default.
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		})
		.create()
		.show();		
	}
	
	private void openEmailClient()
	{
		PackageManager pm = getPackageManager ();
		// Everything runs inside the try, so if the package lookup fails no mail chooser is shown
		// at all.
		try {
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);    
	        emailIntent.setType("text/plain");  
	        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getString(R.string.email_to)});  
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, 
	        		getString(R.string.email_subject) + 
	        			" (Android " + getString(R.string.about_version) +" " + pi.versionName + ")" );
	        
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
	        // The chooser lets the user pick any app that handles ACTION_SEND with text/plain,
	        // rather than one fixed mail client.
	        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	        
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
    
}
