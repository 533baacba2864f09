/*
 * Row holder that finds the R.id.nomeDC TextView once per inflated row, so later binds reuse it.
 */
package com.at.escaladefolgamdlz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

public class HolderDTC extends RecyclerView.ViewHolder {
    TextView data;

    public HolderDTC(@NonNull View itemView) {
        super(itemView);
        data = itemView.findViewById(R.id.nomeDC);
    }
}
