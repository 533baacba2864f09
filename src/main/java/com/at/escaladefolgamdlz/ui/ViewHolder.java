/*
 * Holds one list row's scale name, apply button and calendar view, looked up once when the row is
 * created.
 */
package com.at.escaladefolgamdlz.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

class ViewHolder extends RecyclerView.ViewHolder{

        TextView scale;
        Button apply;
        CalendarView c;


        ViewHolder(View itemView) {
            super(itemView);

            scale = itemView.findViewById(R.id.scale_name);
            apply = itemView.findViewById(R.id.apply);
            c = itemView.findViewById(R.id.sc);
            // Called for every new row.
            c.setCalendarOff(false);

        }
    }
