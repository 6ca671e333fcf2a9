/*
 * Entry activity: it shows the background view, then immediately starts Main and finishes itself.
 * A splash path also exists. In it, playSplash lays an animated image over the background and
 * posts a delayed message, and the handler for that message hides the overlay and starts Main. The
 * animation timings come from mDuration and mStaticTime, and the flags choose which in and out
 * effects run.
 */
package com.zenvatro.learning_car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.zenvatro.learning_car.activity.Main;

public class Launcher extends Activity{
	public int mSplashImageResourceID;	
	public boolean mFadeIn = true;
	public boolean mFadeOut = true;
	public boolean mZoomIn = true;
	public boolean mZoomOut = false;
	public boolean mSpinIn = false;
	public boolean mSpinOut = false;
	/**
	 * Total splash time in milliseconds; mStaticTime is the part of it during which the image
	 * holds still between the in and out effects.
	 */
	public long mDuration = 4000;
	public long mStaticTime = 1500;
	
	private MainView mMainView;
        
	private OverlayView mOverlayView;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {    
        super.onCreate(savedInstanceState);
        
     	mMainView = new MainView(this);
		mOverlayView = new OverlayView(this);
        setContentView(mMainView);
     	Intent main = new Intent (this, Main.class);
    	startActivity(main);    	
    	// finish removes this activity from the back stack, so going back from Main does not
    	// return here.
    	finish();
    }
    
	public Handler handler = new Handler(){
		@Override
		public void handleMessage (Message msg)
		{
			// Only message code 1, the one playSplash posts after mDuration, ends the splash.
			if (msg.what == 1)
			{
				mOverlayView.setVisibility(View.INVISIBLE);
				setContentView(mMainView);
				startMainActivity();
			}
			super.handleMessage(msg);
		}
	};
	
		
	private void startMainActivity()
	{
		finish();
    	Intent main = new Intent (Launcher.this, Main.class);
    	startActivity(main);
	}

	private void playSplash()
	{
		mSplashImageResourceID = R.drawable.splash;
		mOverlayView.setImage(mSplashImageResourceID);
		setContentView(mMainView);
		mOverlayView.setAnimation(null);
		mOverlayView.setVisibility(View.VISIBLE);
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessageDelayed(msg, mDuration);
		AnimationSet  animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimationA;
		AlphaAnimation alphaAnimationB;
		ScaleAnimation scaleAnimationA;
		ScaleAnimation scaleAnimationB;
		RotateAnimation rotateAnimationA;
		RotateAnimation rotateAnimationB;
					
		long fadeDuration = (mDuration - mStaticTime);		
		// Worked example with the defaults: 4000 - 1500 = 2500, halved to 1250 because fade in and
		// fade out are both on. The image fades in over 0–1250 ms, holds until 2750 ms and has
		// faded out by 4000 ms.
		if (mFadeIn && mFadeOut) fadeDuration /= 2;
		if (mFadeIn)
		{
			alphaAnimationA = new AlphaAnimation(0.0f, 1.0f);
			alphaAnimationA.setDuration (fadeDuration);			
			animationSet.addAnimation(alphaAnimationA);			
		}
		if (mFadeOut)
		{
			alphaAnimationB = new AlphaAnimation (1.0f, 0.0f);
			alphaAnimationB.setDuration(fadeDuration);
			// The out effect starts after the in effect plus the static hold, so the two never
			// overlap.
			alphaAnimationB.setStartOffset(fadeDuration + mStaticTime);
			animationSet.addAnimation(alphaAnimationB);
		}
		
		long zoomDuration = (mDuration - mStaticTime);
		// With the defaults only zoom in is on, so the scale from 30% to full size runs for the
		// whole 2500 ms around the image centre.
		if (mZoomIn && mZoomOut) zoomDuration /= 2;
		if (mZoomIn)
		{
			scaleAnimationA = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
			scaleAnimationA.setDuration(zoomDuration);
			animationSet.addAnimation(scaleAnimationA);
		}
		if (mZoomOut)
		{
			scaleAnimationB = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
			scaleAnimationB.setDuration(zoomDuration);
			scaleAnimationB.setStartOffset(zoomDuration + mStaticTime);
			animationSet.addAnimation(scaleAnimationB);
		}
		
		long spinDuration = (mDuration - mStaticTime);
		if (mSpinIn && mSpinOut) spinDuration /= 2;
		if (mSpinIn)
		{
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// The pivot is given in absolute pixels, half the display width and height measured
			// from the view's top-left corner, not half the overlay's own size.
			rotateAnimationA = new RotateAnimation(0.0f, 360, display.getWidth()/2, display.getHeight()/2);
			rotateAnimationA.setDuration(spinDuration);
			rotateAnimationA.setInterpolator(new AccelerateDecelerateInterpolator());
			animationSet.addAnimation(rotateAnimationA);
		}
		if (mSpinOut)
		{
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			rotateAnimationB = new RotateAnimation(0.0f, 360, display.getWidth()/2, display.getHeight()/2);
			rotateAnimationB.setStartOffset(spinDuration + mStaticTime);
			rotateAnimationB.setDuration(spinDuration);
			rotateAnimationB.setInterpolator(new AccelerateDecelerateInterpolator());
			animationSet.addAnimation(rotateAnimationB);
		}
		
		mOverlayView.setAnimation(animationSet);
			
		// The overlay is added on top of the background view that is already set, so both are on
		// screen at once.
		addContentView(mOverlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
	}
	
}
