/*
 * Edits an existing drink slot. It loads the slot's stored volume and container type from the
 * "INFO_USER" preferences, lets the user change them, and on save writes them back and reopens
 * DialogWater. The slot key s picks which pair of entries ("s0"/"s0t", "s1"/"s1t" or "s2"/"s2t")
 * is read and written, and it survives recreation through the instance state. Edits stay in the
 * type field and a captured local until save is pressed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

public class DialogWaterSlotEdit extends DialogFragment {
    String s;
    /**
     * Starts empty; the switch below replaces it with the stored type, and an icon tap overrides
     * that.
     */
    String type = "";

    /**
     * Key of the slot being edited, e.g. "s1"; it selects both the entries loaded below and the
     * ones save writes.
     */
    public DialogWaterSlotEdit(String s) {
        this.s = s;
    }

    /** Used when the system recreates the dialog; onCreate then restores s. */
    public DialogWaterSlotEdit() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) s = savedInstanceState.getString("s");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("s", s);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_water_edit_slot, null);
        // Placeholder volume, replaced by the stored value for each of the three known keys before
        // any button can be pressed.
        final int[] ml = {1000};

        AppCompatButton save = view.findViewById(R.id.save);

        ImageButton bottle = view.findViewById(R.id.bottle);
        ImageButton cup = view.findViewById(R.id.cup);


        AppCompatButton add = view.findViewById(R.id.add);
        AppCompatButton min = view.findViewById(R.id.min);

        ImageButton close = view.findViewById(R.id.close);
        TextView mlt = view.findViewById(R.id.ml);

        // The icon listeners are set before the stored state is applied; the switch below uses the
        // same drawables, so the screen looks the same whether the type came from storage or from
        // a tap.
        cup.setOnClickListener(view1 -> {
            cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
            cup.setImageResource(R.drawable.baseline_local_drink_24_selected);
            bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
            bottle.setImageResource(R.drawable.bottle);
            type = "cup";
        });


        bottle.setOnClickListener(view1 -> {
            cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
            cup.setImageResource(R.drawable.baseline_local_drink_24);
            bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
            bottle.setImageResource(R.drawable.bottle_selected);
            type = "bottle";
        });

        // Each case loads one slot. A stored type other than "bottle" or "cup", such as "" when
        // the entry is missing, highlights neither icon and stays in type, so saving without a tap
        // writes it back.
        switch (s) {
            case "s0":
                type = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0t", "");
                switch (type) {
                    case "bottle":
                        cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
                        cup.setImageResource(R.drawable.baseline_local_drink_24);
                        bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
                        bottle.setImageResource(R.drawable.bottle_selected);


                        break;
                    case "cup":
                        bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
                        bottle.setImageResource(R.drawable.bottle);
                        cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
                        cup.setImageResource(R.drawable.baseline_local_drink_24_selected);


                        break;
                }

                // The label shows the stored string as it is, while ml gets it parsed as a float
                // and truncated toward zero, e.g. "250.7" shows as "250.7ml" but ml becomes 250.
                mlt.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", "") + "ml");
                ml[0] = (int) Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", ""));
                break;
            case "s1":
                type = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1t", "");
                switch (type) {
                    case "bottle":
                        cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
                        cup.setImageResource(R.drawable.baseline_local_drink_24);
                        bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
                        bottle.setImageResource(R.drawable.bottle_selected);


                        break;
                    case "cup":
                        bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
                        bottle.setImageResource(R.drawable.bottle);
                        cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
                        cup.setImageResource(R.drawable.baseline_local_drink_24_selected);


                        break;
                }

                // Same loading as for s0, using the s1 entries.
                mlt.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", "") + "ml");
                ml[0] = (int) Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", ""));
                break;
            case "s2":
                type = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2t", "");
                switch (type) {
                    case "bottle":
                        cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
                        cup.setImageResource(R.drawable.baseline_local_drink_24);
                        bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
                        bottle.setImageResource(R.drawable.bottle_selected);


                        break;
                    case "cup":
                        bottle.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg));
                        bottle.setImageResource(R.drawable.bottle);
                        cup.setBackground(requireActivity().getResources().getDrawable(R.drawable.cup_bg_selected));
                        cup.setImageResource(R.drawable.baseline_local_drink_24_selected);

                        break;
                }

                // Same loading, using the s2 entries.
                mlt.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", "") + "ml");
                ml[0] = (int) Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", ""));
                break;
        }

        add.setOnClickListener(view1 -> {


            // Steps are 10 ml, with no upper bound; minus stops at 10 ml. Nothing is written until
            // save is pressed.
            ml[0] = ml[0] + 10;
            mlt.setText(ml[0] + "ml");


        });

        min.setOnClickListener(view1 -> {

            ml[0] = Math.max(10, ml[0] - 10);
            mlt.setText(ml[0] + "ml");

        });

        // Close discards any changes, since only save writes to preferences.
        close.setOnClickListener(view1 -> this.dismiss());

        // Save dismisses first, then writes the volume as a whole-number string, e.g. 260 becomes
        // "260", together with the current type to the entries of slot s. A key outside the three
        // cases writes nothing, but DialogWater is opened in every case.
        save.setOnClickListener(view1 -> {
            this.dismiss();
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
            switch (s) {
                case "s0":
                    editor.putString("s0", String.valueOf(ml[0]));
                    editor.putString("s0t", type);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read of the same preferences sees the new values.
                    editor.apply();
                    break;
                case "s1":
                    editor.putString("s1", String.valueOf(ml[0]));
                    editor.putString("s1t", type);
                    editor.apply();
                    break;
                case "s2":
                    editor.putString("s2", String.valueOf(ml[0]));
                    editor.putString("s2t", type);
                    editor.apply();
                    break;
            }
            DialogWater dialog2 = new DialogWater();
            dialog2.show(getActivity().getSupportFragmentManager(), "MyDialogFragment");
        });

        return view;
    }

}
