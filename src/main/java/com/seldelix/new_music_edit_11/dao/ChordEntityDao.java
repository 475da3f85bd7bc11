/*
 * Reads the chord table that DatabaseManager seeds: either every row in id order, or the first row
 * whose name matches exactly.
 */
package com.seldelix.new_music_edit_11.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.seldelix.new_music_edit_11.entitys.ChordEntity;

import java.util.List;

@Dao
public interface ChordEntityDao {
    @Query("SELECT * FROM chord ORDER BY id")
    List<ChordEntity> getAll();

    /**
     * Room returns null when no row has this name; LIMIT 1 keeps one row if names repeat.
     */
    @Query("SELECT * FROM chord WHERE name = :name LIMIT 1")
    ChordEntity getByName(String name);
}
