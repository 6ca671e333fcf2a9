/*
 * Decodes the background image once at construction and draws it stretched over the whole view,
 * keeping the target rectangle equal to the view's current size.
 */
package com.zenvatro.learning_car;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

public class MainView extends ImageView {	
	private final Paint  mPaint = new Paint();
	private Rect mFullScreenRect = new Rect();
	private Bitmap mBmBackground;
	
	public MainView(Launcher context) {
		super(context);
		
		mBmBackground = BitmapFactory.decodeResource(
				getResources(), R.drawable.background_scalable); 
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		
		canvas.drawBitmap(mBmBackground, null, mFullScreenRect, mPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Until the first size change the rectangle is empty, so none of the bitmap is drawn.
		mFullScreenRect.set(0, 0, w, h);
	}
}
