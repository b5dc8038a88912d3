/*
 * Lets the user browse the background pictures in a gallery, toggle which ones are used, and pick
 * a refresh interval from a spinner. Selections live in the list shared with PicAndCheckboxManager
 * and its ImageAdapter; each gallery click rewrites them to the "wallpaper_bg_index" preference,
 * which check() and the manager's constructor parse back. The spinner sets LiveWallpaper.mlimit
 * and stores its position under "SelectedPosition". onItemSelected keeps the checkbox in step with
 * the selected picture and frees bitmaps outside the visible range.
 */
package com.fentalix.livewallpaper.yxh3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.fentalix.common.adapter.ImageAdapter;
import com.fentalix.common.engine.BackgroundControl;
import com.fentalix.common.tool.BitmapCache;
import com.fentalix.livewallpaper.selector.GalleryFlow;
import com.fentalix.livewallpaper.selector.PicAndCheckbox;
import com.fentalix.livewallpaper.selector.PicAndCheckboxManager;
import com.fentalix.tool.StringUtils;

import dalvik.system.VMRuntime;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundSelectActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener , CompoundButton.OnCheckedChangeListener{


	private final String TAG = "BackgroundSelectActivity";
	/**
	 * Map from position string to a weak bitmap reference; its size bounds the loop in
	 * freeBitmapFromIndex, and onDestroy clears it.
	 */
	private final HashMap<String, WeakReference<Bitmap>> dataCache = new HashMap<String, WeakReference<Bitmap>>();
    
    
    private Context mContext = null;
    
    private PicAndCheckboxManager mPicAndCheckboxManager;
    private GalleryFlow mGalleryFlow;
    private CheckBox mCheckBox;
    private ArrayList<PicAndCheckbox> mDataSource;
    private static final float TARGET_HEAP_UTILIZATION = 0.75f;
    
    private Spinner mSpinner;
    
    public static boolean mFlag = false;
    private int count;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		
		setContentView(R.layout.background_select_view);
		
		
		VMRuntime.getRuntime().setTargetHeapUtilization(TARGET_HEAP_UTILIZATION);
		
		mCheckBox = (CheckBox) findViewById(R.id.checkBox_id);
				
		mSpinner = (Spinner) findViewById(R.id.spinner_time_id);
		
		// The manager reads the assets and saved selections now; mDataSource and the adapter then
		// hold the same list object, so toggling an item here also changes what the adapter sees.
		mPicAndCheckboxManager = new PicAndCheckboxManager(mContext); 
		
		mDataSource = mPicAndCheckboxManager.getmData();
		ImageAdapter adapter = new ImageAdapter(mContext, mPicAndCheckboxManager.getImagesInfo());
		mGalleryFlow=(GalleryFlow)findViewById(R.id.gallery);
		mGalleryFlow.setFadingEdgeLength(0);
		// A negative spacing makes neighbouring gallery items overlap by 100 pixels.
		mGalleryFlow.setSpacing(-100);
		mGalleryFlow.setAdapter(adapter);
		mGalleryFlow.setOnItemClickListener(this);
		mGalleryFlow.setOnItemSelectedListener(this);
		
		ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.planets_array,
				android.R.layout.simple_spinner_item);
		
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(arrayAdapter);
		
		//获取spinner的位置
		SharedPreferences settings = mContext.getSharedPreferences("user_pref",Context.MODE_PRIVATE);
        // Restores the spinner position saved by its listener below; 0 when nothing was saved.
        int position = settings.getInt("SelectedPosition", 0);
        mSpinner.setSelection(position);
		
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps the spinner position to LiveWallpaper.mlimit: 0 gives 1, 1 gives 15, 2
				// gives 30, 3 gives 60; any other position leaves mlimit unchanged but is still
				// saved.
				switch(position){
				case 0:
					LiveWallpaper.mlimit = 1;
                    break;
				case 1:
	                LiveWallpaper.mlimit = 15;
	                break;
				case 2:
	                LiveWallpaper.mlimit = 30;
	                break;
				case 3:
					LiveWallpaper.mlimit = 60;
	                break;
				}
				//使得spinner的位置在重新启动时保持不变
				SharedPreferences settings = mContext.getSharedPreferences("user_pref",Context.MODE_PRIVATE);
				SharedPreferences.Editor editorsettings = settings.edit();
				editorsettings.putInt("SelectedPosition",position );
				editorsettings.commit();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Keeps the spinner visible when its selection is cleared.
				parent.setVisibility(View.VISIBLE);
				
			}
			
		});
		
		mSpinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {  
		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {  
		        // Forces the spinner visible on every focus change, gained or lost.
		        v.setVisibility(View.VISIBLE);  
		    }
		});
		
		//通知background的更新
		Intent intent = new Intent("livewallpaper");
		// Broadcasts the "livewallpaper" action each time this screen is created; LaunchActivity
		// sends the same action from onResume.
		sendBroadcast(intent);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		releaseBitmap();
		Log.v(TAG,"select id:" + id);
		// Gallery positions are folded onto the list with a modulo, e.g. with 5 pictures position
		// 7 reads item 2; the checkbox then mirrors that item's selected flag.
		boolean checkBl = mPicAndCheckboxManager.getmData().get(position%mDataSource.size()).isSelected();
		mCheckBox.setChecked(checkBl);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Resets three static fields of BackgroundControl on every click, before the selection is
		// checked or changed.
		BackgroundControl.mFlag = 4;
		BackgroundControl.mPicIndex = 0;
		BackgroundControl.mTargetX = 0;	
		// check() counts selected pictures from the saved string, not the in-memory list. When it
		// is below 2 and the current picture is checked, the click is refused with a toast, so a
		// lone selected picture cannot be unchecked; with nothing saved yet, check() returns the
		// full asset count instead.
		if(check() < 2 && mCheckBox.isChecked()){
			Toast.makeText(mContext, R.string.nochoose_wallpaper, Toast.LENGTH_SHORT).show();
    	}else{
    	    // Toggles the checkbox, copies the new state into the item at the folded position,
    	    // then toasts according to that item's new flag.
    	    mCheckBox.setChecked(!mCheckBox.isChecked());
			mDataSource.get(position%mDataSource.size()).setSelected(mCheckBox.isChecked());
		
    	    if(mDataSource.get(position % mDataSource.size()).isSelected()){
                Toast.makeText(mContext, mContext.getString(R.string.set_bg_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.cancel_bg_success), Toast.LENGTH_SHORT).show();
            }
    	}
		
    	int flag = 0;
    	String bgIndexString = "";
    	// Serializes every picture's flag in list order as a digit plus underscore; selected,
    	// unselected, selected gives "1_0_1_". This runs even when the click was refused,
    	// rewriting the unchanged state.
    	for(int i = 0; i < mPicAndCheckboxManager.getmData().size(); i++){
    		boolean selected = mPicAndCheckboxManager.getmData().get(i).isSelected();
    		if(selected){
    			flag = 1;
    		} else {
    			flag = 0;
    		}
    		bgIndexString = bgIndexString + String.valueOf(flag) + "_";
    	}
    	// Commits the string that check() and PicAndCheckboxManager parse back.
    	mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit().putString("wallpaper_bg_index", bgIndexString).commit();
    }
	
	private void releaseBitmap(){
		// Both bounds are shifted three positions before the visible range; e.g. first visible 5
		// gives start 2, so positions 0 and 1 are released, and last visible 8 gives end 5, so
		// freeing resumes at 6.
		int start = mGalleryFlow.getFirstVisiblePosition() - 3;
        int end = mGalleryFlow.getLastVisiblePosition() - 3;
        Log.v(TAG,"start:" + start);
        Log.v(TAG,"end:" + end);
        int del = 0;
        Bitmap delBitmap;
        // Each index is looked up in BitmapCache by its decimal string; only a non-null result is
        // removed from dataCache and recycled.
        while(del < start){
        	delBitmap = BitmapCache.loadBitmap(Integer.toString(del));
        	Log.i(TAG,"del" + del);
            if(delBitmap != null){
            	Log.v(TAG,"release position:" + del);
    			dataCache.remove(Integer.toString(del));
    			// The isRecycled guard avoids recycling a bitmap that was already freed elsewhere.
    			if (delBitmap != null && !delBitmap.isRecycled()) {
    				delBitmap.recycle();    
    			}
            }
            
            del ++;
        }
        freeBitmapFromIndex(end);
	}
	private void freeBitmapFromIndex(int end){
		int del = end + 1;
		Bitmap delBitmap;
        // Walks from the position after end and stops once del reaches dataCache's size, so no
        // index at or beyond that size is looked at.
        while(del < dataCache.size()){
        	delBitmap = BitmapCache.loadBitmap(Integer.toString(del));
            if(delBitmap != null){
    			dataCache.remove(Integer.valueOf(del));
    			if (delBitmap != null && !delBitmap.isRecycled()) {
    				delBitmap.recycle();    
    			}
    			Log.v(TAG,"release position:" + del);
            }
            
            del ++;
        }
        // Requests a collection after recycling; the VM may ignore the request.
        System.gc();
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
	
	@Override
	public void onDestroy() {
		// Drops all bitmap references and requests collection before the activity is torn down.
		dataCache.clear();
		System.gc();
		super.onDestroy();
	}
	
    //check wallpaper bg' number
    public int check(){
    	// Counts selected pictures: starts from the number of files under "pictures" and subtracts
    	// one per 0 in the saved string. E.g. 5 assets and "1_0_0_1_1_" gives 3; an empty string
    	// gives 5. On an IOException count keeps its value from the previous call.
    	SharedPreferences preferences = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		String checkString = preferences.getString("wallpaper_bg_index", "");
		if(checkString != null){
			try {
				count = mContext.getResources().getAssets().list("pictures").length;
			} catch (IOException e) {
				e.printStackTrace();
			}
			while(checkString.length() > 0){
				int _index = checkString.indexOf("_");
				String subStr = (String) checkString.subSequence(0, _index);
				int bgIndex = Integer.parseInt(subStr);
				if(bgIndex == 0){
					count --;
				}
				checkString = StringUtils.delete(checkString, 0, _index + 1);
			}
		}
		return count;
    }
}
