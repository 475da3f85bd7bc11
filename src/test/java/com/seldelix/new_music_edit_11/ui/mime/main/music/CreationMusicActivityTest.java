/*
 * Drives CreationMusicActivity under Robolectric: opening it for a new or a saved piece, picking
 * chords from the rv_chord list, playing the shown chord, filling the chord panel, dragging in its
 * grid and saving to the database. open() waits for the chord list to load and lay out,
 * selectChord() scrolls then clicks with the main looper idled after each step, and panel() reads
 * the chords straight from the grid's DraggableChordAdapter. Played sounds are seen through
 * Robolectric's SoundPool shadow, and saved rows are read back off the main thread through
 * TestSupport.onIo. Each test ends by closing the database.
 */
package com.seldelix.new_music_edit_11.ui.mime.main.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.guitar.SoundPlayManager;
import com.seldelix.new_music_edit_11.TestSupport;
import com.seldelix.new_music_edit_11.dao.DatabaseManager;
import com.seldelix.new_music_edit_11.entitys.ChordEntity;
import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;
import com.seldelix.new_music_edit_11.ui.mime.main.music.adapter.DraggableChordAdapter;
import com.seldelix.new_music_edit_11.ui.mime.main.music.chord.ChordPlayer;
import com.seldelix.new_music_edit_11.widget.view.ChordView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ning.zuo.lingyue.R;

@RunWith(RobolectricTestRunner.class)
public class CreationMusicActivityTest {

    @After
    public void tearDown() {
        // Clears the database singleton so the next test's application opens its own database.
        TestSupport.closeDatabase();
    }

    private CreationMusicActivity open(Intent intent) {
        CreationMusicActivity activity = Robolectric.buildActivity(CreationMusicActivity.class, intent).setup().get();
        RecyclerView chords = activity.findViewById(R.id.rv_chord);
        // Both counts are needed: the list loads asynchronously, and until rows are laid out
        // findViewHolderForAdapterPosition returns null.
        TestSupport.waitFor(() -> chords.getAdapter().getItemCount() > 0 && chords.getChildCount() > 0);
        return activity;
    }

