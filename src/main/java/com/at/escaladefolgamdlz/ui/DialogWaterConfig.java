/*
 * Shows the daily water goal, lets the user change it, and lists up to three saved drink slots,
 * all stored in the "INFO_USER" shared preferences. When the view is built it reads the goal
 * ("meta") and each slot's volume ("s0", "s1", "s2") and container type ("s0t", "s1t", "s2t"). Any
 * slot whose volume key is absent is hidden. The plus and minus buttons change the goal in 500 ml
 * steps and save it with a timestamp and a derived "valorat" value; the first change in each view
 * must be confirmed in an AlertDialog. The back and per-slot edit buttons dismiss this dialog and
 * open another one in its place.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogWaterConfig extends DialogFragment {
    /**
     * Slot rows, parsed slot volumes and volume labels, all assigned in onCreateView; a volume is
     * only parsed when its key exists, so an absent slot keeps 0.
     */
    LinearLayout slot0Layout, slot1Layout, slot2Layout;
    float slot0Volume, slot1Volume, slot2Volume;
    TextView storage0, storage1, storage2;
    AppCompatButton voltar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_water_config, null);
        // One-element arrays let the listeners below change the goal and the confirmation flag; ml
        // starts at 2000 and is replaced by the stored goal when there is one.
        final int[] ml = {2000};
        final boolean[] confirmed = {false};
        // getInt also returns 0 when "meta" is missing, and a stored 0 counts as no goal, so the
        // 2000 ml default is shown instead.
        int currentMl = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0);

        slot1Layout = view.findViewById(R.id.l2);
        slot0Layout = view.findViewById(R.id.l1);
        slot2Layout = view.findViewById(R.id.l3);

        AppCompatButton add = view.findViewById(R.id.add);
        voltar = view.findViewById(R.id.back);
        AppCompatButton min = view.findViewById(R.id.min);

        ImageButton close = view.findViewById(R.id.close);
        TextView metaText = view.findViewById(R.id.ml);

        ImageButton s0i = view.findViewById(R.id.s0);
        ImageButton s1i = view.findViewById(R.id.s1);
        ImageButton s2i = view.findViewById(R.id.s2);

        ImageButton s2e = view.findViewById(R.id.s2e);
        ImageButton s1e = view.findViewById(R.id.s1e);
        ImageButton s0e = view.findViewById(R.id.s0e);

        storage1 = view.findViewById(R.id.storage1);
        storage0 = view.findViewById(R.id.storage0);
        storage2 = view.findViewById(R.id.storage2);

        if (currentMl != 0) {
            // The goal in ml is shown as litres with one decimal, e.g. 2500 gives "2.5L";
            // String.format uses the default locale, so the decimal separator may be a comma.
            metaText.setText(String.format("%.1fL", (double) currentMl / 1000));
            ml[0] = currentMl;
        } else {
            metaText.setText(String.format("%.1fL", (double) ml[0] / 1000));
        }

        // A slot exists only when its volume string is present. The string is parsed as a float
        // into slot1Volume and shown as it is with an "ml" suffix, e.g. "300" shows as "300ml".
        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", null) != null) {
            slot1Volume = Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", ""));
            storage1.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", "") + "ml");

            // A type other than "bottle" or "cup", including a missing "s1t" read as "", leaves
            // the layout's icon in place; unlike slots 0 and 2, slot 1 also gets the cup_bg
            // background here.
            if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1t", "").equals("bottle")) {
                s1i.setImageResource(R.drawable.bottle);
                s1i.setBackground(requireActivity().getDrawable(R.drawable.cup_bg));
            } else if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1t", "").equals("cup")) {
                s1i.setImageResource(R.drawable.baseline_local_drink_24);
                s1i.setBackground(requireActivity().getDrawable(R.drawable.cup_bg));
            }
        } else {
            slot1Layout.setVisibility(View.GONE);
        }

        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", null) != null) {
            slot2Volume = Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", ""));
            storage2.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", "") + "ml");

            if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2t", "").equals("bottle")) {
                s2i.setImageResource(R.drawable.bottle);
            } else if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2t", "").equals("cup")) {
                s2i.setImageResource(R.drawable.baseline_local_drink_24);
            }
        } else {
            slot2Layout.setVisibility(View.GONE);
        }

        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", null) != null) {
            slot0Volume = Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", ""));
            // Slot 0 is the only row made visible explicitly; rows 1 and 2 keep whatever
            // visibility the layout gives them when present.
            slot0Layout.setVisibility(View.VISIBLE);
            storage0.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", "") + "ml");
            if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0t", "").equals("bottle")) {
                s0i.setImageResource(R.drawable.bottle);
            } else if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0t", "").equals("cup")) {
                s0i.setImageResource(R.drawable.baseline_local_drink_24);
            }
        } else {
            slot0Layout.setVisibility(View.GONE);
        }


        // Each navigation button dismisses this dialog before showing the next one, so the new
        // dialog takes this one's place.
        voltar.setOnClickListener(view1 -> {
            this.dismiss();
            DialogWater dialog = new DialogWater();
            dialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");
        });

        s0e.setOnClickListener(view1 -> {
            this.dismiss();
            // The slot key passed here selects which pair of preference entries the edit dialog
            // reads and writes.
            DialogWaterSlotEdit dialog = new DialogWaterSlotEdit("s0");
            dialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");
        });

        s1e.setOnClickListener(view1 -> {
            this.dismiss();
            DialogWaterSlotEdit dialog = new DialogWaterSlotEdit("s1");
            dialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");
        });

        s2e.setOnClickListener(view1 -> {
            this.dismiss();
            DialogWaterSlotEdit dialog = new DialogWaterSlotEdit("s2");
            dialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");
        });

        add.setOnClickListener(view1 -> {
            // Until the user confirms once, a press only opens the warning: the goal changes only
            // inside CONTINUAR, and CANCELAR leaves everything as it was. After that the shared
            // flag skips the warning for later presses of plus or minus in this view.
            if (!confirmed[0]) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("Atenção!");
                builder.setMessage("A sua contagem será redefinida para a atual meta após as suas alterações, você realmente deseja continuar?");

                // Adicionar ação ao clicar no botão
                builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        confirmed[0] = true;
                        // Each step adds 500 ml with no upper bound, e.g. 2000 becomes 2500 and
                        // shows as "2.5L".
                        ml[0] = ml[0] + 500;
                        metaText.setText(String.format("%.1fL", (double) ml[0] / 1000));
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                        // The write stores the time of the change as "dd/MM/yyyy HH:mm:ss", the
                        // new goal in ml, and "valorat" as twice the goal, computed as an int and
                        // stored as a float, e.g. 2500 gives 5000.0; apply() writes in the
                        // background.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        String currentDate = sdf.format(new Date());
                        editor.putString("data", currentDate);
                        editor.putInt("meta", ml[0]);
                        editor.putFloat("valorat", (ml[0] * 2));
                        editor.apply();
                    }
                });
                builder.setNegativeButton("CANCELAR", null);
                builder.create().show();

            } else {
                // Same step and write as the confirmed branch above, without the prompt.
                ml[0] = ml[0] + 500;
                metaText.setText(String.format("%.1fL", (double) ml[0] / 1000));
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String currentDate = sdf.format(new Date());
                editor.putString("data", currentDate);
                editor.putInt("meta", ml[0]);
                editor.putFloat("valorat", (ml[0] * 2));
                editor.apply();
            }

        });

        min.setOnClickListener(view1 -> {
            if (!confirmed[0]) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("Atenção!");
                builder.setMessage("A sua contagem será redefinida para a atual meta após as suas alterações, você realmente deseja continuar?");

                builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        confirmed[0] = true;
                        // At 2000 ml or below the goal stays, but the confirmed flag is still set
                        // and the preferences are still rewritten.
                        if (ml[0] <= 2000) {
                            Toast.makeText(getActivity(), "Beba no mínimo 2L de água!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Above 2000, e.g. at 3000, one step gives 2500.
                            ml[0] = ml[0] - 500;
                            metaText.setText(String.format("%.1fL", (double) ml[0] / 1000));
                        }
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        String currentDate = sdf.format(new Date());
                        editor.putString("data", currentDate);
                        editor.putInt("meta", ml[0]);
                        editor.putFloat("valorat", (ml[0] * 2));
                        editor.apply();
                    }
                });

                builder.setNegativeButton("CANCELAR", null);
                builder.create().show();
            } else {
                // Once confirmed, the floor is 1000 ml: 1500 steps down to 1000, and at 1000 or
                // below the goal stays and the toast asks for at least 1 L. The preferences,
                // timestamp included, are rewritten on every press either way.
                if (ml[0] <= 1000) {
                    Toast.makeText(getActivity(), "Beba no mínimo 1L de água!", Toast.LENGTH_SHORT).show();
                } else {
                    ml[0] = ml[0] - 500;
                    metaText.setText(String.format("%.1fL", (double) ml[0] / 1000));
                }
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String currentDate = sdf.format(new Date());
                editor.putString("data", currentDate);
                editor.putInt("meta", ml[0]);
                editor.putFloat("valorat", (ml[0] * 2));
                editor.apply();
            }
        });

        // Close only dismisses; changes already written by plus or minus stay saved.
        close.setOnClickListener(view1 -> {
            this.dismiss();
        });

        return view;
    }
}
