package com.it.technician.base;

/**
 * List row holder: bind fills the row for a section (or -1) and a position (or -1 for a header).
 */
public interface BaseViewHolder {
    /**
     * The default does nothing, so a holder overrides bind only when it has data to show.
     */
    default void bind(int section, int position) {
    }
}
