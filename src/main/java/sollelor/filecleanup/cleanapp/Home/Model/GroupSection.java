/*
 * A section of a sectioned RecyclerView adapter for one titled group of files. It draws a header
 * with the title, a selected/total count and a check box for the whole group. When expanded, a
 * grid cell for each file follows. Selection is stored on the Model_info_file objects themselves.
 * Ticking a cell or the header changes those objects and reports the change in count and KB to the
 * ClickListener, which can keep running totals. The section keeps the header it bound last and
 * binds it again after each cell tick, so the count stays current.
 */
package sollelor.filecleanup.cleanapp.Home.Model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import sollelor.filecleanup.cleanapp.Home.Activity.PreviewVideos;
import sollelor.filecleanup.cleanapp.Home.Activity.ViewFile;
import sollelor.filecleanup.cleanapp.R;

import java.util.List;

/**
 * One date section of ViewFile's grid: a header with the date tag and a check box for the whole
 * section, then one cell a file.
 */
public class GroupSection extends Section {
    private final Context context;
    private final String title;
    private final ClickListener clickListener;
    /**
     * Kept as given and changed in place by deleteFileByPath and by selection; public so the owner
     * can read it directly.
     */
    public final List<Model_info_file> files;
    /**
     * Only the header's own check box sets this; it is not derived from the files, so ticking
     * every cell one by one leaves it false.
     */
    public boolean isChecked = false;
    /**
     * When false the section reports no content items, so only its header is drawn while files
     * stays intact.
     */
    public boolean isExpanded = true;
    /**
     * Shows or hides the similar label on every cell of this section.
     */
    private boolean isSimilar = false;
    /**
     * The header last bound, so that ticking one file can bind it again with its new count.
     */
    private HeaderViewHolder header;

    public GroupSection(Context context, List<Model_info_file> files, String title, ClickListener clickListener) {
        super(SectionParameters.builder().itemResourceId(R.layout.row_image_grid).headerResourceId(R.layout.group_item).build());
        this.context = context;
        this.files = files;
        this.title = title;
        this.clickListener = clickListener;
    }

    public void setSimilar(boolean similar) {
        isSimilar = similar;
    }

    @Override
    public int getContentItemsTotal() {
        return isExpanded ? files.size() : 0;
    }

    /**
     * KB of all files of the section.
     */
    public long getTotalSize() {
        // Sums into a long although each size is parsed as an int; e.g. "120" and "80" give 200. A
        // non-numeric size makes Integer.parseInt throw NumberFormatException.
        long total = 0;
        for (Model_info_file file : files) {
            total += Integer.parseInt(file.getSize());
        }
        return total;
    }

    /**
     * Every file takes the section's state.
     */
    public void setSelectedSection() {
        // Copies the header state onto every file without telling the listener; the header's click
        // handler counts the changes before calling this.
        for (Model_info_file file : files) {
            file.setSelected(isChecked);
        }
    }

    public int getSelectedAmount() {
        int amount = 0;
        for (Model_info_file file : files) {
            if (file.isSelected()) {
                amount++;
            }
        }
        return amount;
    }

    /**
     * Removes the file and returns the position it had, or -1 when it is not in the section.
     */
    public int deleteFileByPath(String path) {
        // Only the first file with that path is removed. The index is a position inside this
        // section, and nothing here notifies the adapter.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getPath().equals(path)) {
                files.remove(i);
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder header = (HeaderViewHolder) holder;
        // Kept so that a cell click can rebind this header; it stays null until the header has
        // been bound once.
        this.header = header;
        header.date_time.setText(title);
        // For example, 2 selected out of 5 files shows "2/5". The total counts all files, even
        // when the section is collapsed.
        header.selected_amount.setText(getSelectedAmount() + "/" + files.size());
        header.check_dele_all.setChecked(isChecked);
        // Only the files whose state changes are counted, so ViewFile's totals move by them alone.
        header.check_dele_all.setOnClickListener(v -> {
            // Read inside the click handler, so it holds the box's new state.
            isChecked = header.check_dele_all.isChecked();
            int count = 0;
            long size = 0;
            for (Model_info_file file : files) {
                // For example, with 3 files of which 1 is already ticked, ticking the header
                // reports count 2 and those two files' KB, while unticking reports count 1.
                if (file.isSelected() != isChecked) {
                    count++;
                    size += Integer.parseInt(file.getSize());
                }
            }
            // Must come after the counting loop, which compares each file's old state with the new
            // one.
            setSelectedSection();
            clickListener.onHeaderRootViewChecked(this, count, size);
        });
        // Taps elsewhere on the header are only reported; what they do is left to the listener.
        header.itemView.setOnClickListener(v -> clickListener.onHeaderRootViewClicked(this));
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder item = (ItemViewHolder) holder;
        // The position counts within this section's files, not within the whole adapter.
        Model_info_file file = files.get(position);
        Glide.with(context).load(file.getPath()).placeholder(R.drawable.loading_photo).into(item.img_preview);
        item.text_similar.setVisibility(isSimilar ? View.VISIBLE : View.GONE);
        // setChecked does not fire the click listener, so binding a cell never reports a selection
        // change.
        item.check_dele.setChecked(file.isSelected());
        item.check_dele.setOnClickListener(v -> {
            file.setSelected(item.check_dele.isChecked());
            // Passes the file's new state and its KB, so the owner can add or subtract that
            // amount.
            clickListener.onSelectedFile(file.isSelected(), Integer.parseInt(file.getSize()));
            if (header != null) {
                // Rebinding also resets the header's listeners, which is harmless because they
                // close over the same section.
                onBindHeaderViewHolder(header);
            }
        });
        // A tap on a video's thumbnail plays it; the check box keeps selecting.
        item.img_preview.setOnClickListener(v -> {
            // Reported in every mode with the holder's position in the whole adapter, headers
            // included, not its index in files.
            clickListener.onItemRootViewClicked(this, item.getAdapterPosition());
            // Reads ViewFile's static mode string, so playback depends on the mode of the ViewFile
            // that was set up last.
            if ("hidevideos".equals(ViewFile.type)) {
                Intent intent = new Intent(context, PreviewVideos.class);
                intent.putExtra("path", file.getPath());
                intent.putExtra("name", file.getName());
                context.startActivity(intent);
            }
        });
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView date_time, selected_amount;
        private final CheckBox check_dele_all;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            date_time = itemView.findViewById(R.id.date_time);
            selected_amount = itemView.findViewById(R.id.selected_amount);
            check_dele_all = itemView.findViewById(R.id.check_dele_all);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_preview;
        private final TextView text_similar;
        private final CheckBox check_dele;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            img_preview = itemView.findViewById(R.id.img_preview);
            text_similar = itemView.findViewById(R.id.text_similar);
            check_dele = itemView.findViewById(R.id.check_dele);
        }
    }

    /**
     * Callbacks for header taps, cell taps and selection changes. onHeaderRootViewChecked carries
     * only the files whose state changed; the section's new state is in its isChecked field.
     */
    public interface ClickListener {
        void onHeaderRootViewClicked(GroupSection section);

        void onItemRootViewClicked(GroupSection section, int itemAdapterPosition);

        void onHeaderRootViewChecked(GroupSection section, int count, long totalSize);

        void onSelectedFile(boolean isSelected, int fileSize);
    }
}
