/*
 * Shows a small picker of six colour buttons plus a close button. A tap on a colour closes the
 * dialog, stores that colour's name under "COLOR" in the "INFO_USER" preferences, and then reports
 * the same name to the hosting activity. The host must implement DialogListener, and onAttach
 * checks this with a cast, so the callback target is fixed before any view is built. onStart sizes
 * the window to its content each time the dialog becomes visible.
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
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

public class DialogCOLORS extends DialogFragment {

    /**
     * Set in onAttach from the host context. The click handlers call it without a null check, so
     * they rely on onAttach having run first.
     */
    private DialogListener listener;

    @Override
    public void onStart() {
        super.onStart();

        if(getDialog() != null){
            // Resizes the window to wrap the inflated layout instead of the default dialog width.
            // This is done in onStart because the dialog's window exists by then.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Rethrows with a message naming the host, so a missing interface fails when the fragment
        // attaches rather than at the first colour tap.
        try {
            listener = (DialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement DialogListener");
        }
    }

    /**
     * Callback for the host. The string passed is the same Portuguese colour name that was written
     * to preferences, e.g. "Azul".
     */
    public interface DialogListener {
        void onDialogButtonClicked(String color);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Infla o layout personalizado
        LayoutInflater li = LayoutInflater.from(getContext());
        // Inflated with a null parent, so no container applies layout params to the root of
        // dialog_colors.
        View view = li.inflate(R.layout.dialog_colors, null);

        Button azul = view.findViewById(R.id.azul);
        Button amarelo = view.findViewById(R.id.amarelo);
        Button verde = view.findViewById(R.id.verde);
        Button rosa = view.findViewById(R.id.rosa);
        Button roxo = view.findViewById(R.id.roxo);
        Button vermelho = view.findViewById(R.id.vermelho);
        ImageButton close = view.findViewById(R.id.close);
        // Close only dismisses; neither the preferences nor the listener are touched.
        close.setOnClickListener(v -> {
            dismiss();
        });
        // Every colour handler follows the same order: dismiss, write "COLOR" with apply, then
        // notify the listener. Because apply updates the in-memory preferences at once, a listener
        // that reads "INFO_USER" already sees the new value.
        azul.setOnClickListener(v -> {
            dismiss();
            SharedPreferences infos_user = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("COLOR","Azul");
            e.apply();
            listener.onDialogButtonClicked("Azul");
        });
        amarelo.setOnClickListener(v -> {
            dismiss();
            SharedPreferences infos_user = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("COLOR","Amarelo");
            e.apply();
            listener.onDialogButtonClicked("Amarelo");
        });
        rosa.setOnClickListener(v -> {
            dismiss();
            SharedPreferences infos_user = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("COLOR","Rosa");
            e.apply();
            listener.onDialogButtonClicked("Rosa");
        });
        roxo.setOnClickListener(v -> {
            dismiss();
            SharedPreferences infos_user = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("COLOR","Roxo");
            e.apply();
            listener.onDialogButtonClicked("Roxo");
        });
        verde.setOnClickListener(v -> {
            dismiss();
            SharedPreferences infos_user = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("COLOR","Verde");
            e.apply();
            listener.onDialogButtonClicked("Verde");
        });
        vermelho.setOnClickListener(v -> {
            dismiss();
            SharedPreferences infos_user = getContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE);
            SharedPreferences.Editor e=infos_user.edit();
            e.putString("COLOR","Vermelho");
            e.apply();
            listener.onDialogButtonClicked("Vermelho");
        });

        // Retorna o layout personalizado
        return view;
    }

    /**
     * Leaves window creation to DialogFragment; the content comes from onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
