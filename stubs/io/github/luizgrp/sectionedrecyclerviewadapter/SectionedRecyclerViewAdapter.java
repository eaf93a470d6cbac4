// Replacement for the sectioned-recycler-view adapter library (not served here): a RecyclerView
// adapter over sections kept by tag in the order they were added.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    /**
     * Items take 1 here, with no footer, loading, failed or empty types; the library gives footers
     * 1, loaded items 2, and each section six types.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_QTY = 2;
    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /**
     * Each section gets its own pair of view types, so holders are made by the section they show.
     */
    private final Map<Section, Integer> viewTypeBases = new HashMap<>();
    private int nextViewTypeBase = 0;

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        viewTypeBases.put(section, nextViewTypeBase);
        nextViewTypeBase += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(Section section) {
        sections.values().remove(section);
        viewTypeBases.remove(section);
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
    }

    public int getSectionCount() {
        return sections.size();
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    /**
     * Position of the section's header in the whole list.
     */
    int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return position;
            }
            position += 1 + s.getContentItemsTotal();
        }
        // An unknown section gives -1 here, where the library throws.
        return -1;
    }

    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section counts here, header row included; the library skips hidden sections and
        // counts a header only where one is set.
        for (Section section : sections.values()) {
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = sectionAt(position);
        return viewTypeBases.get(section) + (position == getSectionPosition(section) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
    }

    private Section sectionAt(int position) {
        for (Section section : sections.values()) {
            position -= 1 + section.getContentItemsTotal();
            if (position < 0) {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int base = viewType - viewType % VIEW_TYPE_QTY;
        for (Map.Entry<Section, Integer> entry : viewTypeBases.entrySet()) {
            if (entry.getValue() == base) {
                Section section = entry.getKey();
                boolean header = viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER;
                View view = LayoutInflater.from(parent.getContext()).inflate(header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
                return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        int offset = position - getSectionPosition(section);
        if (offset == 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, offset - 1);
        }
    }
}
