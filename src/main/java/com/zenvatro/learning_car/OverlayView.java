/*
 * An image view whose only addition is setImage, which passes a drawable resource id straight to
 * setImageResource.
 */
package com.zenvatro.learning_car;

import android.content.Context;
import android.widget.ImageView;

/**
 * The splash image that Launcher lays over its background.
 */
public class OverlayView extends ImageView {

	public OverlayView(Context context) {
		super(context);
	}

	public void setImage(int resourceId) {
		setImageResource(resourceId);
	}
}
