/*
 * Shows each language code as its name in that same language and paints one selected row green,
 * the rest white. A tap stores the row's current position as the selection and redraws every row
 * so the old highlight clears. It then reports that position to the ILanguageAdapter listener. The
 * selection lives only in this adapter.
 */
package sollelor.filecleanup.cleanapp.Home.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import sollelor.filecleanup.cleanapp.R;

import java.util.List;
import java.util.Locale;

/**
 * Rows of language codes, each shown by its own display name; the chosen row is marked.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Viewholder> {
    private final List<String> languages;
    private final ILanguageAdapter listener;
    /**
     * Position of the highlighted row; 0 at start, so the first code is marked before any tap.
     */
    private int selected = 0;

    public LanguageAdapter(List<String> languages, ILanguageAdapter listener) {
        this.languages = languages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        Locale locale = new Locale(languages.get(position));
        // Named in its own language rather than in the current locale, e.g. "de" shows as
        // "Deutsch".
        holder.tv_language_item.setText(locale.getDisplayName(locale));
        holder.language_bg.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), position == selected ? R.color.green : R.color.white));
        // Set again on every bind, because a holder can be reused for another position.
        holder.language_bg.setOnClickListener(v -> {
            // The holder's current position is read at click time; the bind-time position captured
            // in this lambda can be stale once rows move.
            selected = holder.getAdapterPosition();
            // A full refresh, because the old selected row must be repainted and its position is
            // no longer kept.
            notifyDataSetChanged();
            listener.onItemClick(selected);
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class Viewholder extends RecyclerView.ViewHolder {
        private final View language_bg;
        private final TextView tv_language_item;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            language_bg = itemView.findViewById(R.id.language_bg);
            tv_language_item = itemView.findViewById(R.id.tv_language_item);
        }
    }
}
