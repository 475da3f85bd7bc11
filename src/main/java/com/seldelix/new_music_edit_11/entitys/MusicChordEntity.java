/*
 * Maps one row of music_chord to four fields, with getters and setters that Room uses to read and
 * write each column.
 */
package com.seldelix.new_music_edit_11.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved piece: its name and its chord names joined by commas, e.g. "C,G,Am".
 */
@Entity(tableName = "music_chord")
public class MusicChordEntity {
    /**
     * Left at 0 before an insert so Room assigns the id; MusicChordEntityDao.insert returns the
     * new id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    /**
     * Every chord name of the piece is in this one text column; MainActivity shows the raw string.
     */
    private String chords;
    private boolean editable;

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

    public String getChords() {
        return chords;
    }

    public void setChords(String chords) {
        this.chords = chords;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
