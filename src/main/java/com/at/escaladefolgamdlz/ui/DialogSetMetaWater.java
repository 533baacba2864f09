/*
 * Lets the user pick a daily water goal in millilitres. The goal starts at 2000, moves in steps of
 * 500 with a floor of 2000, and is shown in litres. Each plus or minus tap writes the goal, a
 * timestamp and a "valorat" value to the "INFO_USER" preferences. Confirming writes them once more
 * and then replaces this dialog with DialogWater.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogSetMetaWater extends DialogFragment {
    AppCompatButton ok;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Infla o layout personalizado
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.dialog_set_meta_water, null);
        // A one-element array so the click lambdas can change the count, since a plain local would
        // have to be effectively final. It resets to 2000 each time the view is created.
        final int[] mli = {2000};
        AppCompatButton maisMl = view.findViewById(R.id.add);
        ok = view.findViewById(R.id.back);
        AppCompatButton menosMl = view.findViewById(R.id.min);
        ImageButton close = view.findViewById(R.id.close);
        TextView ml = view.findViewById(R.id.ml);
        // Divides by 1000.0 to get litres with one decimal, e.g. 2500 shows "2.5L"; the decimal
        // separator follows the device locale.
        ml.setText(String.format("%.1fL",mli[0]/1000.0));

        ok.setOnClickListener(v -> {
            dismiss();
            DialogWater dialog = new DialogWater();
            // Shown through the activity's fragment manager after dismiss, so it does not depend
            // on this fragment staying open.
            dialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");
            SharedPreferences infos_user = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            // Day/month/year with 24-hour time, taken at the moment of the tap.
            e.putString("data",new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            e.putInt("meta",mli[0]);
            // Here the float is twice the goal, e.g. 4000.0 for a 2000 goal.
            e.putFloat("valorat",mli[0]*2);
            e.apply();
        });

        maisMl.setOnClickListener(v -> {
            // No upper bound: each tap adds 500 and saves at once.
            mli[0] +=500;
            ml.setText(String.format("%.1fL",mli[0]/1000.0));

            SharedPreferences infos_user = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("data",new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            e.putInt("meta",mli[0]);
            e.putFloat("valorat",mli[0]);
            e.apply();
        });
        menosMl.setOnClickListener(v -> {
            Toast.makeText(requireContext(), "mli: "+mli[0], Toast.LENGTH_SHORT).show();
            // At the floor the count stays at 2000 and only a reminder is shown; the preferences
            // below are still written with the unchanged value.
            if (mli[0] ==2000){
                Toast.makeText(getActivity(), "Beba no mínimo 2L de água!", Toast.LENGTH_SHORT).show();
            }
            else{
                mli[0] -=500;
                ml.setText(String.format("%.1fL",mli[0]/1000.0));
            }

            SharedPreferences infos_user = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("data",new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            e.putInt("meta",mli[0]);
            e.putFloat("valorat",mli[0]);
            e.apply();
        });
        close.setOnClickListener(v -> {
            dismiss();
        });

        // Retorna o layout personalizado
        return view;
    }
}
