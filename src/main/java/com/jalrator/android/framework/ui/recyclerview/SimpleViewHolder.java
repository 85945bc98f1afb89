package com.jalrator.android.framework.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that only keeps the item view; item views look up their children themselves.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
  public SimpleViewHolder(View itemView) {
    super(itemView);
  }
}
