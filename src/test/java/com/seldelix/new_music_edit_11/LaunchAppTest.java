/*
 * Checks that the package's launcher intent resolves to MainActivity, that the main screen comes
 * up listing a piece saved beforehand, and that tapping that row starts CreationMusicActivity with
 * the piece's id. The piece is inserted through TestSupport before the activity is built, so the
 * list's first load already sees it. The screen is drawn into a PNG along the way, with native
 * graphics so the bitmap holds real pixels. After each test the database singleton is closed and
 * cleared, so the next test's application opens its own.
 */
package com.seldelix.new_music_edit_11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_music_edit_11.ui.mime.main.MainActivity;
import com.seldelix.new_music_edit_11.ui.mime.main.music.CreationMusicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ning.zuo.lingyue.R;

/**
 * Starts the app as a launcher does and writes a screenshot of its screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {

    /**
     * Without this, the next test would reuse a DatabaseManager bound to the previous test's
     * application and data folder.
     */
    @After
    public void tearDown() {
        TestSupport.closeDatabase();
    }

    @Test
    public void launcherShowsMainScreenAndOpensSavedPiece() throws Exception {
        // The returned id is the inserted row's id, checked against the intent extra at the end.
        int musicId = TestSupport.savePiece("晨曲", "C,G,Am");
        // Asking the package manager checks the manifest's launcher entry, not just that
        // MainActivity exists.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, resume and makes the window visible, so views are laid out
        // and can be drawn and clicked.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_music);
        // The list is filled asynchronously; waitFor idles the main looper so the posted result
        // reaches the adapter.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // One note icon per beat; the metronome starts at four beats per bar.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.ll_note_container)).getChildCount());
        assertEquals("创作音乐", ((TextView) activity.findViewById(R.id.btn_create)).getText().toString());
        screenshot(activity, "main.png");

        list.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the test reads it
        // here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationMusicActivity.class.getName(), next.getComponent().getClassName());
        // Default 0 would mean the extra was missing.
        assertEquals(musicId, next.getIntExtra("musicId", 0));
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has a nonzero size only because setup() laid it out; createBitmap rejects
        // a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The folder is relative to the working directory; the assertion fails if it can't be
        // created.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
