package com.example.guitar;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.Locale;

/**
 * Plays the guitar's plucked-note samples (res/raw/note_00 to note_29) through one SoundPool.
 */
public class SoundPlayManager {
    /**
     * Semitones from the open low E (E2) up to the fifth fret of the high E string.
     */
    private static final int NOTE_COUNT = 30;

    private static SoundPlayManager instance;

    private final SoundPool soundPool;
    /**
     * The loaded sound of each semitone above the open low E, that one first.
     */
    public final int[] soundIds = new int[NOTE_COUNT];

    private SoundPlayManager(Context context) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(6)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .build();
        for (int i = 0; i < NOTE_COUNT; i++) {
            int resId = context.getResources().getIdentifier(String.format(Locale.US, "note_%02d", i), "raw", context.getPackageName());
            soundIds[i] = soundPool.load(context, resId, 1);
        }
    }

    public static synchronized SoundPlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayManager(context.getApplicationContext());
        }
        return instance;
    }

    public void play(int soundId, int loop) {
        soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
    }
}
