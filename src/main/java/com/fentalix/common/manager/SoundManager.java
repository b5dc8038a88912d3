package com.fentalix.common.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * 播放assets中的声音
 */
public class SoundManager {

	public static void playSound(Context context, String fileName) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor afd = context.getAssets().openFd(fileName)) { // closed once the player has started
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
		}
	}
}
