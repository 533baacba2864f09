/*
 * Lists HX entries in a RecyclerView, one row per entry from the latout_compromissos_simple
 * layout, and opens a DialogSeeHRX when a row is tapped. The RecyclerView and TextView given to
 * the constructor are only passed on to that dialog along with the entry. The context must be an
 * AppCompatActivity, because the dialog is shown through its support fragment manager.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.util.ArrayList;

public class AdapterHRX extends RecyclerView.Adapter<HolderHX> {
    Context context;
    ArrayList<HX> hxes;

    public AdapterHRX(Context context, ArrayList<HX> hxes, RecyclerView recyclerView, TextView noh) {
        this.context = context;
        this.noh = noh;
        this.recyclerView = recyclerView;
        this.hxes = hxes;
    }

    RecyclerView recyclerView;
    TextView noh;
    @NonNull
    @Override
    public HolderHX onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context.getApplicationContext());
        View holder = li.inflate(R.layout.latout_compromissos_simple, null);
        return new HolderHX(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderHX holder, int position) {
        // The row shows date, start and end, plus the total only when it is not null; for example,
        // hri 18:00, hrf 20:00 and tot 02:00 give "<data> - 18:00 às 20:00 - 02:00 Hrs".
        if(hxes.get(holder.getAdapterPosition()).getTot() != null){
            holder.data.setText(hxes.get(holder.getAdapterPosition()).getData() + " - " + hxes.get(holder.getAdapterPosition()).getHri() + " às " + hxes.get(holder.getAdapterPosition()).getHrf() + " - " + hxes.get(holder.getAdapterPosition()).getTot() + " Hrs");
        }
        else {
            holder.data.setText(hxes.get(holder.getAdapterPosition()).getData() + " - " + hxes.get(holder.getAdapterPosition()).getHri() + " às " + hxes.get(holder.getAdapterPosition()).getHrf());
        }

        holder.data.setOnClickListener(view -> showDetails(holder));
    }
    /**
     * The entry is looked up again at click time by the holder's current adapter position, so the
     * dialog gets whatever item is in that row now, not the one bound earlier.
     */
    public void showDetails(HolderHX hx) {
        DialogSeeHRX dialogSeeHRX = new DialogSeeHRX(context, hxes.get(hx.getAdapterPosition()), recyclerView, noh);
        dialogSeeHRX.show(((AppCompatActivity)context).getSupportFragmentManager(), "");
    }

    @Override
    public int getItemCount() {
        return hxes.size();
    }
}
