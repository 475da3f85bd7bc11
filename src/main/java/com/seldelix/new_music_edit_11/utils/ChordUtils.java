package com.seldelix.new_music_edit_11.utils;

import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.ui.mime.main.music.chord.Chord;

import java.util.Arrays;

public class ChordUtils {
    /**
     * Semitones of each open string above low E: E A D G B E.
     */
    private static final int[] OPEN_STRINGS = {0, 5, 10, 15, 19, 24};

    /**
     * Parses the code, one character a string from low E: a digit is the fret, 'x' a muted string.
     */
    public static Chord fromChordEntity(ChordEntity chordEntity) {
        String code = chordEntity.getCode();
        int[] frets = new int[code.length()];
        for (int i = 0; i < frets.length; i++) {
            char c = code.charAt(i);
            frets[i] = Character.isDigit(c) ? c - '0' : Chord.MUTED;
        }
        return new Chord(frets);
    }

    /**
     * The sound of each sounding string, low string first; muted strings are skipped. soundIds
     * holds one sound a semitone from the open low E.
     */
    public static int[] getChordSound(int[] frets, int[] soundIds) {
        int[] sounds = new int[frets.length];
        int count = 0;
        for (int i = 0; i < frets.length; i++) {
            if (frets[i] != Chord.MUTED) {
                sounds[count++] = soundIds[OPEN_STRINGS[i] + frets[i]];
            }
        }
        return Arrays.copyOf(sounds, count);
    }
}