    private CreationMusicActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), CreationMusicActivity.class));
    }

    private static void selectChord(CreationMusicActivity activity, int position) {
        RecyclerView chords = activity.findViewById(R.id.rv_chord);
        // Only laid-out rows have a view holder, so the row is scrolled into view and the looper
        // idled before it is looked up.
        chords.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        chords.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets updates posted by the click reach the chord name and ChordView before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(CreationMusicActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String chordName(CreationMusicActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_chord_name)).getText().toString();
    }

    private static List<ChordEntity> panel(CreationMusicActivity activity) {
        // Reading the adapter's list shows the order left by a drag or removal, not the grid's
        // cells.
        return ((DraggableChordAdapter) ((GridView) activity.findViewById(R.id.drag_grid_view)).getAdapter()).getChords();
    }

    /**
     * Depth-first search returning the first EditText found, or null; the save dialog's field is
     * found this way without an id.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newPieceListsChordsAndSelectsOne() {
        CreationMusicActivity activity = open();
        RecyclerView chords = activity.findViewById(R.id.rv_chord);
        ChordView chordView = activity.findViewById(R.id.chord_view);
        assertEquals("创作音乐", title(activity));
        // A new piece shows all 28 chords with the first, C (x32010), already selected and drawn.
        assertEquals(28, chords.getAdapter().getItemCount());
        assertEquals("C", chordName(activity));
        assertArrayEquals(new int[]{-1, 3, 2, 0, 1, 0}, chordView.getChord().getFrets());
        assertTrue(chords.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_item).isSelected());

        selectChord(activity, 1);
        assertEquals("D", chordName(activity));
        assertArrayEquals(new int[]{-1, -1, 0, 2, 3, 2}, chordView.getChord().getFrets());
        assertTrue(chords.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.child_item).isSelected());
        // Selecting a row clears the previous row's selected state, so only one row is marked at a
        // time.
        assertFalse(chords.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_item).isSelected());
    }

    @Test
    public void playSoundsEachSoundingStringOfTheChord() {
        CreationMusicActivity activity = open();
        // SoundPlayManager's pool is private, so it is read by reflection; clearPlayed drops
        // anything played during setup so only the button's playback is counted.
        ShadowSoundPool pool = shadowOf((android.media.SoundPool) ReflectionHelpers.getField(
                SoundPlayManager.getInstance(activity), "soundPool"));
        pool.clearPlayed();
        activity.findViewById(R.id.btn_play).performClick();
        // C is x32010: A string fret 3, D fret 2, G open, B fret 1, high E open.
        int[] played = {R.raw.note_08, R.raw.note_12, R.raw.note_15, R.raw.note_20, R.raw.note_24};
        // Waits for the high E note, which getChordSound puts last. With open strings at indexes
        // 0, 5, 10, 15, 19, 24, C gives 5+3=8, 10+2=12, 15+0=15, 19+1=20, 24+0=24; each must play
        // once and the muted low E's note_00 never.
        TestSupport.waitFor(() -> pool.wasResourcePlayed(R.raw.note_24));
        for (int note : played) {
            assertEquals(1, pool.getResourcePlaybacks(note).size());
        }
        assertFalse(pool.wasResourcePlayed(R.raw.note_00));
    }

    @Test
    public void chordsPlayedInARowEachFinishOnce() throws Exception {
        CreationMusicActivity activity = open();
        // The activity's private ChordPlayer is taken by reflection to call playChord directly.
        ChordPlayer player = ReflectionHelpers.getField(activity, "chordPlayer");
        int[] frets = activity.<ChordView>findViewById(R.id.chord_view).getChord().getFrets();
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        // The second chord starts before the first has finished; each chord's callback must still
        // run exactly once, neither dropped nor repeated.
        player.playChord(frets, true, first::incrementAndGet);
        player.playChord(frets, true, second::incrementAndGet);
        TestSupport.waitFor(() -> first.get() > 0 && second.get() > 0);
        // The pause and extra idle give any late, repeated callback time to arrive before the
        // counts are checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }

    @Test
    public void panelTakesTwelveChordsEachOnce() {
        CreationMusicActivity activity = open();
        View add = activity.findViewById(R.id.btn_add);
        add.performClick();
        // Adding C twice shows the duplicate toast and leaves one chord in the panel.
        add.performClick();
        assertEquals("C已出现在和弦面板中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, panel(activity).size());
        // Positions 1 to 11 fill the panel to twelve; the try at position 12 is refused with the
        // limit toast.
        for (int i = 1; i < 13; i++) {
            selectChord(activity, i);
            add.performClick();
        }
        assertEquals(12, panel(activity).size());
        assertEquals("最多添加12个和弦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragReordersAndDropOutsideRemoves() {
        CreationMusicActivity activity = open();
        // Fills the panel with the first three chords, C, D and E, the last read back after the
        // removal below.
        for (int i = 0; i < 3; i++) {
            selectChord(activity, i);
            activity.findViewById(R.id.btn_add).performClick();
        }
        GridView grid = activity.findViewById(R.id.drag_grid_view);
        View deleteRegion = activity.findViewById(R.id.view_delete_region);
        shadowOf(Looper.getMainLooper()).idle();
        View first = grid.getChildAt(0);
        View third = grid.getChildAt(2);
        long down = SystemClock.uptimeMillis();
        // Cell bounds are relative to the grid, and the event goes to the grid, so the centre is
        // in the grid's coordinates.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center(first, true), center(first, false), 0));
        // Idling a full second passes the long-press timeout, which starts the drag and hides the
        // pressed cell.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, grid.getChildAt(0).getVisibility());

        // Moving over the third cell moves C from 0 to 2, giving [D, E, C]; the hidden cell is now
        // the one at C's new place.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, center(third, true), center(third, false), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("D", panel(activity).get(0).getName());
        assertEquals("C", panel(activity).get(2).getName());
        assertEquals(View.INVISIBLE, grid.getChildAt(2).getVisibility());

        // A point below the grid's bottom shows the delete region.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_MOVE, center(third, true), grid.getHeight() + 20, 0));
        assertEquals(View.VISIBLE, deleteRegion.getVisibility());
        // Releasing there removes the dragged C, leaving [D, E], hides the region again and shows
        // every cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 1200, MotionEvent.ACTION_UP, center(third, true), grid.getHeight() + 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, deleteRegion.getVisibility());
        assertEquals(2, panel(activity).size());
        assertEquals("E", panel(activity).get(1).getName());
        assertEquals(View.VISIBLE, grid.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).getVisibility());
    }

    /**
     * Centre of a cell in its parent's coordinates, x or y as chosen.
     */
    private static float center(View cell, boolean x) {
        return x ? cell.getLeft() + cell.getWidth() / 2f : cell.getTop() + cell.getHeight() / 2f;
    }

    @Test
    public void saveAsksForNameAndInsertsPiece() throws Exception {
        CreationMusicActivity activity = open();
        activity.findViewById(R.id.iv_bt_right).performClick();
        // Saving with an empty panel only shows a toast; no name dialog opens.
        assertEquals("您还未选择和弦", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.btn_add).performClick();
        // Position 4 is G, as the saved "C,G" shows; C was added first as the default selection.
        selectChord(activity, 4);
        activity.findViewById(R.id.btn_add).performClick();
        activity.findViewById(R.id.iv_bt_right).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        assertEquals("请输入音乐名称", name.getHint().toString());
        name.setText("练习曲");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The insert runs off the main thread and the screen finishes after it, so the test waits
        // for isFinishing.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        List<MusicChordEntity> saved = TestSupport.onIo(() -> DatabaseManager.getInstance(activity).getMusicChordEntityDao().getAll());
        assertEquals(1, saved.size());
        assertEquals("练习曲", saved.get(0).getName());
        // The panel is saved as chord names joined by commas, in panel order.
        assertEquals("C,G", saved.get(0).getChords());
    }

    @Test
    public void editLoadsSavedPieceAndUpdatesIt() throws Exception {
        int musicId = TestSupport.savePiece("晨曲", "C,G,Am");
        CreationMusicActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CreationMusicActivity.class)
                .putExtra("musicId", musicId));
        assertEquals("编辑音乐", title(activity));
        TestSupport.waitFor(() -> panel(activity).size() == 3);
        assertEquals("Am", panel(activity).get(2).getName());

        activity.findViewById(R.id.iv_bt_right).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        // The dialog opens with the saved name filled in.
        assertEquals("晨曲", name.getText().toString());
        name.setText("晚曲");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(activity::isFinishing);

        List<MusicChordEntity> saved = TestSupport.onIo(() -> DatabaseManager.getInstance(activity).getMusicChordEntityDao().getAll());
        // Still one row, so saving an opened piece updates it instead of inserting another.
        assertEquals(1, saved.size());
        assertEquals("晚曲", saved.get(0).getName());
        assertEquals("C,G,Am", saved.get(0).getChords());
    }

    @Test
    public void backClosesTheScreen() {
        CreationMusicActivity activity = open();
        activity.findViewById(R.id.ic_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
