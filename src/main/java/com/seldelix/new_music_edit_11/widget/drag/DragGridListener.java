package com.seldelix.new_music_edit_11.widget.drag;

/**
 * Callbacks from {@link DragGridView} to the screen that hosts it.
 */
public interface DragGridListener {

    /**
     * Called with true when the dragged cell leaves the grid, and with false when it comes back
     * or the drag ends there.
     */
    void onShowDeleteRegion(boolean isDeleteRegion);

    /**
     * Called once when a drag ends, whether or not the cell was removed.
     */
    void onDragFinished();
}
