/*
 * Row holder for overtime entries; its constructor finds the date TextView once per inflated row
 * so binding can reuse it.
 */
package com.at.escaladefolgamdlz.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

public class HolderHX extends RecyclerView.ViewHolder {
    TextView data;
    ImageButton edit, del;

    public HolderHX(@NonNull View itemView) {
        super(itemView);
        data = itemView.findViewById(R.id.data_view_hx);
    }
}
