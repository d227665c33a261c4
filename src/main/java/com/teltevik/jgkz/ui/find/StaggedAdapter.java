/*
 * Generic RecyclerView adapter base that forwards holder creation and binding to two abstract
 * methods, so subclasses supply only those and the public items list.
 */
package com.teltevik.jgkz.ui.find;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class StaggedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Has no initial value, so it must be assigned before the RecyclerView asks for the item
     * count.
     */
    public   List<T> items ;

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding receives only the position; subclasses read the item from items themselves.
        bindItemViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
