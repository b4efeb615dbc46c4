package com.gartatix.ml.util;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

/**
 * Applies the message sound and vibration settings at once: sound mutes or unmutes the
 * notification stream; vibration on gives a short sample, off stops any vibration.
 */
public class PhoneUtils {

    public static void closeVoice(Context context) {
        setNotificationMute(context, AudioManager.ADJUST_MUTE);
    }

    public static void startVoice(Context context) {
        setNotificationMute(context, AudioManager.ADJUST_UNMUTE);
    }

    public static void closeVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

    public static void startVibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
    }

    private static void setNotificationMute(Context context, int direction) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, direction, 0);
    }
}
