/*
 * Shows a list of DataComemorativa items in a RecyclerView. Each row is inflated from the
 * data_comemorativa layout and shows only the item's nome. The list given to the constructor is
 * kept as given, so the row count follows its current size.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.util.ArrayList;

public class AdapterDTC extends RecyclerView.Adapter<HolderDTC> {

    Context context;

    public AdapterDTC(Context context, ArrayList<DataComemorativa> datas) {
        this.context = context;
        this.datas = datas;
    }

    ArrayList<DataComemorativa> datas;
    @NonNull
    @Override
    public HolderDTC onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context.getApplicationContext());
        // With a null parent, the row is not attached to anything, and the layout params on the
        // XML root are dropped.
        View holder = li.inflate(R.layout.data_comemorativa, null);
        return new HolderDTC(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderDTC holder, int position) {
        holder.data.setText(datas.get(holder.getAdapterPosition()).nome);


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
