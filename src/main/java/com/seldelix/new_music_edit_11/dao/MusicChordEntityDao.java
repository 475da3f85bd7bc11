/*
 * Reads and writes saved pieces: all of them, newest first by id; one by its id; and insert or
 * update of a whole row.
 */
package com.seldelix.new_music_edit_11.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;

import java.util.List;

@Dao
public interface MusicChordEntityDao {
    /**
     * Descending id puts the most recently inserted piece at the top of MainActivity's list.
     */
    @Query("SELECT * FROM music_chord ORDER BY id DESC")
    List<MusicChordEntity> getAll();

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM music_chord WHERE id = :id")
    MusicChordEntity getById(int id);

    @Insert
    long insert(MusicChordEntity entity);

    @Update
    void update(MusicChordEntity entity);
}
