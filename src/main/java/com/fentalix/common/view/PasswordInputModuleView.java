/*
 * Builds a four-digit lock password entry screen with three password fields that are filled only
 * through an on-screen number pad, and mFlag picks which field receives input; touching a field
 * sets it. Each digit or backspace press reads the target field's text through getSelectedText,
 * edits the string and writes it back through showEditText. The confirm button runs
 * validatePassword. It checks the old entry against the password read from settings at
 * construction, then requires both new entries to be exactly four characters and equal. On success
 * it saves the new value to settings and closes the host activity. When no password is stored, the
 * old field is hidden and input starts in the new field.
 */
package com.fentalix.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.screensaver.settings.LockPasswordSetActivity;
import com.fentalix.settings.Settings;

public class PasswordInputModuleView extends RelativeLayout {

	private Button mBtnConfirm;
	private Context mContext;
	private ImageButton mKeypadNumBackspace;
	private RelativeLayout mKeypadNum;
	/**
	 * Resource ids of the digit keys in index order, so mKeypadInt[i] is the key for digit i;
	 * mKeypad holds the found buttons at the same indices.
	 */
	private int[] mKeypadInt = new int[] { R.id.keypad_num_0,
		R.id.keypad_num_1, R.id.keypad_num_2, R.id.keypad_num_3,
		R.id.keypad_num_4, R.id.keypad_num_5, R.id.keypad_num_6,
		R.id.keypad_num_7, R.id.keypad_num_8, R.id.keypad_num_9 };
	private ImageButton[] mKeypad = new ImageButton[mKeypadInt.length];
	private EditText mEt_Old_Password;
	private EditText mEt_New_Password;
	private EditText mEt_Again_Password;
	private TextView mTxtTint;
	private RelativeLayout mTxtPassword;
	private RelativeLayout mRlSettingOldPassword;
	/**
	 * Which field receives keypad input: 1 is old, 2 is new, 3 is the repeat entry. Any other
	 * value makes digit and backspace presses change nothing.
	 */
	public int mFlag = 1;
	private String mPassword;
	private boolean mSliderVibrateIsLive;
	private Vibrator mVibrator = null;
	public PasswordInputModuleView(Context context) {
		this(context, null);
	}

