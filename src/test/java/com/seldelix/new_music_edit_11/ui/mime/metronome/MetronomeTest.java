/*
 * Tests the metronome on the main screen and the sound picker screen by capturing the audio
 * MetronomeController writes. A ShadowAudioTrack listener added before each test appends every
 * written buffer to bars, and playOneBar starts playback, waits for the first buffer and pauses
 * again. Expected audio comes from ScoreParser, which gives each named sound an accent sample for
 * the first beat and a click sample for the others. After each test the main activity is torn
 * down, the listener removed and the database closed.
 */
package com.seldelix.new_music_edit_11.ui.mime.metronome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_music_edit_11.TestSupport;
import com.seldelix.new_music_edit_11.ui.mime.main.MainActivity;
import com.seldelix.new_music_edit_11.ui.mime.metronome.audio.MetronomeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ning.zuo.lingyue.R;

/**
 * The metronome on the main screen, and its sound screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MetronomeTest {
    /**
     * Filled by the listener while waitFor polls it and tests clear it, so a thread-safe list is
     * used.
     */
    private final List<byte[]> bars = new CopyOnWriteArrayList<>();
    private final ShadowAudioTrack.OnAudioDataWrittenListener recorder = (track, data, format) -> bars.add(data);
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // The listener is registered globally, so it is added here and removed in tearDown.
        ShadowAudioTrack.addAudioDataListener(recorder);
    }

    @After
    public void tearDown() {
        // Null when a test never started MainActivity; destroying it stops the metronome before
        // the next test.
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Otherwise a later test's audio would also be recorded into this instance's list.
        ShadowAudioTrack.removeAudioDataListener(recorder);
        TestSupport.closeDatabase();
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MetronomeController controller(MainActivity activity) {
        // MainActivity keeps the controller in a private field, read by reflection.
        return ReflectionHelpers.getField(activity, "metronomeController");
    }

    /**
     * Plays until a bar is written, then pauses, and gives that bar.
     */
    private byte[] playOneBar(MainActivity activity) {
        // Cleared first so bars.get(0) is this playback's first bar; the second click pauses so no
        // more bars follow.
        bars.clear();
        activity.findViewById(R.id.btn_metronome_play).performClick();
        TestSupport.waitFor(() -> !bars.isEmpty());
        activity.findViewById(R.id.btn_metronome_play).performClick();
        return bars.get(0);
    }

    private static byte[] sample(Context context, String name) throws Exception {
        return new ScoreParser(context).parse(name).getAccentSample();
    }

    private static byte[] clickSample(Context context, String name) throws Exception {
        return new ScoreParser(context).parse(name).getClickSample();
    }

    @Test
    public void playWritesBarsAndHighlightsTheBeatUntilPaused() throws Exception {
        MainActivity activity = start();
        bars.clear();
        activity.findViewById(R.id.btn_metronome_play).performClick();
        assertEquals("暂停", text(activity, R.id.btn_metronome_play));
        TestSupport.waitFor(() -> !bars.isEmpty());
        byte[] bar = bars.get(0);
        // 120 BPM, 4 beats: a bar of 2 s, a beat of 0.5 s (44100 bytes).
        assertEquals(176400, bar.length);
        byte[] accent = sample(activity, "木块");
        byte[] click = clickSample(activity, "木块");
        // The accent opens the bar; clicks start beats two and four at 44100 and 3 × 44100 =
        // 132300 bytes.
        assertArrayEquals(accent, Arrays.copyOfRange(bar, 0, accent.length));
        assertArrayEquals(click, Arrays.copyOfRange(bar, 44100, 44100 + click.length));
        assertArrayEquals(click, Arrays.copyOfRange(bar, 3 * 44100, 3 * 44100 + click.length));

        ViewGroup notes = activity.findViewById(R.id.ll_note_container);
        ViewGroup blocks = activity.findViewById(R.id.ll_dance_container);
        // The beat highlight is posted as playback advances, so the test waits for the first
        // block's private drawBeat flag.
        TestSupport.waitFor(() -> (boolean) ReflectionHelpers.getField(blocks.getChildAt(0), "drawBeat"));
        // Comparing constant states tells whether both drawables come from the same resource: the
        // first beat's note icon differs from the others'.
        assertSame(activity.getDrawable(R.mipmap.icon_meter_note_1).getConstantState(),
                ((ImageView) notes.getChildAt(0)).getDrawable().getConstantState());
        assertSame(activity.getDrawable(R.mipmap.icon_meter_note_2).getConstantState(),
                ((ImageView) notes.getChildAt(1)).getDrawable().getConstantState());
        assertFalse(ReflectionHelpers.getField(blocks.getChildAt(1), "drawBeat"));

        activity.findViewById(R.id.btn_metronome_play).performClick();
        assertEquals("播放", text(activity, R.id.btn_metronome_play));
        // Pausing clears the controller's playing flag as well as the button text.
        assertFalse(controller(activity).playing);
    }

    @Test
    public void tempoAndBeatsChangeTheBarAndTheSavedTempoIsKept() {
        MainActivity activity = start();
        // Each click lowers the tempo by one, 120 to 117.
        activity.findViewById(R.id.btn_bpm_minus).performClick();
        activity.findViewById(R.id.btn_bpm_minus).performClick();
        activity.findViewById(R.id.btn_bpm_minus).performClick();
        assertEquals("117", text(activity, R.id.tv_bpm));
        activity.findViewById(R.id.btn_beats_minus).performClick();
        assertEquals("3", text(activity, R.id.tv_beats));
        // Changing the beats rebuilds both the note icons and the blocks, one per beat.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.ll_note_container)).getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.ll_dance_container)).getChildCount());

        // 3 beats at 117 BPM: 5292000 * 3 / 117 = 135692 bytes, a beat of 45230 (kept even).
        byte[] bar = playOneBar(activity);
        assertEquals(135692, bar.length);
        // The first activity is torn down here because start() replaces main and tearDown only
        // reaches the second; the second must show the kept 117.
        main.pause().stop().destroy();

        MainActivity next = start();
        assertEquals("117", text(next, R.id.tv_bpm));
    }

    @Test
    public void stoppedMetronomeStaysStoppedWhenTempoOrBeatsChangeAfterInit() {
        MainActivity activity = start();
        MetronomeController controller = controller(activity);
        controller.play();
        controller.stop();
        // After a stop, init and the setters rebuild the bar but must not restart playback.
        controller.init();
        controller.setBpm(100);
        controller.setBeatsPerBar(3);
        assertFalse(controller.playing);
    }

    @Test
    public void tempoStaysAboveZero() {
        MainActivity activity = start();
        controller(activity).setBpm(30);
        // From 30, a minus click leaves the tempo at 30.
        activity.findViewById(R.id.btn_bpm_minus).performClick();
        assertEquals("30", text(activity, R.id.tv_bpm));
    }

    @Test
    public void soundBoosterClampsTheSamples() throws Exception {
        // commit() writes synchronously before the activity starts, so the controller reads the
        // flag when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE)
                .edit().putBoolean("SoundBooster", true).commit();
        MainActivity activity = start();
        byte[] bar = playOneBar(activity);
        byte[] accent = sample(activity, "木块");
        for (int i = 0; i < accent.length; i += 2) {
            // Samples are little-endian 16-bit: the low byte is taken unsigned, the high byte
            // keeps the sign. Each is multiplied by 10 and clamped to the short range, so 4000
            // becomes 40000 and is clamped to 32767.
            int value = (short) ((accent[i] & 0xff) | (accent[i + 1] << 8)) * 10;
            int expected = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
            assertEquals(expected, (short) ((bar[i] & 0xff) | (bar[i + 1] << 8)));
        }
    }

    @Test
    public void unknownSoundIsToastedAndThePreviousOneKept() throws Exception {
        MainActivity activity = start();
        // An unknown name shows a toast and keeps the loaded sound, so the next bar still opens
        // with the default sound's accent.
        controller(activity).loadScore("钢琴");
        assertEquals("未知的音效：钢琴", ShadowToast.getTextOfLatestToast());
        byte[] bar = playOneBar(activity);
        byte[] accent = sample(activity, "木块");
        assertArrayEquals(accent, Arrays.copyOfRange(bar, 0, accent.length));
    }

    @Test
    public void chosenSoundIsSavedAndUsedForTheNextBar() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_sound_effect).performClick();
        // Robolectric records the intent instead of starting the picker, so the test builds that
        // screen from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MetronomeSoundEffectActivity.class.getName(), intent.getComponent().getClassName());

        // Main is paused and stopped as if covered by the picker, and restarted afterwards.
        main.pause().stop();
        MetronomeSoundEffectActivity sounds = Robolectric.buildActivity(MetronomeSoundEffectActivity.class, intent).setup().get();
        RecyclerView rv = sounds.findViewById(R.id.rv);
        // Five sounds, with the current one, the first, selected.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertFalse(rv.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertEquals("拍手", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Choosing a sound saves it and closes the picker.
        assertTrue(sounds.isFinishing());

        // Back on the main screen, the next bar opens with the chosen sound's accent.
        main.restart().resume();
        byte[] bar = playOneBar(activity);
        byte[] accent = sample(activity, "拍手");
        assertArrayEquals(accent, Arrays.copyOfRange(bar, 0, accent.length));
    }

    @Test
    public void soundScreenBackCloses() {
        // Built without the intent from the main screen; back must still close it.
        MetronomeSoundEffectActivity sounds = Robolectric.buildActivity(MetronomeSoundEffectActivity.class).setup().get();
        sounds.findViewById(R.id.ic_back).performClick();
        assertTrue(sounds.isFinishing());
    }
}
