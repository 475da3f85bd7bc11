/*
 * Opens the one Room database, music.db, which holds the chord and music_chord tables, and hands
 * out a DAO for each. getInstance builds it once, using double-checked locking on the application
 * context. The onCreate callback inserts the CHORDS list only when the database file is first
 * created, so changes to CHORDS reach only a freshly created database.
 */
package com.seldelix.new_music_edit_11.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;

/**
 * The app's database. The chord table is filled with common guitar chords when it is created.
 */
@Database(entities = {ChordEntity.class, MusicChordEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    /**
     * Name and code (frets from low E, 'x' muted) of each shipped chord.
     */
    private static final String[][] CHORDS = {
            {"C", "x32010"}, {"D", "xx0232"}, {"E", "022100"}, {"F", "133211"},
            {"G", "320003"}, {"A", "x02220"}, {"B", "x24442"}, {"Cm", "x35543"},
            {"Dm", "xx0231"}, {"Em", "022000"}, {"Fm", "133111"}, {"Gm", "355333"},
            {"Am", "x02210"}, {"Bm", "x24432"}, {"C7", "x32310"}, {"D7", "xx0212"},
            {"E7", "020100"}, {"G7", "320001"}, {"A7", "x02020"}, {"B7", "x21202"},
            {"Cmaj7", "x32000"}, {"Fmaj7", "xx3210"}, {"Am7", "x02010"}, {"Dm7", "xx0211"},
            {"Em7", "020000"}, {"Dsus4", "xx0233"}, {"Asus4", "x02230"}, {"Esus4", "022200"}
    };

    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile DatabaseManager instance;

    public abstract ChordEntityDao getChordEntityDao();

    public abstract MusicChordEntityDao getMusicChordEntityDao();

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // The application context keeps this process-wide singleton from holding on to
                    // an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "music.db")
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // Rows go in in CHORDS order, so the generated ids start at 1
                                    // for C, then 2 for D and so on; getAll returns them in that
                                    // order.
                                    for (String[] chord : CHORDS) {
                                        // Each two-element row binds its name and then its code to
                                        // the two placeholders.
                                        db.execSQL("INSERT INTO chord (name, code) VALUES (?, ?)", chord);
                                    }
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }
}
