package com.fentalix.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 创建并显示对话框, 按钮文字为空时不显示该按钮
 */
public class CreatDialog {

	public CreatDialog(Context context, String title, String message, String positiveText, String negativeText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		if (!"".equals(positiveText)) {
			builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					positiveButtonOnClick();
				}
			});
		}
		if (!"".equals(negativeText)) {
			builder.setNegativeButton(negativeText, null);
		}
		builder.show();
	}

	/** 点击确定按钮 */
	public void positiveButtonOnClick() {
	}
}
