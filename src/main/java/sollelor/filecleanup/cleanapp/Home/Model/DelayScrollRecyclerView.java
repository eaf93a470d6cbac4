/*
 * Adds no behaviour of its own; only the XML inflation constructor exists, so it cannot be built
 * from a Context alone.
 */
package sollelor.filecleanup.cleanapp.Home.Model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of ViewFile's grid.
 */
public class DelayScrollRecyclerView extends RecyclerView {
    public DelayScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
