/*
 * Adapts a mixed list of Scales and ScalesMultiColor entries into rows of one shared layout, each
 * showing the scale name and its calendar. getItemViewType chooses the bind branch from the item's
 * class. Tapping a row's apply button stores its label under "COLOR_SCALE" in "INFO_USER" and
 * opens PagCal, whose initScales switches on that exact text.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.util.ArrayList;

public class RecyclerViewManager extends RecyclerView.Adapter<ViewHolder>{
    /**
     * Holds both item classes, which is why the element type is Object.
     */
    private ArrayList<Object> items;
    private Context context;

    private static final int TYPE_SCALES = 0;
    private static final int TYPE_SCALES_MULTI_COLOR = 1;

    public RecyclerViewManager(ArrayList<Object>items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position){
        // Scales maps to TYPE_SCALES and ScalesMultiColor to TYPE_SCALES_MULTI_COLOR. Any other
        // object gets -1.
        if (items.get(position) instanceof Scales){
            return TYPE_SCALES;
        } else if (items.get(position) instanceof ScalesMultiColor){
            return TYPE_SCALES_MULTI_COLOR;
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for every viewType, so both item kinds share one ViewHolder
        // shape.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_scales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any type other than TYPE_SCALES is cast to ScalesMultiColor, so an item of another class
        // throws ClassCastException here.
        if (getItemViewType(holder.getAdapterPosition()) == TYPE_SCALES){
            Scales scales = (Scales) items.get(holder.getAdapterPosition());
            holder.scale.setText(scales.getName());
            holder.c.setupRecyclerView(scales.getYears());
            // The label is read from the view when tapped, so the saved key is whatever name this
            // holder shows at that moment; it must equal a case label in PagCal.initScales.
            holder.apply.setOnClickListener(view -> {
                SharedPreferences.Editor editor = context.getSharedPreferences("INFO_USER",Context.MODE_PRIVATE).edit();
                editor.putString("COLOR_SCALE", holder.scale.getText().toString());
                editor.apply();
                context.startActivity(new Intent(context, PagCal.class));
            });
        } else {
            ScalesMultiColor scalesMultiColor = (ScalesMultiColor) items.get(holder.getAdapterPosition());
            holder.scale.setText(scalesMultiColor.getName());
            holder.c.setupRecyclerViewMultiColor(scalesMultiColor.getListOfYears());
            holder.apply.setOnClickListener(view -> {
                SharedPreferences.Editor editor = context.getSharedPreferences("INFO_USER",Context.MODE_PRIVATE).edit();
                editor.putString("COLOR_SCALE", holder.scale.getText().toString());
                editor.apply();
                context.startActivity(new Intent(context, PagCal.class));
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
