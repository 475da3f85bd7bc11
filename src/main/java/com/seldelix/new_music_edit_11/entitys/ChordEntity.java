package com.seldelix.new_music_edit_11.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.seldelix.new_music_edit_11.ui.mime.main.music.chord.Chord;

/**
 * A stored chord: its name and its code, one character a string from low E, 'x' for a muted string
 * (e.g. "x32010" for C). Two entities with the same id are the same chord.
 */
@Entity(tableName = "chord")
public class ChordEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String code;
    /**
     * Built from the code by ChordUtils.fromChordEntity; not stored.
     */
    @Ignore
    private Chord chord;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Chord getChord() {
        return chord;
    }

    public void setChord(Chord chord) {
        this.chord = chord;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChordEntity && ((ChordEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
