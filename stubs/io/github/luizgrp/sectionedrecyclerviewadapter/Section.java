// Replacement for the sectioned-recycler-view adapter library (not served here): one section, a
// header row followed by its content items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    final SectionParameters parameters;

    protected Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
