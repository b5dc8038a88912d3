/*
 * A RelativeLayout that shows an image, a text or both, and switches its background between a
 * normal and a pressed drawable on touch. The constructor only stores the content and sets the
 * background and touch listener. The children are created when addView() is called, which
 * dispatches on RelativeLocation to one of the builders. setText and setTextSize act only once a
 * TextView exists, so they do nothing before addView() and in the image-only layout.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageAndTextLayout extends RelativeLayout
{
	/**
	 * Chooses which builder addView() runs.
	 */
	public enum RelativeLocation
	{ EImageAboveText, ETextOnImage, ENoText, ENoImage }

	private Context mContext;

	private String mText;
	private Drawable mImage;
	private TextView mTextView;
	private ImageView mImageView;

	/**
	 * A value of 0 means no drawable, and both the constructor and the touch listener skip setting
	 * a background when the matching id is 0.
	 */
	private int mBgId = 0;
	private int mSelectedBgId = 0;

	private RelativeLocation mRelativeLocation;

	// Construct method
	public ImageAndTextLayout(Context context, String text, Drawable image,
			RelativeLocation relativeLocation, int bgId, int selectedBgId)
	{
		super(context);
		mContext = context;
		mText = text;
		mImage = image;
		mRelativeLocation = relativeLocation;
		mBgId = bgId;
		mSelectedBgId = selectedBgId;
		if (mBgId != 0)
		{
			setBackgroundDrawable(mContext.getResources().getDrawable(mBgId));
		}
		setOnTouchListener(mOnTouchListener);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
	}

	public void addView()
	{
		// Call this once after construction: each builder creates new views, so a second call adds
		// a second set of children.
		switch (mRelativeLocation)
		{
		case EImageAboveText:
			addImageAboveText();
			break;
		case ETextOnImage:
			addViewTextOnImage();
			break;
		case ENoText:
			addViewNoText();
			break;
		case ENoImage:
			addViewNoImage();
			break;
		default:
			break;
		}
	}

	public void addViewNoImage()
	{
		mTextView = new TextView(mContext);
		mTextView.setText(mText);
		// Adding with no parameters makes RelativeLayout generate default
		// RelativeLayout.LayoutParams, which is why the cast below succeeds.
		addView(mTextView);
		// set the text location
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTextView
				.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mTextView.setLayoutParams(lp);
	}

	public void addViewNoText()
	{
		mImageView = new ImageView(mContext);
		mImageView.setImageDrawable(mImage);
		addView(mImageView);
		// set the image location
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageView
				.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mImageView.setLayoutParams(lp);
	}

	public void addImageAboveText()
	{
		// add the text
		mTextView = new TextView(mContext);
		mTextView.setText(mText);
		// Ids 1 and 2 let the BELOW rule point at the image. The text is added before the image,
		// so the on-screen order comes from the rules, not from the order of adding.
		mTextView.setId(1);
		addView(mTextView);
		// add the image
		mImageView = new ImageView(mContext);
		mImageView.setImageDrawable(mImage);
		mImageView.setId(2);
		addView(mImageView);
		// set the image location
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageView
				.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mImageView.setLayoutParams(lp);
		// set the text location, under the image
		lp = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.BELOW, mImageView.getId());
		mTextView.setLayoutParams(lp);
	}

	public void addViewTextOnImage()
	{
	}

	// When you need to change the text
	public void setText(String text)
	{
		// A null text is ignored and mText stays unchanged, as it does for any call made before a
		// TextView exists.
		if ((text != null) && (mTextView != null))
		{
			mText = text;
			mTextView.setText(mText);
		}
	}

	// When you need to change the text size
	public void setTextSize(int size)
	{
		if (mTextView != null)
		{
			mTextView.setTextSize(size);
		}
	}

	public void setImage(String path)
	{
	}

	// When used for Button or TextView, you can set the selected state of the
	// background
	OnTouchListener mOnTouchListener = new OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				if (mSelectedBgId != 0)
				{
					setBackgroundDrawable(mContext.getResources().getDrawable(
							mSelectedBgId));
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mBgId != 0)
				{
					setBackgroundDrawable(mContext.getResources().getDrawable(
							mBgId));
				}
				break;
			}
			// Returning false leaves the event unconsumed, so click listeners and other handlers
			// still receive it.
			return false;
		}
	};
}
