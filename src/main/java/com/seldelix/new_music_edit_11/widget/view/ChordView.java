package com.seldelix.new_music_edit_11.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.seldelix.new_music_edit_11.ui.mime.main.music.chord.Chord;

/**
 * Draws a guitar chord diagram: six strings with low E on the left, a nut and five frets, a dot
 * for each fretted string, and an "O" or "X" above the nut for an open or muted string.
 */
public class ChordView extends View {

    private static final int STRINGS = 6;
    private static final int FRETS = 5;
    private static final int COLOR = 0xFF333333;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Chord chord;

    public ChordView(Context context) {
        this(context, null);
    }

    public ChordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setColor(COLOR);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows chord; null clears the view.
     */
    public void setChord(Chord chord) {
        this.chord = chord;
        invalidate();
    }

    public Chord getChord() {
        return chord;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chord == null || chord.getFrets() == null) {
            return;
        }
        int[] frets = chord.getFrets();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // Each string sits in the middle of its own column, so the outer dots fit in the view.
        float stringGap = contentWidth / STRINGS;
        // The row above the nut holds the "O" and "X" marks and is as tall as a column is wide,
        // within a quarter of the height.
        float markRow = Math.min(stringGap, contentHeight / 4);
        float nutY = top + markRow;
        float fretGap = (contentHeight - markRow) / FRETS;
        float gridBottom = nutY + fretGap * FRETS;
        float firstX = left + stringGap / 2;
        float lastX = firstX + stringGap * (STRINGS - 1);
        float lineWidth = Math.max(1f, stringGap / 20);

        // Strings
        linePaint.setStrokeWidth(lineWidth);
        for (int i = 0; i < STRINGS; i++) {
            float x = firstX + stringGap * i;
            canvas.drawLine(x, nutY, x, gridBottom, linePaint);
        }
        // Frets, below the nut
        for (int i = 1; i <= FRETS; i++) {
            float y = nutY + fretGap * i;
            canvas.drawLine(firstX, y, lastX, y, linePaint);
        }
        // Nut
        linePaint.setStrokeWidth(lineWidth * 3);
        canvas.drawLine(firstX, nutY, lastX, nutY, linePaint);

        linePaint.setStrokeWidth(lineWidth);
        float dotRadius = Math.min(stringGap, fretGap) * 0.35f;
        float markRadius = Math.min(stringGap, markRow) * 0.3f;
        float markY = top + markRow / 2;
        for (int i = 0; i < STRINGS && i < frets.length; i++) {
            float x = firstX + stringGap * i;
            int fret = frets[i];
            if (fret == Chord.MUTED) {
                canvas.drawLine(x - markRadius, markY - markRadius, x + markRadius, markY + markRadius, linePaint);
                canvas.drawLine(x - markRadius, markY + markRadius, x + markRadius, markY - markRadius, linePaint);
            } else if (fret == 0) {
                canvas.drawCircle(x, markY, markRadius, linePaint);
            } else if (fret > 0 && fret <= FRETS) {
                // The dot sits in the middle of its fret space.
                canvas.drawCircle(x, nutY + fretGap * (fret - 0.5f), dotRadius, dotPaint);
            }
        }
    }
}
