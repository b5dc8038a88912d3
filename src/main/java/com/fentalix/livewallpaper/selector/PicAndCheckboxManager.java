/*
 * Builds the selectable background list from the file names under the "pictures" assets folder.
 * Each picture's selected flag comes from the "wallpaper_bg_index" string in "user_pref", read in
 * order. Both getters return the same mData list, so every holder shares one state.
 */
package com.fentalix.livewallpaper.selector;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentalix.tool.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public class PicAndCheckboxManager {
	private ArrayList<PicAndCheckbox> mData;
	private Context mContext;
	
	private int checkIndex = 0;
	
	public PicAndCheckboxManager(Context context){
		mContext = context;
		
		mData = new ArrayList<PicAndCheckbox>();
		String[] images = null;
		SharedPreferences preferences = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		String checkString = preferences.getString("wallpaper_bg_index", "");
		try {
			images = context.getResources().getAssets().list("pictures");
		} catch (IOException e) {
			e.printStackTrace();
		}
		boolean[] blState = new boolean[images.length];
		//默认选中前三张
		blState[0] = true;
		// Defaults used before the saved string is applied: the first three pictures selected, all
		// others false.
		blState[1] = true;
		blState[2] = true;
		if(checkString != null){
			// The saved form has one number and an underscore per picture, e.g. "1_0_1_": each
			// pass reads up to the underscore, sets true for 1 and false for any other number,
			// then deletes the consumed part, giving true, false, true.
			while(checkString.length() > 0){
				int _index = checkString.indexOf("_");
				String subStr = (String) checkString.subSequence(0, _index);
				int bgIndex = Integer.parseInt(subStr);
				if(bgIndex == 1){
					blState[checkIndex] = true;
				} else {
					blState[checkIndex] = false;
				}
				checkString = StringUtils.delete(checkString, 0, _index + 1);
				checkIndex ++; 
			}
		}
		for(int i = 0; i < images.length; i++){
    		PicAndCheckbox picAndCheckbox = new PicAndCheckbox();
    		picAndCheckbox.setPicName(images[i]);
    		picAndCheckbox.setSelected(blState[i]);
    		mData.add(picAndCheckbox);
    	}
		
	}
	
	public ArrayList<PicAndCheckbox> getmData() {
		return mData;
	}
	
	public ArrayList<PicAndCheckbox> getImagesInfo(){
		if(mData == null){
    		mData = new ArrayList<PicAndCheckbox>();
    	}
    	
    	return mData;
	}
}
