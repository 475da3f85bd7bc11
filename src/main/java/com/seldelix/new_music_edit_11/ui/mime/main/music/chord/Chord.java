package com.seldelix.new_music_edit_11.ui.mime.main.music.chord;

/**
 * A guitar chord as the fret of each string, low E first: -1 is a muted string, 0 an open one.
 */
public class Chord {
    public static final int MUTED = -1;

    private final int[] frets;

    public Chord(int[] frets) {
        this.frets = frets;
    }

    public int[] getFrets() {
        return frets;
    }
}
