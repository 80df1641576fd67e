/*
 * Plays the platform's key-click sound through the application's AudioManager, and the pickers
 * call it on value changes once a Sound is set.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.media.AudioManager;

/**
 * 滚轮换值时的"嗒"声，用系统按键音，不需要声音文件
 */
public class Sound {

    private AudioManager mAudioManager;

    public Sound(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void playSoundEffect() {
        if (mAudioManager != null) {
            // 音量 -1 表示用系统的按键音量
            mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, -1);
        }
    }
}
