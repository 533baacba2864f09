/*
 * Shows the details of one HX entry with buttons to close, delete or edit it. The entry and the
 * calling screen's list views arrive through the constructor, or, after a system recreation,
 * onCreateView rebuilds them from the activity and the "cp" key that onSaveInstanceState kept.
 * Deleting asks for confirmation, removes the entry through DATABASE, reloads all entries and
 * installs a new AdapterHRX on the RecyclerView, switching the noH text on or off. Editing opens
 * EditHRX with the same "cp" key.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.util.ArrayList;

public class DialogSeeHRX extends DialogFragment {

    /**
     * Null only after recreation through the no-argument constructor; onCreateView uses this to
     * decide whether to reload everything.
     */
    HX hx;
    Context context;
    RecyclerView v;
    TextView noH;

    public DialogSeeHRX(Context context, HX hx, RecyclerView v, TextView noH) {
        this.context = context;
        this.hx = hx;
        this.v = v;
        this.noH = noH;
    }

    /**
     * Used when the system recreates the dialog, e.g. on rotation; onCreateView then reloads the
     * entry by the key that onSaveInstanceState kept, and takes the new screen's list views.
     */
    public DialogSeeHRX() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the key is saved; the object and the views are looked up again on restore.
        outState.putString("cp", hx.getCp());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Define o DialogFragment sem título e com o tema padrão
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (hx == null) {
            context = requireActivity();
            v = requireActivity().findViewById(R.id.hrsx_rec);
            noH = requireActivity().findViewById(R.id.noH);
            // The saved "cp" string is parsed back to an int for selectComp, e.g. a saved "7"
            // reloads entry 7.
            hx = new DATABASE(context).selectComp(Integer.parseInt(savedInstanceState.getString("cp")));
        }

        // Infla o layout personalizado
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.dialog_edit_product, null);

        TextView infoText = view.findViewById(R.id.infos);
        Button exit = view.findViewById(R.id.exit);
        Button edit = view.findViewById(R.id.save_edit);
        Button del = view.findViewById(R.id.delete);

        // The total line is added only when getTot is non-null; otherwise the text goes straight
        // from the end time to the observations.
        if (hx.getTot() != null) {
            infoText.setText("Realizado no dia " + hx.getData() + " \n\nInício - " + hx.getHri() + "\n\nTérmino - " + hx.getHrf() + "\n\nTotal - " + hx.tot + "\n\n" + hx.getObs());
        } else {
            infoText.setText("Realizado no dia " + hx.getData() + " \n\nInício - " + hx.getHri() + "\n\nTérmino - " + hx.getHrf() + "\n\n" + hx.getObs());
        }
        exit.setOnClickListener(clicked -> {
            dismiss();
        });
        del.setOnClickListener(clicked -> {
            AlertDialog.Builder c = new AlertDialog.Builder(context);
            c.setTitle("Atenção");
            c.setMessage("Você realmente deseja deletar?");
            c.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DATABASE db = new DATABASE(context);
                    // This hx is still the field, because the local list named hx is declared only
                    // below, so the deleted entry is the one on screen.
                    db.delete_compromisso(hx);
                    dismiss();
                    Toast.makeText(context, "Hora extra removida!", Toast.LENGTH_SHORT).show();
                    // From here on, hx means the reloaded list, shadowing the field inside this
                    // listener.
                    ArrayList<HX> hx = db.getAllComps();
                    if (hx.isEmpty()) {
                        noH.setVisibility(View.VISIBLE);
                    } else {
                        noH.setVisibility(View.GONE);
                    }
                    AdapterHRX ad = new AdapterHRX(context, hx, v, noH);
                    // Replaces the adapter instead of updating the old one, so the list shows the
                    // rows as read after the delete.
                    v.setAdapter(ad);
                }
            });
            c.setNegativeButton("Cancelar", null);
            AlertDialog ale = c.create();
            ale.show();
        });
        edit.setOnClickListener(clicked -> {
            Intent i = new Intent(getActivity(), EditHRX.class);
            // Passes the entry's key under the same "cp" name used for saved state. This dialog
            // stays open while EditHRX runs.
            i.putExtra("cp", hx.getCp());
            Toast.makeText(context, ""+hx.getCp(), Toast.LENGTH_SHORT).show();
            startActivity(i);
        });

        // Retorna o layout personalizado
        return view;
    }
}
