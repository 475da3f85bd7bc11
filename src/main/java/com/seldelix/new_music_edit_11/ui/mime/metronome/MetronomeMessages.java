package com.seldelix.new_music_edit_11.ui.mime.metronome;

import android.os.Message;

public final class MetronomeMessages {
    public static final int TICK = 1;

    public static Message obtainMessage(int delay, int beat) {
        Message message = Message.obtain();

        // what is always TICK. The delay goes in arg1 and the beat in arg2.
        message.what = TICK;
        message.arg1 = delay;
        message.arg2 = beat;

        return message;
    }
}
