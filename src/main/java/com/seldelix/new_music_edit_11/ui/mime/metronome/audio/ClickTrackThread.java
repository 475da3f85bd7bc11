/*
 * Streams a metronome click track: one bar of 16-bit mono PCM at 44100 Hz is built in memory, with
 * the accent sample at the start of the first beat and the click sample at the start of each later
 * beat, and the run loop writes that bar to a streaming AudioTrack again and again while playing.
 * Setters only store values and set the dirty flag, and the loop rebuilds the bar before its next
 * write, so changes take effect at a bar boundary. After each bar it posts the elapsed time and
 * the running beat count to the supplied handler. Both samples must be set before play, since play
 * builds the bar from them.
 */
package com.seldelix.new_music_edit_11.ui.mime.metronome.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import com.seldelix.new_music_edit_11.ui.mime.metronome.MetronomeMessages;

import java.util.Arrays;

public class ClickTrackThread extends Thread {

    private final Handler handler;
    /**
     * These flags are written by the caller's thread and read by the loop, hence volatile; playing
     * gates the writing and stopped ends run.
     */
    private volatile boolean playing = false;
    private volatile boolean stopped = false;
    public int bpm = 120;
    private int beatsPerBar = 4;
    private volatile boolean dirty = false;
    private AudioTrack track;
    private byte[] accentSample;
    private byte[] clickSample;
    private byte[] buffer;
    private boolean louder = false;
    private int beatCount;
    private long startTime;

    public ClickTrackThread(Handler handler) {
        // As a daemon, the thread does not keep the process alive on its own.
        setDaemon(true);
        this.handler = handler;
        this.beatCount = 0;
        createAudioTrack();
    }

    private void fillBuffer() {
        // Cleared before the settings are read, so a setter that runs during the rebuild marks
        // the buffer again.
        dirty = false;
        // 5292000 is the number of bytes per minute: 44100 samples/s × 2 bytes × 60 s. At 120 bpm
        // and 4 beats this gives 5292000 × 4 / 120 = 176400 bytes, which is two seconds.
        int barLength = (int) (5292000 * beatsPerBar * 1.0f / bpm);
        int offset = barLength % 2;
        // Lengths are kept even so that no 16-bit sample is split across a beat or bar boundary.
        if (offset > 0) {
            barLength -= offset;
        }
        // At 176400 bytes and 4 beats, each beat is 44100 bytes, which is 22050 samples or half a
        // second. Rounding can leave a few bytes after the last beat, and they stay silent.
        int beatLength = (int) (barLength * 1.0f / beatsPerBar);

        offset = beatLength % 2;
        if (offset > 0)
            beatLength -= offset;

        buffer = new byte[barLength];
        Arrays.fill(buffer, (byte) 0);

        byte[] accent = this.accentSample;
        byte[] click = this.clickSample;
        if (louder) {
            accent = amplify(accent);
            click = amplify(click);
        }

        // A sample longer than a beat is cut at the beat boundary so it never spills into the next
        // beat; a shorter one is followed by silence.
        System.arraycopy(accent, 0, buffer, 0, Math.min(accent.length, beatLength));

        for (int i = 1; i < beatsPerBar; i++) {
            System.arraycopy(click, 0, buffer, i * beatLength, Math.min(click.length, beatLength));
        }

        Log.d(getName(), String.format("section total %d unit %d wave length %d time %f", barLength, beatLength, buffer.length, buffer.length * 1.0f / 44100));
    }

    private void createAudioTrack() {
        //AudioAttributes对象表示这些音频的属性
        track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                //AudioFormat对象为音频的数据格式
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(44100)  //采样率
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)//设置通道(单声道)
                        .build())
                .setTransferMode(AudioTrack.MODE_STREAM) //设置播放模式
                .build();
    }

    private byte[] amplify(byte[] samples) {
        byte[] buf = new byte[samples.length];
        // 10 to the power 1 is a tenfold gain on each sample.
        double volume = Math.pow(10, 1.0);
        for (int i = 0; i < samples.length; i = i + 2) {
            // Reads each byte pair as a little-endian signed 16-bit value: the low byte is masked
            // to unsigned and the high byte keeps its sign.
            short sample = (short) ((samples[i] & 0xff) | (samples[i + 1] << 8));
            int newValue = (int) (sample * volume);
            short s16 = Short.MIN_VALUE;
            // Clamps to the 16-bit range: a sample of 4000 becomes 40000 and is stored as 32767,
            // and −4000 becomes −40000 and is stored as −32768.
            if (newValue > Short.MAX_VALUE) {
                s16 = Short.MAX_VALUE;
            } else if (newValue >= Short.MIN_VALUE) {
                s16 = (short) newValue;
            }
            buf[i] = (byte) (s16 & 0xff);
            buf[i + 1] = (byte) (s16 >> 8 & 0xff);
        }
        return buf;
    }

    private void writeBar() {
        // In stream mode this write blocks until the track has taken the whole bar, which paces
        // the loop at one bar per bar duration.
        track.write(buffer, 0, buffer.length);
        beatCount += beatsPerBar;
        // Milliseconds since play, sent along with the beat count after each bar.
        long delay = System.currentTimeMillis() - startTime;
        handler.sendMessage(MetronomeMessages.obtainMessage((int) delay, beatCount));
    }

    public void release() {
        // Cleared before the track stops so the loop stops writing. Stopping the track ends a
        // write in progress, and the track is released only once the loop has ended, so the
        // thread cannot be reused.
        playing = false;
        stopped = true;
        track.stop();
        try {
            join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        track.release();
    }

    public void setAccentSample(byte[] accentSample) {
        dirty = true;
        this.accentSample = accentSample;
    }

    public int getBeatsPerBar() {
        return beatsPerBar;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBeatsPerBar(int beatsPerBar) {
        dirty = true;
        this.beatsPerBar = beatsPerBar;
    }

    public void setLouder(boolean louder) {
        dirty = true;
        this.louder = louder;
    }

    public void play() {
        // The buffer is rebuilt before the track starts so the first bar uses the current
        // settings. The beat count and start time restart here, and only then may the loop write.
        fillBuffer();
        track.play();
        beatCount = 0;
        startTime = System.currentTimeMillis();
        playing = true;
    }

    public void setClickSample(byte[] clickSample) {
        dirty = true;
        this.clickSample = clickSample;
    }

    public void pause() {
        // The loop sees playing false and falls back to sleeping, while pausing the track halts
        // its output; a later play rebuilds the bar first.
        playing = false;
        track.pause();
    }

    @Override
    public void run() {
        while (!stopped) {
            if (playing) {
                // A rebuild happens only between bars, so the bar that is being written always
                // finishes with the old settings.
                if (dirty)
                    fillBuffer();
                writeBar();
            } else
                try {
                    // While idle the loop polls every 10 ms instead of blocking, so play and
                    // release are noticed within about that time.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
        }
    }

    public void setBpm(int bpm) {
        dirty = true;
        this.bpm = bpm;
    }

}
