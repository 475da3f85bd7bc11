/*
 * Wraps the private "profile" preferences file that holds metronome settings, returning defaults
 * for keys never written: the first sound name, 120 BPM, keep screen on, booster off.
 */
package com.seldelix.new_music_edit_11.ui.mime.metronome;

import android.content.Context;
import android.content.SharedPreferences;

public class ProfilePreferences {
    private final SharedPreferences prefs;

    public ProfilePreferences(Context context) {
        prefs = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later read sees the change without waiting.
        editor.apply();
    }

    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public boolean isKeepScreen() {
        return prefs.getBoolean("KeepScreen", true);
    }

    public String getAudio() {
        return prefs.getString("Audio", "木块");
    }

    public int getBpm() {
        return prefs.getInt("BPM", 120);
    }

    public void setAudio(String value) {
        saveString("Audio", value);
    }

    public boolean isSoundBooster() {
        return prefs.getBoolean("SoundBooster", false);
    }

    public void setBpm(int value) {
        saveInt("BPM", value);
    }
}
