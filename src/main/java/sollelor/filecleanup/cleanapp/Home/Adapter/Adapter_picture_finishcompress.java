/*
 * Binds a list of Model_info_file to row_image rows. Each row loads the file's path through Glide
 * with a loading placeholder and labels the size string with " Kb". The list reference is kept as
 * given, so later changes to it show only once the owner notifies the adapter.
 */
package sollelor.filecleanup.cleanapp.Home.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import sollelor.filecleanup.cleanapp.Home.Model.Model_info_file;
import sollelor.filecleanup.cleanapp.R;

import java.util.List;

/**
 * The compressed pictures, each with its thumbnail and size.
 */
public class Adapter_picture_finishcompress extends RecyclerView.Adapter<Adapter_picture_finishcompress.Viewholder> {
    private Context context;
    private List<Model_info_file> list;

    public Adapter_picture_finishcompress(Context context, List<Model_info_file> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(LayoutInflater.from(context).inflate(R.layout.row_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // The placeholder covers the row while the image loads, so a reused row does not keep
        // showing the previous file's picture.
        Glide.with(context).load(list.get(position).getPath()).placeholder(R.drawable.loading_photo).into(holder.img_file);
        // The size is a KB count held as a String and shown unchanged, e.g. "512" becomes "512
        // Kb".
        holder.txt_size.setText(list.get(position).getSize() + " Kb");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private ImageView img_file;
        private TextView txt_size;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            img_file = itemView.findViewById(R.id.img_file);
            txt_size = itemView.findViewById(R.id.txt_size);
        }
    }
}
