package com.seldelix.new_music_edit_11.ui.mime.metronome;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import ning.zuo.lingyue.R;

/**
 * Reads a metronome sound's click and accent samples: plain 16-bit mono 44.1 kHz PCM in res/raw.
 */
public class ScoreParser {
    /**
     * Click and accent sample of each sound, by the names MetronomeSoundEffectActivity lists.
     */
    private static final Map<String, int[]> SCORES = new HashMap<>();

    static {
        SCORES.put("木块", new int[]{R.raw.wood_click, R.raw.wood_accent});
        SCORES.put("低音鼓", new int[]{R.raw.bass_drum_click, R.raw.bass_drum_accent});
        SCORES.put("拍手", new int[]{R.raw.clap_click, R.raw.clap_accent});
        SCORES.put("响棒", new int[]{R.raw.claves_click, R.raw.claves_accent});
        SCORES.put("电子", new int[]{R.raw.electronic_click, R.raw.electronic_accent});
    }

    private final Resources resources;

    public ScoreParser(Context context) {
        resources = context.getResources();
    }

    /**
     * The click sample's length in bytes, or 0 for a sound that is not known.
     */
    public int getBufferLength(String name) {
        try {
            return parse(name).getClickSample().length;
        } catch (ScoreParseException | IOException e) {
            return 0;
        }
    }

    /**
     * The sound's click and accent samples, read in full.
     */
    public ScoreBundle parse(String name) throws ScoreParseException, IOException {
        int[] samples = SCORES.get(name);
        if (samples == null) {
            throw new ScoreParseException("未知的音效：" + name);
        }
        ScoreBundle bundle = new ScoreBundle(resources.getResourceEntryName(samples[0]),
                resources.getResourceEntryName(samples[1]), name);
        bundle.setData(read(samples[0]), read(samples[1]));
        return bundle;
    }

    private byte[] read(int resId) throws IOException {
        try (InputStream in = resources.openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static class ScoreParseException extends Exception {
        public ScoreParseException(String message) {
            super(message);
        }
    }
}
