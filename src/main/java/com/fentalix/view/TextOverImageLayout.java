/*
 * Centres a text label over an image that is stretched to fill the layout, and shows a pressed
 * image while a touch is down. On touch down the image switches to the down resource, and on touch
 * up it goes back to the up resource.
 */
package com.fentalix.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextOverImageLayout extends RelativeLayout {
	private ImageView imageView;
	private int mDownImageSrc;
	private int mUpImageSrc;
	
	public TextOverImageLayout(Context context, int upImageSrc, int downImageSrc,
							   int imageViewId, int textContext, int textViewId) {
		super(context);
		this.mDownImageSrc = downImageSrc;
		this.mUpImageSrc = upImageSrc;
		imageView = new ImageView(context);
		imageView.setImageResource(mUpImageSrc);
		imageView.setId(imageViewId);
		
		TextView textView = new TextView(context);
		// textContext is passed to setText(int), so it must be a string resource id.
		textView.setText(textContext);
		textView.setId(textViewId);
		
		addView(imageView);
		addView(textView);
		
		// The image's params are fetched only after addView, since that call supplies the
		// RelativeLayout params this cast relies on.
		LayoutParams lp =
				(LayoutParams) imageView.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		imageView.setLayoutParams(lp);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		LayoutParams lp2 =
				(LayoutParams) textView.getLayoutParams();
		lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
		textView.setLayoutParams(lp2);
		
		// Returning false leaves the touch unconsumed, so click listeners on this layout still
		// run. Any other action, including cancel, leaves the current image as it is.
		setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch(event.getAction()) 
		   		{
	
		   		case MotionEvent.ACTION_DOWN:
		   			imageView.setImageResource(mDownImageSrc);
		   			break;
		   			
		   		case MotionEvent.ACTION_UP:
		   			imageView.setImageResource(mUpImageSrc);
		   			break;

		   		default:
		   			break;
		   		}
				return false;
			}
		});
	}
}
