/*
 * Maps the "unlock_anim" setting to a pair of enter and exit animation resources and applies them
 * to the activity's current transition.
 */
package com.fentalix.common.manager;

import android.app.Activity;

import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;

public class AnimationManager {

	public static void playUnlockAnim(Activity activity) {
		int enter_anim = 0;
		int exit_anim = 0;
		// Values 0 to 7 each pick a fixed pair. Values 2 and 3 use the same resource for entering
		// and exiting.
		int screen_unlock_anim = Settings.getInstance(activity).getIntSettingValue("unlock_anim");
		switch (screen_unlock_anim) {
		case 0:
			enter_anim = R.anim.alpha_enter;
			exit_anim = R.anim.alpha_exit;
			break;
		case 1:
			enter_anim = R.anim.hyperspace_in;
			exit_anim = R.anim.hyperspace_out;
			break;
		case 2:
			enter_anim = R.anim.scale_translate_rotate;
			exit_anim = R.anim.scale_translate_rotate;
			break;
		case 3:
			enter_anim = R.anim.scale_translate;
			exit_anim = R.anim.scale_translate;
			break;
		case 4:
			enter_anim = R.anim.push_top_in;
			exit_anim = R.anim.push_top_out;
			break;
		case 5:
			enter_anim = R.anim.push_bottom_in;
			exit_anim = R.anim.push_bottom_out;
			break;
		case 6:
			enter_anim = R.anim.push_left_in;
			exit_anim = R.anim.push_left_out;
			break;
		case 7:
			enter_anim = R.anim.push_right_in;
			exit_anim = R.anim.push_right_out;
			break;
		// Any other value leaves both ids at 0, which Android treats as no animation.
		default:
			break;
		}

		// Android applies this to the activity start or finish that has just been requested, so
		// the caller makes it right after that call.
		activity.overridePendingTransition(enter_anim, exit_anim);
	}

}
