package com.fentalix.common.view.mainsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.common.tool.ScreenSaverStatusManager;
import com.fentalix.livewallpaper.selector.PicAndCheckboxManager;
import com.fentalix.livewallpaper.yxh3.BackgroundSelectActivity;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.screensaver.settings.SettingsLivewallpaperActivity;
import com.fentalix.settings.Settings;
import com.fentalix.tool.AppsManager;
import com.fentalix.tool.StringUtils;
import com.fentalix.view.TextOverImageLayout;

import java.io.IOException;

public class MainSettingRightLayout extends RelativeLayout implements
		View.OnClickListener {
	private RelativeLayout mMainLayout;
	private PicAndCheckboxManager mPicAndCheckboxManager;
	private Intent mIntent;
	private TextOverImageLayout textOverImageLayout1=null;
	private int mFlagWap = 0;
	private TextView mTextView;
	public MainSettingRightLayout(Context context) {
		super(context);
		mMainLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_module_main_right, this, true);
		initViews();
	}

	private void initViews() {
		mPicAndCheckboxManager = new PicAndCheckboxManager(getContext());

		LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.setting_and_use_wallpaper);
		TextOverImageLayout textOverImageLayout = new TextOverImageLayout(
				getContext(), R.drawable.right_menu_no_use,
				R.drawable.right_menu_use, R.string.use_wallpaper_id,
				R.string.use_wallpaper, 0);
		textOverImageLayout.setId(R.string.use_wallpaper_layout_id);
		
		TextView textView = (TextView)textOverImageLayout.findViewById(0);
		textView.setTextColor(Color.BLACK);
		
		textOverImageLayout.setClickable(true);
		textOverImageLayout.setOnClickListener(this);
		linearLayout1.addView(textOverImageLayout);

		LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.setting_and_use_screensaver);
		textOverImageLayout1 = new TextOverImageLayout(getContext(),
				R.drawable.right_menu_no_use, R.drawable.right_menu_use,
				R.string.use_screensaver_id, R.string.use_screensaver, 0);
		updateMainBtn();
		textOverImageLayout1.setId(R.string.use_screensaver_layout_id);
		mTextView.setTextColor(Color.BLACK);
		textOverImageLayout1.setClickable(true);
		textOverImageLayout1.setOnClickListener(this);
		linearLayout2.addView(textOverImageLayout1);
		
		LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.setting_and_select_screensaver);
		TextOverImageLayout textOverImageLayout4 = new TextOverImageLayout(getContext(),
				R.drawable.right_menu_no_use, R.drawable.right_menu_use,
				R.string.select_screensaver_id, R.string.select_background,0);
		textOverImageLayout4.setId(R.string.select_screensaver_layout_id);
		TextView selectText = (TextView)textOverImageLayout4.findViewById(0);
		selectText.setTextColor(Color.BLACK);
		textOverImageLayout4.setClickable(true);
		textOverImageLayout4.setOnClickListener(this);
		linearLayout3.addView(textOverImageLayout4);

		LinearLayout linearLayout5 = (LinearLayout) findViewById(R.id.setting_and_setting);
		TextOverImageLayout textOverImageLayout2 = new TextOverImageLayout(getContext(),
				R.drawable.right_menu_no_use, R.drawable.right_menu_use,
				R.string.setting_id, R.string.setting, 0);
		textOverImageLayout2.setId(R.string.setting_layout_id);
		
		TextView settingsText = (TextView)textOverImageLayout2.findViewById(0);
		settingsText.setTextColor(Color.BLACK);
		
		textOverImageLayout2.setClickable(true);
		textOverImageLayout2.setOnClickListener(this);
		linearLayout5.addView(textOverImageLayout2);


		// One "1_" or "0_" entry per picture: 1 when it is selected
		String bgIndexString = "";
		int j = 0;
		boolean selected = false;
		for (int i = 0; i < mPicAndCheckboxManager.getmData().size(); i++) {
			selected = mPicAndCheckboxManager.getmData().get(i).isSelected();
			if (selected) {
				j = 1;
			} else {
				j = 0;
			}
			bgIndexString += j + "_";
		}
		getContext()
				.getSharedPreferences("user_pref", Context.MODE_PRIVATE)
				.edit()
				.putString(
						"wallpaper_bg_index",
						bgIndexString).commit();
		Intent i = new Intent("livewallpaper");
		getContext().sendBroadcast(i);
	}
	
	private void updateMainBtn(){
		mTextView = (TextView)textOverImageLayout1.findViewById(0);
		if (ScreenSaverStatusManager.getScreenSaverStatus(getContext())) {
			mTextView.setText(R.string.close_screensaver);
		}else{
			mTextView.setText(R.string.use_screensaver);
		}
	}
	
	private int mCount;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.string.use_wallpaper_layout_id:
			mFlagWap = 1;
			String index = getContext().getSharedPreferences("user_pref", Context.MODE_PRIVATE)
					.getString("wallpaper_bg_index", "");
			int i = 0;
			if (index != null) {
				try {
					mCount = getContext().getResources().getAssets().list("pictures").length;
				} catch (IOException e) {
					e.printStackTrace();
				}
				while (index.length() > 0) {
					i = index.indexOf("_");
					String x = (String) index.subSequence(0, i);
					index = StringUtils.delete(index, 0, i + 1);
					int j = Integer.parseInt(x);
					if(j == 0){
						mCount--;
					}
				}
			}
			if (index.length() == 0) {
				if(mCount != 0){
					Toast.makeText(getContext(),"" + "\u9009\u62e9\u4e86"+mCount+"\u5f20\u58c1\u7eb8", Toast.LENGTH_SHORT).show();
					Intent j = new Intent("livewallpaper");
					getContext().sendBroadcast(j);
					AppsManager.startApp(getContext(),"com.android.wallpaper.livepicker");
				} else {
					Toast.makeText(getContext(),R.string.nochoose_wallpaper, Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case R.string.use_screensaver_layout_id:
			mFlagWap = 2;
			if (ScreenSaverStatusManager.getScreenSaverStatus(getContext())) {
				ScreenSaverStatusManager.stopScreenSaver(getContext());
				Settings.getInstance(getContext()).setBooleanSettingValue(
						"screen_switcher", false);
				updateMainBtn();
			} else {
				ScreenSaverStatusManager.startScreenSaver(getContext());
				Settings.getInstance(getContext()).setBooleanSettingValue(
						"screen_switcher", true);
				updateMainBtn();
			}
			break;
		case R.string.select_screensaver_layout_id:
			mIntent = new Intent();
			mIntent.setClass(getContext(), BackgroundSelectActivity.class);
			getContext().startActivity(mIntent);
			break;
		case R.string.setting_layout_id:
			mIntent = new Intent();
			mIntent.setClass(getContext(), SettingsLivewallpaperActivity.class);
			getContext().startActivity(mIntent);
			break;
		default:
			break;
		}
	}
	

}