	/**
	 * The context must be a LockPasswordSetActivity, because a successful save casts it to that
	 * type to finish it.
	 */
	public PasswordInputModuleView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		mContext = ctx;
		initKeyPopupWindow();
	}

	/**
	 * 初始化密码输入界面与数字键盘
	 */
	private void initKeyPopupWindow() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View menuView = inflater.inflate(R.layout.layout_module_unlock_password_setting,
				null);
		// Reads the stored password and the vibration switch; getContext() is already valid here
		// because super ran first.
		getSettingsFromPref();
		mVibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
		mRlSettingOldPassword=(RelativeLayout)menuView.findViewById(R.id.old_password_text);
		mEt_Old_Password = (EditText) menuView.findViewById(R.id.old_password);
		mEt_New_Password = (EditText) menuView.findViewById(R.id.new_password);
		mEt_Again_Password = (EditText) menuView
				.findViewById(R.id.again_password);
		// The touch listener returns false, so the fields keep their normal touch handling while
		// the listener also retargets mFlag.
		mEt_Old_Password.setOnTouchListener(mPasswordTouch);
		mEt_New_Password.setOnTouchListener(mPasswordTouch);
		mEt_Again_Password.setOnTouchListener(mPasswordTouch);
		// TYPE_NULL stops the system keyboard from editing these fields, so their text changes
		// only through the keypad handlers.
		mEt_Old_Password.setInputType(InputType.TYPE_NULL);
		mEt_New_Password.setInputType(InputType.TYPE_NULL);
		mEt_Again_Password.setInputType(InputType.TYPE_NULL);
		mTxtTint = (TextView) menuView.findViewById(R.id.ivtextview);
		mTxtPassword = (RelativeLayout) menuView
				.findViewById(R.id.textview_relative);
		mTxtPassword.setBackgroundResource(R.drawable.lock_password_bg_top);
		// An empty stored password means none is set, so the old field is hidden and mFlag starts
		// at 2. Validation then compares the empty stored value with the untouched, empty old
		// field and passes.
		if ("".equals(Settings.getInstance(mContext).getStringSettingValue(
				"lock_password"))) {
			mFlag = 2;
			mRlSettingOldPassword.setVisibility(View.GONE);
			mTxtTint.setText(R.string.input_password);
		} else {
			mTxtTint.setText(R.string.change_password);
		}
		mBtnConfirm = (Button) menuView.findViewById(R.id.keypadview_btn_ritht);
		mBtnConfirm.setOnClickListener(mConfirmClick);

		mKeypadNum = (RelativeLayout) menuView.findViewById(R.id.keypad_num);
		mKeypadNum.setFocusableInTouchMode(true);
		mKeypadNumBackspace = (ImageButton) menuView
				.findViewById(R.id.keypad_num_backspace);
		mKeypadNumBackspace.setOnClickListener(mKeypadBackOnClickListener);
		// 键盘监听
		KeypadOnClickListener keypadListener = new KeypadOnClickListener();
		for (int i = 0; i < mKeypad.length; i++) {
			mKeypad[i] = (ImageButton) menuView.findViewById(mKeypadInt[i]);
			mKeypad[i].setOnClickListener(keypadListener);
		}
		// The layout was inflated with no parent, so its root layout parameters are not applied
		// when it is added here.
		addView(menuView);
	}

	/**
	 * 确定按键监听
	 */
	private OnClickListener mConfirmClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.keypadview_btn_ritht:
				if (mSliderVibrateIsLive) {
					// Vibrates for 50 ms, but only if the touch-vibration setting was on when this
					// view was built.
					mVibrator.vibrate(50);
				}
				validatePassword();
				break;
			}
		}
	};
	private OnTouchListener mPasswordTouch=new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				switch (v.getId()) {
				case R.id.old_password:
					mFlag = 1;
					// Moves the cursor to the end so the next digit appears after the existing
					// ones.
					mEt_Old_Password.setSelection(mEt_Old_Password.getText().length());
					break;
				case R.id.new_password:
					mFlag = 2;
					mEt_New_Password.setSelection(mEt_New_Password.getText().length());
					break;
				case R.id.again_password:
					mFlag = 3;
					mEt_Again_Password.setSelection(mEt_Again_Password.getText().length());
					break;
				}
			}
			return false;
		}
	};

	/**
	 * Checks stop at the first failure: old password match, a four-character new entry, a
	 * four-character repeat entry, then equality. The && skips the repeat check if the new entry
	 * fails, so at most one length toast appears. Example: stored 1234, old 1234, new 5678, repeat
	 * 5679 gives the mismatch toast and nothing is saved.
	 */
	private void validatePassword() {
		if (mPassword.equals(mEt_Old_Password.getText().toString())) {
			if(validateEdittextIsFour(mEt_New_Password) && validateEdittextIsFour(mEt_Again_Password)){
				if (mEt_New_Password.getText().toString().equals(mEt_Again_Password.getText().toString())) {
					// Saves to settings, shows the new password in a red toast, then finishes the
					// host activity.
					Settings.getInstance(mContext).setStringSettingValue("lock_password", mEt_New_Password.getText().toString());
					Toast toast=new Toast(mContext);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
					// The vertical margin is a fraction of the container height, so 0.5 lifts the
					// bottom-gravity toast toward the middle of the screen.
					toast.setMargin(0f, 0.5f);
					RelativeLayout rl=new RelativeLayout(mContext);
					TextView textView=new TextView(mContext);
					textView.setTextColor(Color.RED);
					textView.setTextSize(32);
					textView.setText("新密码:"+mEt_New_Password.getText().toString());
					rl.addView(textView);
					toast.setView(rl);
					toast.show();
					((LockPasswordSetActivity) mContext).finish();
				} else {
					Toast.makeText(mContext, "两次输入的密码不相同,请重新输入", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(mContext, "旧密码错误", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns true only for exactly four characters; any other length, including zero, shows the
	 * length toast and returns false.
	 */
	private boolean validateEdittextIsFour(EditText editText) {
		boolean flag = false;
		if (editText.length() == 4) {
			flag = true;
		} else {
			Toast.makeText(mContext, "密码一共4位，不可为空", Toast.LENGTH_SHORT).show();
		}
		return flag;
	}
	/**
	 * 返回当前选中的输入框中的文字
	 */
	private String getSelectedText() {
		// Returns an empty string when mFlag is outside 1 to 3.
		String string = "";
		if (mFlag == 1) {
			string = mEt_Old_Password.getText().toString();
		} else if (mFlag == 2) {
			string = mEt_New_Password.getText().toString();
		} else if (mFlag == 3) {
			string = mEt_Again_Password.getText().toString();
		}
		return string;
	}
	/**
	 * Replaces the whole text of the field picked by mFlag and puts the cursor at its end; when
	 * mFlag is outside 1 to 3 the string is dropped.
	 */
	private void showEditText(String editTextString) {
		if (mFlag == 1) {
			mEt_Old_Password.setText(editTextString);
			mEt_Old_Password.setSelection(mEt_Old_Password.getText().length());
		} else if (mFlag == 2) {
			mEt_New_Password.setText(editTextString);
			mEt_New_Password.setSelection(mEt_New_Password.getText().length());
		} else if (mFlag == 3) {
			mEt_Again_Password.setText(editTextString);
			mEt_Again_Password.setSelection(mEt_Again_Password.getText().length());
		}
	}
	/**
	 * 键盘按键监听
	 */
	private class KeypadOnClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (mSliderVibrateIsLive) {
				mVibrator.vibrate(50);
			}
			// Digits are appended with no length limit here; the four-character rule is checked
			// only on confirm. Example: field 12, key 3 gives 123; a view id not listed below
			// leaves the text unchanged.
			String keyworkString = getSelectedText();
			switch (v.getId()) {
			case R.id.keypad_num_1:
				keyworkString += "1";
				break;
			case R.id.keypad_num_2:
				keyworkString += "2";
				break;
			case R.id.keypad_num_3:
				keyworkString += "3";
				break;
			case R.id.keypad_num_4:
				keyworkString += "4";
				break;
			case R.id.keypad_num_5:
				keyworkString += "5";
				break;
			case R.id.keypad_num_6:
				keyworkString += "6";
				break;
			case R.id.keypad_num_7:
				keyworkString += "7";
				break;
			case R.id.keypad_num_8:
				keyworkString += "8";
				break;
			case R.id.keypad_num_9:
				keyworkString += "9";
				break;
			case R.id.keypad_num_0:
				keyworkString += "0";
				break;
			}
			showEditText(keyworkString);
		}
	}
	/**
	 * 键盘删除键监听
	 */
	private OnClickListener mKeypadBackOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mSliderVibrateIsLive) {
				mVibrator.vibrate(50);
			}
			String digits = getSelectedText();
			// Strings longer than one character lose their last character, so 123 becomes 12; a
			// single character or an empty string becomes empty.
			if (!isStringEmpty(digits) && digits.length() > 1) {
				digits = digits.substring(0, digits.length() - 1);
			} else {
				digits = "";
			}
			showEditText(digits);
		}
	};
	/**
	 * 判断字符串是否为空
	 */
	public boolean isStringEmpty(String string) {
		return string == null || "".equals(string);
	}

	/**
	 * Both values are read once, so later changes to these settings do not reach an existing view.
	 */
	private void getSettingsFromPref() {
		mPassword = Settings.getInstance(getContext()).getStringSettingValue(
				"lock_password");
		mSliderVibrateIsLive = Settings.getInstance(getContext())
				.getBooleanSettingValue("touch_shake_switcher");
	}
}
