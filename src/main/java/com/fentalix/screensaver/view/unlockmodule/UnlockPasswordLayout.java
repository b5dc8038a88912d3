/*
 * Runs a four-digit PIN unlock panel. When the view is built it inflates the keypad layout and
 * reads the stored password and the feedback switches from Settings. Each digit key writes into
 * the next of four fields and appends to the typed string. The fourth digit posts a message to a
 * handler, which compares the typed string with the stored password. On a match it calls the
 * listener, gives feedback and clears the fields; otherwise it shows a toast and clears them. The
 * keypad, backspace and clear paths all share mNum and mEnteredPassword, so any change to one of
 * them must keep the two in step.
 */
package com.fentalix.screensaver.view.unlockmodule;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fentalix.common.manager.SoundManager;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;

public class UnlockPasswordLayout extends RelativeLayout {
	private Context mContext;
	/**
	 * Number of filled digit fields, from 0 to 4; it picks the field the next key writes to and
	 * the field backspace clears.
	 */
	private int mNum = 0;
	/**
	 * Digits typed so far, in order; it stays null until the first key assigns it.
	 */
	private String mEnteredPassword = null;
	/**
	 * Button ids in index order, used only to find and wire the buttons; the digit each key types
	 * comes from the id switch in the keypad listener.
	 */
	private int[] mKeypadInt = { R.id.keypad_num_0, R.id.keypad_num_1,
			R.id.keypad_num_2, R.id.keypad_num_3, R.id.keypad_num_4,
			R.id.keypad_num_5, R.id.keypad_num_6, R.id.keypad_num_7,
			R.id.keypad_num_8, R.id.keypad_num_9 };
	private ImageButton mKeypad[] = new ImageButton[mKeypadInt.length];
	private EditText mKeypadWord1;
	private EditText mKeypadWord2;
	private EditText mKeypadWord3;
	private EditText mKeypadWord4;
	private ImageButton mKeypadNumBackspace;
	private RelativeLayout mKeypadNum;
	private Button mBtnConfirm;
	/**
	 * Digit of the last key pressed; it keeps its old value if an unmatched id reaches the keypad
	 * listener.
	 */
	private String mKeyworkString = null;
	private String mPassword;
	private boolean mVibrateIsLive;
	private boolean mSoundIsLive;
	/**
	 * Gives a 50 ms buzz on key, backspace and confirm presses, separate from mVibrateIsLive,
	 * which gives the 200 ms buzz on a successful unlock.
	 */
	private boolean mSliderVibrateIsLive;
	private Vibrator mVibrator = null;
	private OnCompletePasswordListener mCompletePasswordListener;

