/*
 * Binds one editable row per image to be compressed, and keeps the chosen settings in the static
 * list list_compress. That list is indexed by the same positions as list and must already hold an
 * InfoCompress for every bound position. Each row shows the name, a Glide thumbnail, width and
 * height fields, and a quality seekbar. A width or height edit replaces the row's InfoCompress
 * with a new object, while a seekbar move changes the stored quality in place. The mode flags
 * decide which fields and the seekbar are enabled, and how the customize checkbox reacts.
 */
package sollelor.filecleanup.cleanapp.Home.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import sollelor.filecleanup.cleanapp.Home.Model.InfoCompress;
import sollelor.filecleanup.cleanapp.Home.Model.Model_Compress;
import sollelor.filecleanup.cleanapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_Compress extends RecyclerView.Adapter<Adapter_Compress.Viewholder> {
    /**
     * These flags only take effect on the next bind, because the setters do not notify the
     * adapter.
     */
    private boolean isauto = true, isquality = false, isresolution = false;
    /**
     * Static, so its contents outlive this adapter and are shared by every instance and by any
     * code that reads the settings afterwards.
     */
    public static List<InfoCompress> list_compress = new ArrayList<>();
    private Context context;
    /**
     * Source rows; list_compress is read at the same positions, so the two lists must stay aligned
     * in order.
     */
    private List<Model_Compress> list;


    public Adapter_Compress(Context context, List<Model_Compress> list) {
        this.context = context;
        this.list = list;
    }

    public void setIsresolution() {
        this.isresolution = true;
    }

    public void setIsresolutionfalse() {
        this.isresolution = false;
    }

    public void setIsquality() {
        this.isquality = true;
    }

    public void setIsqualityfalse() {
        this.isquality = false;
    }

    public void setIsautofalse() {
        this.isauto = false;
    }

    public void setIsautotrue() {
        this.isauto = true;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<Model_Compress> getList() {
        return list;
    }

    public void setList(List<Model_Compress> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.row_compress, parent, false);
        return new Viewholder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // The watchers and listeners created below capture this position, so they keep writing to
        // this slot of list_compress until the holder is bound again.
        Model_Compress model_compress = list.get(position);
        holder.txt_namefile.setText(model_compress.getName());
        Glide.with(context).load(model_compress.getPath()).placeholder(R.drawable.loading_photo).into(holder.img_file);
        // A recycled holder drops the watchers and options of the row it showed before.
        holder.edt_width.removeTextChangedListener(holder.widthWatcher);
        holder.edt_height.removeTextChangedListener(holder.heightWatcher);
        holder.layout_seekbar.setVisibility(View.INVISIBLE);
        // Checkbox state lives only in the views, so a rebound row always starts with neither
        // option checked and the quality panel hidden.
        holder.check_auto.setChecked(false);
        holder.check_customize.setChecked(false);
        // The fields are filled while no watcher is attached, so these setText calls never count
        // as user edits.
        holder.edt_width.setText("" + model_compress.getWidth());
        holder.edt_height.setText("" + model_compress.getHeight());

        holder.seekbar.setMax(100);
        InfoCompress info = list_compress.get(position);

        // The baseline is the height just written, so typing the same number back causes no
        // update.
        holder.height = holder.edt_height.getText().toString();
        holder.edt_height.addTextChangedListener(holder.heightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is ignored, so clearing the text leaves the stored height
                // unchanged until a number is typed.
                if (editable.length() > 0) {
                    // The field takes at most nine digits (row_compress), so parseInt stays within
                    // an int.
                    if (Integer.parseInt(editable.toString()) != Integer.parseInt(holder.height)) {
                        // An empty width field is stored as 0, as the width watcher does for height.
                        int newWidth = holder.edt_width.length() > 0 ? Integer.parseInt(holder.edt_width.getText().toString()) : 0;
                        // With no stored settings at all the quality starts at 80; otherwise the
                        // quality already stored for this position is carried over.
                        if (list_compress.size() == 0) {
                            // parseInt on getSize means the model's size text must be a plain
                            // integer, or the edit throws NumberFormatException.
                            list_compress.add(new InfoCompress(model_compress.getPath(), model_compress.getName(), newWidth, Integer.parseInt(editable.toString()), 80, Integer.parseInt(model_compress.getSize())));
                        } else {
                            list_compress.add(new InfoCompress(model_compress.getPath(), model_compress.getName(), newWidth, Integer.parseInt(editable.toString()), list_compress.get(position).getPersent(), Integer.parseInt(model_compress.getSize())));
                        }

                        // move the new entry into this row's slot and drop the old one
                        Collections.swap(list_compress,position,list_compress.size()-1);
                        // For example, with three entries and position 1, the new entry is added
                        // at index 3, the swap moves it to index 1 and the old one to index 3, and
                        // this removal brings the list back to three entries.
                        list_compress.remove(list_compress.get(list_compress.size()-1));

                        // The accepted value becomes the new baseline, so a later edit is compared
                        // with it rather than with the original height.
                        holder.height = editable.toString();
                    }

                }

            }
        });

        // The width watcher follows the height logic, except that it always copies the quality
        // stored at this position and has no default of 80.
        holder.width = holder.edt_width.getText().toString();
        holder.edt_width.addTextChangedListener(holder.widthWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (Integer.parseInt(editable.toString()) != Integer.parseInt(holder.width)) {
                        int newHeight = holder.edt_height.length() > 0 ? Integer.parseInt(holder.edt_height.getText().toString()) : 0;
                        list_compress.add(new InfoCompress(model_compress.getPath(), model_compress.getName(), Integer.parseInt(editable.toString()), newHeight, list_compress.get(position).getPersent(), Integer.parseInt(model_compress.getSize())));
                        Collections.swap(list_compress,position,list_compress.size()-1);
                        list_compress.remove(list_compress.get(list_compress.size()-1));
                        holder.width = editable.toString();
                    }
                }

            }
        });


        // The listener is attached before the progress is restored below, so restoring it also
        // updates the percentage label and writes the same quality back to list_compress.
        holder.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the progress, which is also this row's quality in list_compress.
                holder.txt_number_seekbar.setText(holder.seekbar.getProgress() + "%");
                list_compress.get(position).setPersent(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        holder.seekbar.setProgress(info.getPersent());


        // Enabled state is set in two steps: resolution mode enables the size fields, then quality
        // mode enables the seekbar and locks the fields. For example, with isresolution and
        // isquality both true, the fields end up disabled and only the seekbar is usable.
        if (isresolution) {
            holder.edt_width.setEnabled(true);
            holder.edt_height.setEnabled(true);
        } else {
            holder.edt_width.setEnabled(false);
            holder.edt_height.setEnabled(false);
        }

        if (isquality) {
            holder.seekbar.setEnabled(true);
            holder.edt_width.setEnabled(false);
            holder.edt_height.setEnabled(false);
        } else {
            holder.seekbar.setEnabled(false);
            if (isresolution) {
                holder.edt_width.setEnabled(true);
                holder.edt_height.setEnabled(true);
            }
        }


        // The customize click behaviour is fixed at bind time: outside auto mode it shows the
        // quality panel and unlocks the size fields, while in auto mode it unchecks itself and
        // locks them.
        if (!isauto) {
            holder.check_customize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.layout_seekbar.setVisibility(View.VISIBLE);
                    holder.check_auto.setChecked(false);
                    holder.check_customize.setChecked(true);
                    holder.edt_width.setEnabled(true);
                    holder.edt_height.setEnabled(true);
                }
            });
        } else {
            holder.check_customize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.check_customize.setChecked(false);
                    holder.edt_width.setEnabled(false);
                    holder.edt_height.setEnabled(false);
                }
            });
        }

        // Choosing auto hides the quality panel but leaves the fields' enabled state and the
        // stored settings unchanged.
        holder.check_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.layout_seekbar.setVisibility(View.INVISIBLE);
                holder.check_auto.setChecked(true);
                holder.check_customize.setChecked(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Holds the row's views and its editing state between binds.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        private ImageView img_file;
        private CheckBox check_auto, check_customize, check_ratio;
        private TextView txt_number_seekbar, orignalsize, commonoptions, txt_namefile;
        private EditText edt_width, edt_height;
        private SeekBar seekbar;
        private RelativeLayout layout_seekbar;
        /**
         * The size last bound or accepted in this row, which its watchers compare against.
         */
        private String height, width;
        /**
         * Kept so the next bind can detach this row's watchers before attaching new ones.
         */
        private TextWatcher heightWatcher, widthWatcher;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            check_auto = itemView.findViewById(R.id.check_auto);
            check_customize = itemView.findViewById(R.id.check_customize);
            commonoptions = itemView.findViewById(R.id.commonoptions);
            seekbar = itemView.findViewById(R.id.seekbar);
            txt_number_seekbar = itemView.findViewById(R.id.txt_number_seekbar);
            orignalsize = itemView.findViewById(R.id.orignalsize);
            edt_width = itemView.findViewById(R.id.edt_width);
            edt_height = itemView.findViewById(R.id.edt_height);
            check_ratio = itemView.findViewById(R.id.check_ratio);
            img_file = itemView.findViewById(R.id.img_file);
            txt_namefile = itemView.findViewById(R.id.txt_namefile);
            layout_seekbar = itemView.findViewById(R.id.layout_seekbar);


        }
    }
}
