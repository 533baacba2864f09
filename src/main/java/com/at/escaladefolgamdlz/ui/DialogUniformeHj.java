/*
 * Shows a colour name and a matching tint for each of two labelled items, cwb and vsa, for the
 * current day of the week. The day comes from Calendar in the device's default time zone when the
 * view is created. A switch over DAY_OF_WEEK then sets both text views and both image tints. After
 * that the dialog only offers a button to close it, and onStart shrinks the window to its content.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import java.util.Calendar;

public class DialogUniformeHj extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();

        if(getDialog() != null){
            // Wraps the window to the layout size in onStart, when the dialog window exists.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        // Only calls the superclass; this dialog reports nothing back to its host.
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Infla o layout personalizado
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.dialog_uniformes_hj, null);
        TextView cwbTxt = view.findViewById(R.id.cwb_uniforme_txt_hj);
        TextView vsaTxt = view.findViewById(R.id.vsa_uniforme_txt_hj);
        ImageView vsaImg = view.findViewById(R.id.vsa_uniforme_img_hj);
        ImageView cwbImg = view.findViewById(R.id.cwb_uniforme_img_hj);
        // Read once per onCreateView, so a dialog left open past midnight keeps the previous day's
        // colours until it is recreated.
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each value has a case that sets
        // both texts and both tints, so all four views are always filled.
        switch (calendar.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                ColorStateList c3 = ColorStateList.valueOf(Color.GRAY);
                cwbTxt.setText("CINZA");
                cwbImg.setBackgroundTintList(c3);
                // The pink tint is rgb(238,24,166) and is always paired with the text "ROSA"; gray
                // and blue use the Color constants.
                ColorStateList c2 = ColorStateList.valueOf(Color.rgb(238,24,166));
                vsaTxt.setText("ROSA");
                vsaImg.setBackgroundTintList(c2);
                break;
            case Calendar.MONDAY:
                ColorStateList c4 = ColorStateList.valueOf(Color.BLUE);
                vsaTxt.setText("AZUL");
                vsaImg.setBackgroundTintList(c4);
                ColorStateList o2 = ColorStateList.valueOf(Color.rgb(238,24,166));
                cwbTxt.setText("ROSA");
                cwbImg.setBackgroundTintList(o2);
                break;
            case Calendar.TUESDAY:
                ColorStateList c5 = ColorStateList.valueOf(Color.rgb(238,24,166));
                vsaTxt.setText("ROSA");
                vsaImg.setBackgroundTintList(c5);
                cwbTxt.setText("ROSA");
                // When both items get the same colour, as here and on Wednesday, they share one
                // ColorStateList.
                cwbImg.setBackgroundTintList(c5);
                break;
            case Calendar.WEDNESDAY:
                ColorStateList c6 = ColorStateList.valueOf(Color.GRAY);
                cwbTxt.setText("CINZA");
                cwbImg.setBackgroundTintList(c6);
                vsaTxt.setText("CINZA");
                vsaImg.setBackgroundTintList(c6);
                break;
            case Calendar.THURSDAY:
                ColorStateList o3 = ColorStateList.valueOf(Color.GRAY);
                cwbTxt.setText("CINZA");
                cwbImg.setBackgroundTintList(o3);
                ColorStateList c7 = ColorStateList.valueOf(Color.BLUE);
                vsaTxt.setText("AZUL");
                vsaImg.setBackgroundTintList(c7);
                break;
            case Calendar.FRIDAY:
                ColorStateList o = ColorStateList.valueOf(Color.BLUE);
                cwbTxt.setText("AZUL");
                cwbImg.setBackgroundTintList(o);
                ColorStateList o1 = ColorStateList.valueOf(Color.rgb(238,24,166));
                vsaTxt.setText("ROSA");
                vsaImg.setBackgroundTintList(o1);
                break;
            case Calendar.SATURDAY:
                ColorStateList c = ColorStateList.valueOf(Color.BLUE);
                cwbTxt.setText("AZUL");
                cwbImg.setBackgroundTintList(c);
                ColorStateList c1 = ColorStateList.valueOf(Color.GRAY);
                vsaTxt.setText("CINZA");
                vsaImg.setBackgroundTintList(c1);
                break;

        }
        AppCompatButton closed = view.findViewById(R.id.voltar);
        // Closing only dismisses; nothing is stored.
        closed.setOnClickListener(v -> dismiss());
        // Retorna o layout personalizado
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Default window creation; the content comes from onCreateView.
        return super.onCreateDialog(savedInstanceState);
    }
}
