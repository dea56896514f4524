package com.it.technician.base;

/**
 * Holder of a row that slides left to show its delete tools.
 */
public abstract class ScrollDeleteBaseViewHolder implements BaseViewHolder {

    /**
     * True when this row is the open one.
     */
    public abstract boolean isSelected();

    /**
     * Drag to open by offset (negative = left); isFinished when the finger is lifted.
     */
    public abstract void onScroll(int offset, boolean isFinished);

    /**
     * Drag to close by offset; isFinished when the finger is lifted.
     */
    public abstract void onScrollEnd(int offset, boolean isFinished);
}
