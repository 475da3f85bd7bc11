package com.seldelix.new_music_edit_11.widget.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A GridView whose cells are reordered by a long press and a drag. Dropping a cell outside the
 * grid removes it.
 */
public class DragGridView extends GridView {

    /**
     * Implemented by the grid's adapter, which keeps the list in the order shown.
     */
    public interface DragListener {
        /**
         * Hides the cell at position; -1 shows every cell.
         */
        void onDragStart(int position);

        void onMove(int startPosition, int endPosition);

        void onRemove(int position);
    }

    private static final int DRAG_COLOR = 0xFFFF9800;

    private DragGridListener listener;

    /**
     * The position of the dragged cell, which follows it as it moves.
     */
    private int dragPosition = INVALID_POSITION;
    private boolean dragging;
    /**
     * Whether the finger is outside the grid, where a drop removes the cell.
     */
    private boolean outside;
    private Bitmap dragBitmap;
    /**
     * The last touch point, in view coordinates.
     */
    private float touchX;
    private float touchY;

    private final Paint bitmapPaint = new Paint();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint.setAlpha(128);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(DRAG_COLOR);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                startDrag(view, position);
                return true;
            }
        });
    }

    public void setListener(DragGridListener listener) {
        this.listener = listener;
    }

    private DragListener getDragListener() {
        return getAdapter() instanceof DragListener ? (DragListener) getAdapter() : null;
    }

    private void startDrag(View view, int position) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // The snapshot is taken before the adapter hides the cell.
        dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        dragPosition = position;
        dragging = true;
        outside = false;
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps a scrolling parent from taking the rest of the gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        DragListener dragListener = getDragListener();
        if (dragListener != null) {
            dragListener.onDragStart(position);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                onDragMove((int) touchX, (int) touchY);
                return true;
            case MotionEvent.ACTION_UP:
                if (outside) {
                    DragListener dragListener = getDragListener();
                    if (dragListener != null) {
                        dragListener.onRemove(dragPosition);
                    }
                    if (listener != null) {
                        listener.onShowDeleteRegion(false);
                    }
                }
                stopDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (outside && listener != null) {
                    listener.onShowDeleteRegion(false);
                }
                stopDrag();
                return true;
            default:
                return true;
        }
    }

    private void onDragMove(int x, int y) {
        boolean nowOutside = x < 0 || y < 0 || x >= getWidth() || y >= getHeight();
        if (nowOutside != outside) {
            outside = nowOutside;
            if (listener != null) {
                listener.onShowDeleteRegion(nowOutside);
            }
        }
        if (!nowOutside) {
            int target = pointToPosition(x, y);
            DragListener dragListener = getDragListener();
            if (target != INVALID_POSITION && target != dragPosition && dragListener != null) {
                dragListener.onMove(dragPosition, target);
                // Hides the cell at its new place and redraws the grid.
                dragListener.onDragStart(target);
                dragPosition = target;
            }
        }
        invalidate();
    }

    private void stopDrag() {
        DragListener dragListener = getDragListener();
        if (dragListener != null) {
            // No position matches -1, so every cell shows again.
            dragListener.onDragStart(-1);
        }
        dragging = false;
        outside = false;
        dragPosition = INVALID_POSITION;
        dragBitmap = null;
        invalidate();
        if (listener != null) {
            listener.onDragFinished();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null) {
            // The snapshot is centred under the finger, drawn over the cells.
            float left = touchX - dragBitmap.getWidth() / 2f;
            float top = touchY - dragBitmap.getHeight() / 2f;
            canvas.drawBitmap(dragBitmap, left, top, bitmapPaint);
            canvas.drawRect(left, top, left + dragBitmap.getWidth(), top + dragBitmap.getHeight(), strokePaint);
        }
    }
}
