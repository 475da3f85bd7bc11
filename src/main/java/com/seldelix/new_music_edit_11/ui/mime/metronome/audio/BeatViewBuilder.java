/*
 * Builds and updates two rows of per-beat views inside the bound layout: a row of NoteBlockView
 * blocks in llDanceContainer and a row of note images in llNoteContainer. layoutNotes clears and
 * refills both rows for a given beats-per-bar count, sizing and padding them from the screen
 * width, and highlightBeat then marks one beat in each row. highlightBeat reads the child count of
 * the note row and indexes the block row with it, so layoutNotes must run first so that both rows
 * hold the same number of children.
 */
package com.seldelix.new_music_edit_11.ui.mime.metronome.audio;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.seldelix.new_music_edit_11.databinding.FraMainThreeBinding;
import com.seldelix.new_music_edit_11.widget.view.NoteBlockView;

import ning.zuo.lingyue.R;

public class BeatViewBuilder {
    private Context context;
    private FraMainThreeBinding binding;
    /**
     * Preferred block width and minimum spacing, in pixels for the device density; the gap is only
     * used to decide whether blocks must shrink and by how much.
     */
    private final int blockWidth = SizeUtils.dp2px(52);
    private final int gap = SizeUtils.dp2px(12);

    public BeatViewBuilder(Context context, FraMainThreeBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * Decoding only the bounds reads the image size without allocating its pixels; the width feeds
     * the padding math in layoutNotes.
     */
    private int getNoteImageWidth() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_meter_note_2, options);
        return options.outWidth;
    }

    private View createDanceBlock(int position, int width, int hPadding) {
        NoteBlockView blockView = new NoteBlockView(context);
        // Position 0 is the bar's first beat, and only its block is drawn full.
        if (position == 0) {
            blockView.setDrawFull(true);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = hPadding;
        lp.rightMargin = hPadding;
        blockView.setLayoutParams(lp);
        return blockView;
    }

    private ViewGroup.LayoutParams createWeightParams(int bpb) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 splits the row's inner width equally among the notes; bpb is
        // not read.
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        return params;
    }

    private ImageView createNoteImage() {
        ImageView note = new ImageView(context);
        note.setImageResource(R.mipmap.icon_meter_note_2);
        return note;
    }

    private void layoutDanceBlocks(int bpb) {
        if (bpb > 0) {
            binding.llDanceContainer.removeAllViews();
            int blockW = blockWidth;
            // Shrinks the blocks when the width left over would be less than twice gap for each of
            // the bpb + 1 spaces. Example at 1080 px wide and 3x density (block 156, gap 36): bpb
            // 4 leaves 456, which is at least 360, so blocks stay 156; bpb 8 leaves −168, below
            // 648, so blocks become (1080 − 648) / 8 = 54.
            if (ScreenUtils.getScreenWidth() - blockW * bpb < gap * (bpb + 1) * 2) {
                blockW = (int) ((ScreenUtils.getScreenWidth() - gap * (bpb + 1) * 2) / bpb + 0.5f);
            }

            // Splits the leftover width into bpb + 1 spaces and halves each, because every space
            // is made of one block's margin plus the next one's, or of a margin plus the container
            // padding at the ends. With 1080 px and four 156 px blocks: (1080 − 624) / 5 / 2 = 45.
            int hPadding = (ScreenUtils.getScreenWidth() - blockW * bpb) / (bpb + 1) / 2;
            binding.llDanceContainer.setPadding(hPadding, 0, hPadding, 0);
            for (int i = 0; i < bpb; i++) {
                binding.llDanceContainer.addView(createDanceBlock(i, blockW, hPadding));
            }
        }
    }

    public void highlightBeat(int beat) {
        int count = binding.llNoteContainer.getChildCount();
        // A beat outside the note row is ignored, and the previous highlight stays in place.
        if (beat < count) {
            for (int i = 0; i < count; i++) {
                if (beat == i) {
                    ((ImageView) binding.llNoteContainer.getChildAt(i)).setImageResource(R.mipmap.icon_meter_note_1);
                } else {
                    ((ImageView) binding.llNoteContainer.getChildAt(i)).setImageResource(R.mipmap.icon_meter_note_2);
                }
            }

            for (int i = 0; i < count; i++) {
                NoteBlockView blockView = (NoteBlockView) binding.llDanceContainer.getChildAt(i);
                // Exactly one block shows the beat and all the others are cleared.
                blockView.setDrawBeat(beat == i);
            }
        }
    }

    public void layoutNotes(int bpb) {
        if (bpb > 0) {
            layoutDanceBlocks(bpb);

            binding.llNoteContainer.removeAllViews();
            // Padding comes from the decoded bitmap width w, not from the weighted slot width: the
            // outer padding is (screen − w × bpb) / (bpb + 1) / 2.
            int hPadding = (ScreenUtils.getScreenWidth() - getNoteImageWidth() * bpb) / (bpb + 1) / 2;
            binding.llNoteContainer.setPadding(hPadding, 0, hPadding, 0);
            for (int i = 0; i < bpb; i++) {
                binding.llNoteContainer.addView(createNoteImage(), createWeightParams(bpb));
            }
        }
    }
}
