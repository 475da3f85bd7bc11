package com.seldelix.new_music_edit_11.ui.mime.metronome;

/**
 * The three texts are fixed at construction. The byte arrays stay null and isReady stays false
 * until setData runs.
 */
public class EncryptedBundle {
    private final String firstText, secondText, thirdText;
    private byte[] firstBytes, secondBytes;
    private boolean ready = false;

    public EncryptedBundle(String firstText, String secondText, String thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public byte[] getFirstBytes() {
        return firstBytes;
    }

    public byte[] getSecondBytes() {
        return secondBytes;
    }

    public String getThirdText() {
        return thirdText;
    }

    public boolean isReady() {
        return ready;
    }

    public String getSecondText() {
        return secondText;
    }

    /**
     * The arrays are stored by reference, not copied.
     */
    public void setData(byte[] first, byte[] second) {
        ready = true;
        firstBytes = first;
        secondBytes = second;
    }
}
