/*
 * Holds one metronome sound: the resource names of its click and accent samples, its display name,
 * and their PCM bytes, which ScoreParser builds from a SCORES entry and fills through setData.
 */
package com.seldelix.new_music_edit_11.ui.mime.metronome;

/**
 * The three names are fixed at construction. The samples stay null and isReady stays false
 * until setData runs.
 */
public class ScoreBundle {
    private final String clickName, accentName, scoreName;
    private byte[] clickSample, accentSample;
    private boolean ready = false;

    public ScoreBundle(String clickName, String accentName, String scoreName) {
        this.clickName = clickName;
        this.accentName = accentName;
        this.scoreName = scoreName;
    }

    public byte[] getClickSample() {
        return clickSample;
    }

    public byte[] getAccentSample() {
        return accentSample;
    }

    public String getScoreName() {
        return scoreName;
    }

    public boolean isReady() {
        return ready;
    }

    public String getAccentName() {
        return accentName;
    }

    /**
     * Sets ready even when either array is null, and keeps the caller's arrays themselves, so
     * later writes to them show through the getters.
     */
    public void setData(byte[] click, byte[] accent) {
        ready = true;
        clickSample = click;
        accentSample = accent;
    }
}
