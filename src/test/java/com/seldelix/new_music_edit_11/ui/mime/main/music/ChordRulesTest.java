/*
 * Checks the plain rules the composer screen builds on, using small ChordEntity values made by
 * chord(). ChordUtils turns a six-character code into frets, getChordSound maps frets onto a table
 * of sound ids, and DraggableChordAdapter.onMove reorders the panel's chords. Robolectric runs it
 * because the adapter is an Android class.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.ui.mime.main.music.adapter.DraggableChordAdapter;
import com.seldelix.new_music_edit_11.utils.ChordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the composer rests on: a chord code's frets, the order of a chord's sounds and the
 * panel's reordering.
 */
@RunWith(RobolectricTestRunner.class)
public class ChordRulesTest {

    private static ChordEntity chord(int id, String name, String code) {
        ChordEntity entity = new ChordEntity();
        entity.setId(id);
        entity.setName(name);
        entity.setCode(code);
        return entity;
    }

    @Test
    public void codeParsesIntoFretsFromLowString() {
        // Characters run from the low E string to the high E; an x becomes -1, a muted string.
        assertArrayEquals(new int[]{-1, 3, 2, 0, 1, 0}, ChordUtils.fromChordEntity(chord(1, "C", "x32010")).getFrets());
        assertArrayEquals(new int[]{3, 5, 5, 3, 3, 3}, ChordUtils.fromChordEntity(chord(2, "Gm", "355333")).getFrets());
    }

    @Test
    public void chordSoundsGoLowStringFirstAndSkipMutedStrings() {
        // Ids are 100 plus the index, so each result shows which index was chosen. From the E case
        // the open strings sit at indexes 0, 5, 10, 15, 19, 24 and a fret adds to that: D's G
        // string at fret 2 is 15 + 2 = 17, sound 117.
        int[] soundIds = new int[30];
        for (int i = 0; i < soundIds.length; i++) {
            soundIds[i] = 100 + i;
        }
        // D is xx0232: D string open, G fret 2, B fret 3, high E fret 2.
        assertArrayEquals(new int[]{110, 117, 122, 126}, ChordUtils.getChordSound(new int[]{-1, -1, 0, 2, 3, 2}, soundIds));
        // E is 022100: every string sounds, the open low E first.
        assertArrayEquals(new int[]{100, 107, 112, 116, 119, 124}, ChordUtils.getChordSound(new int[]{0, 2, 2, 1, 0, 0}, soundIds));
    }

    @Test
    public void moveShiftsTheChordsBetween() {
        DraggableChordAdapter adapter = new DraggableChordAdapter();
        List<ChordEntity> chords = new ArrayList<>();
        for (String name : new String[]{"A", "B", "C", "D"}) {
            chords.add(chord(chords.size() + 1, name, "x02220"));
        }
        adapter.setChords(chords);
        // A move takes the chord out and inserts it at the target, shifting those between: B from
        // 1 to 3 gives [A, C, D, B], where a swap would have given [A, D, C, B]. Moving it back
        // from 3 to 0 shifts A, C, D right.
        adapter.onMove(1, 3);
        assertEquals("[A, C, D, B]", names(adapter));
        adapter.onMove(3, 0);
        assertEquals("[B, A, C, D]", names(adapter));
    }

    /**
     * List.toString gives the "[A, B]" form the assertions compare against.
     */
    private static String names(DraggableChordAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (ChordEntity chord : adapter.getChords()) {
            names.add(chord.getName());
        }
        return names.toString();
    }
}
