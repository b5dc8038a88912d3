/*
 * Builds a left-side menu of four image-and-text buttons. Each button goes into its own
 * LinearLayout from the inflated layout and is handled by this class's onClick, which switches on
 * view ids. While building, it stores which wallpaper pictures are selected as a string of 0/1
 * flags in the user_pref preferences and broadcasts a livewallpaper intent. A click either counts
 * the selected pictures and opens the live wallpaper picker, toggles the screen saver along with
 * its screen_switcher setting, or starts the background-selection or settings activity. mTextView
 * holds the screen saver button's label, and updateMainBtn keeps it in step with the current
 * screen saver status.
 */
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

public class MainSettingLeftLayout extends RelativeLayout implements View.OnClickListener
{
	private RelativeLayout mMainLayout;
	private PicAndCheckboxManager mPicAndCheckboxManager;
	/**
	 * Count of selected pictures, worked out in onClick as the number of assets minus the number
	 * of 0 flags.
	 */
	private int			mCount;
	private TextOverImageLayout mUseScreenSaverLayout = null;
	private TextView mTextView;
	private Intent   mIntent;
	
	private int 		mFlagWap = 0;   //1为动态壁纸选择界面，2为屏幕保护选择
	
	public MainSettingLeftLayout(Context context)
	{
		super(context);
		// With attachToRoot true, inflate puts the layout's views under this view and returns this
		// view, so the findViewById calls below search them.
		mMainLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.layout_module_main_left, this, true);
		initViews();
	}

	private void initViews()
	{
		mPicAndCheckboxManager = new PicAndCheckboxManager(getContext());
		
		LinearLayout linearLayoutForUseWallpaper = (LinearLayout)findViewById(R.id.setting_and_use_wallpaper);
		TextOverImageLayout useWallpaperLayout = new TextOverImageLayout(getContext(),
				R.drawable.left_menu_no_use, R.drawable.left_menu_use, R.string.use_wallpaper_id, R.string.use_wallpaper, 0);
		// String resource ids double as view ids, which is what the switch in onClick matches on.
		useWallpaperLayout.setId(R.string.use_wallpaper_layout_id);
		// Each button's text view is fetched by id 0.
		TextView textView = (TextView)useWallpaperLayout.findViewById(0);
		textView.setTextColor(Color.BLACK);
		useWallpaperLayout.setClickable(true);
		useWallpaperLayout.setOnClickListener(this);
		linearLayoutForUseWallpaper.addView(useWallpaperLayout);
		
		LinearLayout linearLayoutForUseScreenSaver = (LinearLayout)findViewById(R.id.setting_and_use_screensaver);
		mUseScreenSaverLayout = new TextOverImageLayout(getContext(),
				R.drawable.left_menu_no_use, R.drawable.left_menu_use, R.string.use_screensaver_id, R.string.use_screensaver, 0);
		// Must come before mTextView is used two lines down, because updateMainBtn is what assigns
		// mTextView; it also sets the label from the current screen saver status.
		updateMainBtn();
		mUseScreenSaverLayout.setId(R.string.use_screensaver_layout_id);
		mTextView.setTextColor(Color.BLACK);
		mUseScreenSaverLayout.setClickable(true);
		mUseScreenSaverLayout.setOnClickListener(this);
		linearLayoutForUseScreenSaver.addView(mUseScreenSaverLayout);
		
		LinearLayout linearLayoutForSelectUseScreenSaver = (LinearLayout)findViewById(R.id.setting_and_select_screensaver);
		TextOverImageLayout selectBackgroundLayout = new TextOverImageLayout(getContext(),
				R.drawable.left_menu_no_use, R.drawable.left_menu_use, R.string.select_screensaver_id, R.string.select_background, 0);
		selectBackgroundLayout.setId(R.string.select_screensaver_layout_id);
		TextView selectText = (TextView)selectBackgroundLayout.findViewById(0);
		selectText.setTextColor(Color.BLACK);
		selectBackgroundLayout.setClickable(true);
		selectBackgroundLayout.setOnClickListener(this);
		linearLayoutForSelectUseScreenSaver.addView(selectBackgroundLayout);
		
		LinearLayout linearLayoutForSetting = (LinearLayout)findViewById(R.id.setting_and_setting);
		TextOverImageLayout settingLayout = new TextOverImageLayout(getContext(),
				R.drawable.left_menu_no_use, R.drawable.left_menu_use, R.string.setting_id, R.string.setting, 0);
		settingLayout.setId(R.string.setting_layout_id);
		TextView settingsText = (TextView)settingLayout.findViewById(0);
		settingsText.setTextColor(Color.BLACK);
		settingLayout.setClickable(true);
		settingLayout.setOnClickListener(this);
		linearLayoutForSetting.addView(settingLayout);
		
		// Writes one flag per picture, 1 if selected and 0 if not, each followed by an underscore;
		// three pictures with only the second selected give 0_1_0_. An empty list leaves the
		// string empty.
		String bgIndexString = "";
		for(int i = 0; i < mPicAndCheckboxManager.getmData().size(); i ++ )
		{
			bgIndexString = bgIndexString + String.valueOf(mPicAndCheckboxManager.getmData().get(i).isSelected() ? 1 : 0) + "_";
		}
		
		// commit writes the string before the broadcast goes out, so receivers of livewallpaper
		// can read the new wallpaper_bg_index.
		getContext().getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit().putString("wallpaper_bg_index", bgIndexString).commit();
		Intent intent = new Intent("livewallpaper");
		getContext().sendBroadcast(intent);
	}
	
	private void updateMainBtn()
	{
		mTextView = (TextView)mUseScreenSaverLayout.findViewById(0);
		if(ScreenSaverStatusManager.getScreenSaverStatus(getContext()))
		{
			mTextView.setText(R.string.close_screensaver);
		}
		else
		{
			mTextView.setText(R.string.use_screensaver);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			// Flag 1 marks this click as the wallpaper choice.
			case R.string.use_wallpaper_layout_id:
				mFlagWap = 1;
				String checkString = getContext().getSharedPreferences("user_pref", 
						Context.MODE_PRIVATE).getString("wallpaper_bg_index", "");
				
				if(checkString != null)
				{
					try
					{
						// mCount starts at the number of entries in the assets pictures folder; if
						// listing fails it keeps its earlier value.
						mCount = getContext().getResources().getAssets().list("pictures").length;
					} catch (IOException e)
					{
						e.printStackTrace();
					}
					// Consumes the string one underscore-terminated token at a time and subtracts
					// one for each 0. With 5 assets and 0_1_0_ the loop leaves mCount at 3. Every
					// token has to end in an underscore, as the string built in initViews does.
					while(checkString.length() > 0)
					{
						int index = checkString.indexOf("_");
						String temp = (String) checkString.subSequence(0, index);
						int flag = Integer.parseInt(temp);
						if(flag == 0)
						{
							mCount --;
						}
						checkString = StringUtils.delete(checkString, 0, index + 1);
					}
				}
				// The loop has emptied the string by this point. With zero selected pictures a
				// toast says so; otherwise the count is shown, livewallpaper is broadcast and the
				// com.android.wallpaper.livepicker app is started through AppsManager.
				if(checkString.length() == 0)
				{
					if(mCount == 0)
					{
						Toast.makeText(getContext(), R.string.nochoose_wallpaper, Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(getContext(), "选择了" + mCount + "张壁纸", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent("livewallpaper");
						getContext().sendBroadcast(intent);
						AppsManager.startApp(getContext(), "com.android.wallpaper.livepicker");
					}
				}
				break;
			case R.string.select_screensaver_layout_id:
				mIntent = new Intent();
				mIntent.setClass(getContext(), BackgroundSelectActivity.class);
				getContext().startActivity(mIntent);
				break;
			case R.string.use_screensaver_layout_id:
				mFlagWap = 2;
				// The stored status decides which way to toggle, screen_switcher is written to
				// match, and updateMainBtn then relabels the button from the status it reads back.
				if(ScreenSaverStatusManager.getScreenSaverStatus(getContext()))
				{
					ScreenSaverStatusManager.stopScreenSaver(getContext());
					Settings.getInstance(getContext()).setBooleanSettingValue("screen_switcher", false);
					updateMainBtn();
				}
				else
				{
					ScreenSaverStatusManager.startScreenSaver(getContext());
					Settings.getInstance(getContext()).setBooleanSettingValue("screen_switcher", true);
					updateMainBtn();
				}
				break;
			case R.string.setting_layout_id:
				mIntent = new Intent();
				mIntent.setClass(getContext(), SettingsLivewallpaperActivity.class);
				getContext().startActivity(mIntent);
				break;
		}		
	}
	
}
