/*
 * Maps each adapter position straight to the same index of its data list and hands creation and
 * binding to the subclass hooks. dataSetAndNotify replaces the list and then notifies a full
 * refresh.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Plain data adapter with the same hooks as RecyclerViewBaseAdapter but no header or footer rows,
 * so adapter positions are data positions.
 */
public abstract class RecyclerViewWrarBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  private ArrayList<T> data = new ArrayList<>();

  protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

  protected abstract void onBindDataViewHolder(VH holder, T data, int position);

  public void dataSetAndNotify(ArrayList<T> data) {
    // A null list becomes an empty one, so getItemCount and binding never see null.
    this.data = data == null ? new ArrayList<T>() : data;
    notifyDataSetChanged();
  }

  public ArrayList<T> dataGetAll() {
    return data;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    return onCreateDataViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    onBindDataViewHolder(holder, data.get(position), position);
  }
}
