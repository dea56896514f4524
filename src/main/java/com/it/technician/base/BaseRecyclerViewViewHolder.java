/*
 * Adapters call bind with the adapter position so each holder fills the itemView it passed to
 * RecyclerView.ViewHolder.
 */
package com.it.technician.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that fills itself for an adapter position.
 */
public abstract class BaseRecyclerViewViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
