/*
 * Lists compression results as one row per InfoCompress, showing a thumbnail, the pixel dimensions
 * and the size followed by "Kb". Whether a row shows the file name or the compressed label depends
 * only on its position, so the caller's list order must pair each original with the entry that
 * follows it.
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

import sollelor.filecleanup.cleanapp.Home.Model.InfoCompress;
import sollelor.filecleanup.cleanapp.R;

import java.util.List;

public class Adapter_Compress_Result  extends RecyclerView.Adapter<Adapter_Compress_Result.Viewholder> {
    private Context context;
    private List<InfoCompress> list;

    public Adapter_Compress_Result(Context context, List<InfoCompress> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<InfoCompress> getList() {
        return list;
    }

    public void setList(List<InfoCompress> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.row_result,parent,false);
        return new Viewholder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        Glide.with(context).load(list.get(position).getPath()).placeholder(R.drawable.loading_photo).into(holder.img_file);
        holder.name_file.setText(list.get(position).getName());
        holder.txt_xy.setText(list.get(position).getWidth()+" x "+list.get(position).getHeight());
        // getSize is shown as stored with a "Kb" suffix; no unit conversion happens here.
        holder.txt_size.setText(list.get(position).getSize()+" Kb");

        // Odd positions, such as 1, 3 and 5, are copies; even positions are originals.
        if ((position % 2)==1) {
            // INVISIBLE keeps the hidden view's space, so original and copy rows keep the same
            // layout.
            holder.name_file.setVisibility(View.INVISIBLE);
            holder.txt_compressed.setVisibility(View.VISIBLE);
        } else {
            holder.name_file.setVisibility(View.VISIBLE);
            holder.txt_compressed.setVisibility(View.INVISIBLE);
        }

    }
    @Override
    public int getItemCount() {
        if (list.size()>0){
            return list.size();
        }else {
            return 0;
        }

    }
    public class Viewholder extends RecyclerView.ViewHolder{
        private ImageView img_file;
        private TextView txt_size,txt_xy,name_file,txt_compressed;
        public Viewholder(@NonNull View itemView) {
            super(itemView);

            img_file=itemView.findViewById(R.id.img_file);
            txt_size=itemView.findViewById(R.id.txt_size);
            txt_xy=itemView.findViewById(R.id.txt_xy);
            name_file=itemView.findViewById(R.id.name_file);
            txt_compressed=itemView.findViewById(R.id.txt_compressed);

        }
    }
}
