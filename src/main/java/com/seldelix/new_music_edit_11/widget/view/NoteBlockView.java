package com.seldelix.new_music_edit_11.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * One beat of the metronome: a rounded block, full height for the accented first beat and half
 * height otherwise, orange while it is the current beat.
 */
public class NoteBlockView extends View {

    private static final int NORMAL_COLOR = 0xFFBDBDBD;
    private static final int BEAT_COLOR = 0xFFFF9800;
    private static final int DEFAULT_HEIGHT_DP = 48;
    private static final int CORNER_DP = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean drawFull;
    private boolean drawBeat;

    public NoteBlockView(Context context) {
        this(context, null);
    }

    public NoteBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * True draws the block at full height, for the accented first beat.
     */
    public void setDrawFull(boolean drawFull) {
        this.drawFull = drawFull;
        invalidate();
    }

    /**
     * True highlights the block as the current beat.
     */
    public void setDrawBeat(boolean drawBeat) {
        this.drawBeat = drawBeat;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(SizeUtils.dp2px(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = SizeUtils.dp2px(CORNER_DP);
        float top = drawFull ? 0 : getHeight() / 2f;
        rect.set(0, top, getWidth(), getHeight());
        paint.setColor(drawBeat ? BEAT_COLOR : NORMAL_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