	public UnlockPasswordLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initKeyPopupWindow();
	}

	public UnlockPasswordLayout(Context context) {
		this(context, null);
	}

	private void initKeyPopupWindow() {

		// Inflated without a parent and added as this view's child at the end; the settings are
		// read before any listener is attached, so the first click already sees them.
		View menuView = LayoutInflater.from(mContext).inflate(
				R.layout.layout_module_unlock_password, null);
		getSettingsFromPref();
		mVibrator = (Vibrator) mContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		mKeypadWord1 = (EditText) menuView.findViewById(R.id.keypadview_word);
		// Drawable alpha runs from 0 to 255, so 100 leaves each background partly see-through.
		mKeypadWord1.getBackground().setAlpha(100);
		mKeypadWord2 = (EditText) menuView.findViewById(R.id.keypadview_word1);
		mKeypadWord2.getBackground().setAlpha(100);
		mKeypadWord3 = (EditText) menuView.findViewById(R.id.keypadview_word2);
		mKeypadWord3.getBackground().setAlpha(100);
		mKeypadWord4 = (EditText) menuView.findViewById(R.id.keypadview_word3);
		mKeypadWord4.getBackground().setAlpha(100);
		LinearLayout passwordBackground = (LinearLayout) menuView
				.findViewById(R.id.password_background);
		passwordBackground.getBackground().setAlpha(100);
		mBtnConfirm = (Button) menuView.findViewById(R.id.keypadview_ritht_btn);
		mBtnConfirm.setOnClickListener(mConfirm);
		mBtnConfirm.getBackground().setAlpha(100);

		mKeypadNum = (RelativeLayout) menuView.findViewById(R.id.keypad_num);
		mKeypadNum.setFocusableInTouchMode(true);
		mKeypadNumBackspace = (ImageButton) menuView
				.findViewById(R.id.keypad_num_backspace1);
		mKeypadNumBackspace.setOnClickListener(mKeypadBackOnClickListener);
		mKeypadNumBackspace.getBackground().setAlpha(100);
		KeypadOnClickListener keypadlistener = new KeypadOnClickListener();
		// All ten buttons share one listener instance, which tells them apart by view id.
		for (int i = 0; i < mKeypad.length; i++) {
			mKeypad[i] = (ImageButton) menuView.findViewById(mKeypadInt[i]);
			mKeypad[i].getBackground().setAlpha(100);
			mKeypad[i].setOnClickListener(keypadlistener);
		}
		// When the switch is on, the fields mask their digits; when it is off, the digits stay
		// readable.
		if (Settings.getInstance(mContext).getBooleanSettingValue(
				"lock_password_show_switcher")) {
			mKeypadWord1.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mKeypadWord2.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mKeypadWord3.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mKeypadWord4.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			mKeypadWord1.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mKeypadWord2.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mKeypadWord3.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			mKeypadWord4.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
		this.addView(menuView);
	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that builds the view, so the check
	 * runs on that thread after the fourth key's click has returned. Example: with stored "1234"
	 * and keys 1, 2, 3, 4, mNum is 4 and the typed string is "1234", so the listener fires and the
	 * fields are cleared.
	 */
	public Handler mTimeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				// If the fields were cleared before the message arrived, for example by the
				// confirm button, mNum is below 4 and the message does nothing.
				if (mNum == 4) {
					if (mPassword .equals( mEnteredPassword )) {
						// The listener is called before the feedback and the clearing, so it must
						// be set through setOnCompletePasswordListener before a correct entry.
						mCompletePasswordListener.onComplete();
						if (mVibrateIsLive) {
							mVibrator.vibrate(200);
						}
						if (mSoundIsLive) {
						    SoundManager.playSound(mContext, "unlock.mp3");
						}
						delete();
					} else {
						// A wrong entry shows a short toast and clears all four fields, so the
						// user starts again from the first field.
						Toast.makeText(mContext,"密码错误!", Toast.LENGTH_SHORT).show();
						delete();
					}
				}

				break;

			default:
				mTimeHandler.removeCallbacks(null);
				break;
			}

		}
	};

	/**
	 * The confirm button does not submit anything; it only clears the typed digits, because the
	 * check starts by itself on the fourth digit.
	 */
	private View.OnClickListener mConfirm = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.keypadview_ritht_btn:
				if (mSliderVibrateIsLive) {
					mVibrator.vibrate(50);
				}
				delete();

				break;

			default:

				break;
			}

		}
	};

	/**
	 * Counts mNum down to 0 and empties the field for each step. Example: with mNum 3 it clears
	 * fields 3, 2 and 1 and leaves the string as "". With mNum already 0 the loop never runs and
	 * the string is left as it was.
	 */
	private void delete() {
		while (mNum > 0) {
			switch (mNum) {
			case 1:
				mKeypadWord1.setText("");
				break;
			case 2:
				mKeypadWord2.setText("");
				break;
			case 3:
				mKeypadWord3.setText("");
				break;
			case 4:
				mKeypadWord4.setText("");
				break;
			default:
				break;
			}
			mEnteredPassword = "";
			mNum--;
		}
	}

	private OnClickListener mKeypadBackOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.keypad_num_backspace1:
				if (mSliderVibrateIsLive) {
					mVibrator.vibrate(50);
				}
				// Example: with mNum 3 and "123", field 3 is emptied, the string becomes "12" and
				// mNum becomes 2. With mNum 0 nothing changes.
				switch (mNum) {
				case 1:
					mKeypadWord1.setText("");
					break;
				case 2:
					mKeypadWord2.setText("");
					break;
				case 3:
					mKeypadWord3.setText("");
					break;
				case 4:
					mKeypadWord4.setText("");
					break;
				}
				if (mNum >= 1 && mNum <= 4) {
					// keep the entered digits in step with the visible fields
					mEnteredPassword = mEnteredPassword.substring(0, mNum - 1);
					mNum--;
				}
				break;
			default:
				break;
			}
		}
	};

    /**
     * Maps the pressed id to a digit, moves mNum on by one and writes the digit into that field.
     */
    private class KeypadOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
           if (mSliderVibrateIsLive) {
              mVibrator.vibrate(50);
           }
                   switch (v.getId()) {
                   case R.id.keypad_num_1:
                       mKeyworkString = "1";
                       break;
                   case R.id.keypad_num_2:
                       mKeyworkString = "2";
                       break;
                   case R.id.keypad_num_3:
                       mKeyworkString = "3";
                       break;
                   case R.id.keypad_num_4:
                       mKeyworkString = "4";
                       break;
                   case R.id.keypad_num_5:
                       mKeyworkString = "5";
                       break;
                   case R.id.keypad_num_6:
                       mKeyworkString = "6";
                       break;
                   case R.id.keypad_num_7:
                       mKeyworkString = "7";
                       break;
                   case R.id.keypad_num_8:
                       mKeyworkString = "8";
                       break;
                   case R.id.keypad_num_9:
                       mKeyworkString = "9";
                       break;
                   case R.id.keypad_num_0:
                       mKeyworkString = "0";
                       break;
                   default:
                       break;
                   }
                   // mNum never goes above 4, so the switch below always lands on one of the four
                   // field cases.
                   if (mNum >= 0 && mNum <= 3) {
                       mNum = mNum + 1;
                   }
                   switch (mNum) {
                   case 1:
                       mKeypadWord1.setText(mKeyworkString);
                       // The first digit assigns instead of appending, which replaces the initial
                       // null or any leftover value.
                       mEnteredPassword = mKeyworkString;
                       break;
                   case 2:
                       mKeypadWord2.setText(mKeyworkString);
                       mEnteredPassword += mKeyworkString;
                       break;
                   case 3:
                       mKeypadWord3.setText(mKeyworkString);
                       mEnteredPassword += mKeyworkString;
                       break;
                   case 4:
                       mKeypadWord4.setText(mKeyworkString);
                       mEnteredPassword += mKeyworkString;
                       // The check is posted rather than run here, so this click finishes showing
                       // the fourth digit before the handler compares and clears.
                       Message msg = new Message();
                       msg.what = 1;
                       mTimeHandler.sendMessage(msg);
                       break;
           }
        }        
    }

	/**
	 * Called only while the view is being built, so later changes to these settings are not seen
	 * by an existing instance; nothing is read when mContext is null.
	 */
	private void getSettingsFromPref() {
		if (null != mContext) {
			mPassword = Settings.getInstance(getContext()).getStringSettingValue(
					"lock_password");
			mVibrateIsLive = Settings.getInstance(getContext()).getBooleanSettingValue(
					"shake_switcher");
			mSoundIsLive = Settings.getInstance(getContext()).getBooleanSettingValue(
					"sound_switcher");
			mSliderVibrateIsLive = Settings.getInstance(getContext()).getBooleanSettingValue(
					"touch_shake_switcher");
		}
	}

	/**
	 * Shows the panel with its entry animation; it neither resets the digits nor reloads the
	 * settings.
	 */
	public void show() {
		this.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(this.getContext(),
				R.anim.lock_pattern_anim);
		this.startAnimation(animation);
	}

	/**
	 * Called once for each completed four-digit entry that matches the stored password.
	 */
	public interface OnCompletePasswordListener {
		void onComplete();
		
	}

	public void setOnCompletePasswordListener(
			OnCompletePasswordListener completePasswordListener) {
		this.mCompletePasswordListener = completePasswordListener;

	}

}
