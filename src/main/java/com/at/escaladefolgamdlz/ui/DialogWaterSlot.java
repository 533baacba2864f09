/*
 * Lets the user define a drink slot by choosing a cup or bottle icon and a volume. On save it
 * stores both in the "INFO_USER" preferences under the slot key passed in and reopens DialogWater.
 * Until save is pressed, the volume and the chosen type are kept only in a field and in locals
 * captured by the listeners, and nothing is written.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import java.util.Objects;

public class DialogWaterSlot extends DialogFragment {
    @Override
    public void onStart() {
        super.onStart();

        // Sizing is applied in onStart, once the dialog is shown, to make it full width with the
        // height of its content; a fragment with no dialog skips this.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Slot key, e.g. "s1", naming the preference entries that save writes; it is kept across
     * recreation through the instance state.
     */
    String s;
    public DialogWaterSlot(String s) {
        this.s = s;
    }

    /** Used when the system recreates the dialog; onCreate then restores s. */
    public DialogWaterSlot() {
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
    /**
     * Container type saved with the slot; it is reset to "cup" each time the view is built and
     * switched by the two icon buttons.
     */
    String type;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_water_slot, null);
        // The volume starts at 250 ml and slot[0] mirrors it as a string, so saving without any
        // change stores "250".
        final int[] ml = {250};
        final String[] slot = {""};
        slot[0] = String.valueOf(ml[0]);
        AppCompatButton save = view.findViewById(R.id.save);

        type = "cup";

        ImageButton cup = view.findViewById(R.id.cup);
        ImageButton bottle = view.findViewById(R.id.bottle);


        AppCompatButton add = view.findViewById(R.id.add);
        AppCompatButton min = view.findViewById(R.id.min);

        ImageButton close = view.findViewById(R.id.close);
        TextView mlt = view.findViewById(R.id.ml);

        // The two icon buttons act as a pair: choosing one gives it the selected drawables and
        // resets the other to the plain ones.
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


        close.setOnClickListener(view1 -> this.dismiss());

        add.setOnClickListener(view1 -> {

            // Steps are 10 ml, with no upper bound; minus stops at 10 ml.
            ml[0] = ml[0] + 10;
            mlt.setText(ml[0] + "ml");
            slot[0] =String.valueOf(ml[0]);
        });

        min.setOnClickListener(view1 -> {
            ml[0] = Math.max(10, ml[0] - 10);
            mlt.setText(ml[0] + "ml");
            slot[0] =String.valueOf(ml[0]);
        });

        // Only the keys "s1" and "s2" are written, each as a volume string plus a type; for any
        // other key nothing is stored, but DialogWater is still opened afterwards.
        save.setOnClickListener(view1 -> {
            this.dismiss();
            SharedPreferences.Editor editor = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
            if (Objects.equals(s, "s1")) {
                editor.putString("s1", slot[0]);
                editor.putString("s1t", type);
                editor.apply();
                dismiss();
            } else  if (Objects.equals(s, "s2")) {
                editor.putString("s2", slot[0]);
                editor.putString("s2t", type);
                editor.apply();
                dismiss();
            }
            DialogWater dialog2 = new DialogWater();
            dialog2.show(getActivity().getSupportFragmentManager(), "MyDialogFragment");
        });

        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
