// Replacement for the sectioned-recycler-view adapter library (not served here): change
// notifications given by positions within one section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    /**
     * Always adds one for the header row, unlike the library, which adds it only when the section
     * has a header.
     */
    private int firstItemPosition() {
        return adapter.getSectionPosition(section) + 1;
    }

    public void notifyHeaderChanged(Object payload) {
        adapter.notifyItemChanged(adapter.getSectionPosition(section), payload);
    }

    public void notifyHeaderRemoved() {
        adapter.notifyItemRemoved(adapter.getSectionPosition(section));
    }

    public void notifyItemInserted(int position) {
        adapter.notifyItemInserted(firstItemPosition() + position);
    }

    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(firstItemPosition() + position);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(firstItemPosition() + positionStart, itemCount, payload);
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(firstItemPosition() + positionStart, itemCount);
    }

    public void notifyAllItemsInserted() {
        adapter.notifyItemRangeInserted(firstItemPosition(), section.getContentItemsTotal());
    }

    public void notifyAllItemsChanged(Object payload) {
        adapter.notifyItemRangeChanged(firstItemPosition(), section.getContentItemsTotal(), payload);
    }
}
