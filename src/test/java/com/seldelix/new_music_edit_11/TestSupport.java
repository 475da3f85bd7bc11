package com.seldelix.new_music_edit_11;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldelix.new_music_edit_11.dao.DatabaseManager;
import com.seldelix.new_music_edit_11.entitys.MusicChordEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Waits for work the app does on RxJava's io threads, and gives each test a fresh database.
 */
public final class TestSupport {

    /**
     * Idles the main looper until the condition holds, for at most five seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs a database call off the main thread, as Room requires.
     */
    public static <T> T onIo(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    public static int savePiece(String name, String chords) throws Exception {
        MusicChordEntity music = new MusicChordEntity();
        music.setName(name);
        music.setChords(chords);
        music.setEditable(true);
        return onIo(() -> (int) DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getMusicChordEntityDao().insert(music));
    }

    /**
     * Each test has its own application and data folder: the next one opens its own database.
     */
    public static void closeDatabase() {
        DatabaseManager instance = ReflectionHelpers.getStaticField(DatabaseManager.class, "instance");
        if (instance != null) {
            instance.close();
            ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        }
    }
}
