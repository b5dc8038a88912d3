/*
 * A ListView of help topic titles loaded from an asset file through HelpTextUtils; tapping a row
 * opens a CreatDialog with that topic's title and message. The constructor builds the adapter from
 * the loaded titles and sets the list background and click listener. On each touch-down,
 * onInterceptTouchEvent swaps the selector drawable so that the pressed row gets the shape for its
 * place: top, middle, bottom or lone row.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalix.tool.CreatDialog;
import com.fentalix.tool.HelpTextUtils;
import com.fentalix.tool.HelpTextUtils.HelpItem;

import java.util.ArrayList;

public class HelpListView extends ListView implements AdapterView.OnItemClickListener
{
	private Context mContext;
	/**
	 * Drawable resource ids for the list background and for the pressed-row selector shapes,
	 * chosen by row position in onInterceptTouchEvent.
	 */
	private int mListBgId;
	private int mTopItemBgId;
	private int mBottomItemBgId;
	private int mCenterItemBgId;
	private int mSingleItemBgId;
	private HelpTextUtils mHelpTextUtils;
	
	public HelpListView(Context context, int listBgId, int topItemBgId, int bottomItemBgId, int centerItemBgId, int singleItemBgId,String fileName)
	{
		super(context);
		mContext = context;
		mListBgId = listBgId;
		mTopItemBgId = topItemBgId;
		mBottomItemBgId = bottomItemBgId;
		mCenterItemBgId = centerItemBgId;
		mSingleItemBgId  = singleItemBgId;
		// The helper must exist before getListData runs, since that call loads and reads its
		// content.
		mHelpTextUtils = new HelpTextUtils(mContext,fileName);
		
		TextAdapter textAdapter = new TextAdapter(mContext,getListData());
		setAdapter(textAdapter);
		// A transparent cache color hint keeps the list background visible while scrolling.
		setCacheColorHint(0);		
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
		setBackgroundDrawable(mContext.getResources().getDrawable(mListBgId));
		setOnItemClickListener(this);
		
	}
	
	private ArrayList<String> getListData()
	{
		ArrayList<String> data = new ArrayList<String>();
		// Content is loaded from assets first, and the titles are then copied in list order, so
		// row n shows the title of help item n.
		mHelpTextUtils.getContentFromAssets();
		ArrayList<HelpItem> helpItemList = mHelpTextUtils.getHelpContent();
		for(int x=0;x<helpItemList.size();x++)
		{
			data.add(helpItemList.get(x).mTitle);
		}
		return data;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ArrayList<HelpItem> helpItemList = mHelpTextUtils.getHelpContent();
		// position indexes the same help list the titles were built from, so the dialog shows the
		// tapped row's own title and message.
		new CreatDialog(mContext, helpItemList.get(position).mTitle, helpItemList.get(position).mMessage,"", mHelpTextUtils.getButtonText());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		int x = 0;
		int y = 0;
		int itemnum = 0;
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:  
			x = (int) ev.getX();
			y = (int) ev.getY();
			itemnum = pointToPosition(x, y);
			if (itemnum == AdapterView.INVALID_POSITION)  
                break;  
			else  
			{  
				// With 3 rows, row 0 gets the top shape, row 1 the center shape and row 2 the
				// bottom shape; with a single row, row 0 is also the last row and gets the single
				// shape.
				if (itemnum == 0) 
				{  
					if (itemnum == (getAdapter().getCount() - 1))
					{  
						setSelector(mSingleItemBgId);
					}  
					else  
					{  
						setSelector(mTopItemBgId);
					}  
				}  
				else if (itemnum == (getAdapter().getCount() - 1))  
				{  
					setSelector(mBottomItemBgId);
				}  
				else  
				{  
					setSelector(mCenterItemBgId);
				}  
			}  
			break;
		default:
			break;
		}  
		// Deferring to the superclass keeps normal interception, so this override only changes the
		// selector and never consumes the event itself.
		return super.onInterceptTouchEvent(ev);  
	}
	
	class TextAdapter extends BaseAdapter
	{
		private Context mContext;
		private ArrayList<String> mTexts;
		
		public TextAdapter(Context context,ArrayList<String> texts)
		{   
			mContext = context;
			mTexts = texts;    
		}

		@Override
		public int getCount()
		{
			return mTexts.size();
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position itself, not the title text.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Each call builds a new TextView, 80 pixels high with 18sp dark gray text indented 10
			// pixels.
			TextView textView = new TextView(mContext);
			textView.setText(mTexts.get(position));
			textView.setTextColor(Color.DKGRAY);
			textView.setTextSize(18);
			textView.setHeight(80);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setPadding(10, 0, 0, 0);
			return textView;
		}
	}
}
