/*
 * Lists the stored overtime entries sorted by date and offers buttons to add a new entry or open
 * Utilitarios. The sort direction is a boolean under "reverse" in the "REVERSE" preferences file,
 * where false means ascending. The radio buttons show the stored order on start, and each later
 * change saves the new order and rebuilds the list. getHxs reads every entry from DATABASE, sorts
 * a copy and sets a new AdapterHRX.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Comparator;

public class HRSX extends AppCompatActivity {

    RadioGroup rdg;
    RadioButton c, d;
    FloatingActionButton add;
    RecyclerView rv;
    ImageButton ttl;
    TextView noH, warn;
    CheckBox crescente, decrescente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrsx);
        initComponents();
        // The radio is checked before the change listener is attached, so this first setChecked
        // does not fire the listener, which would otherwise save the preference again and load the
        // list an extra time.
        setupSharedPreferences();
        setRadioGroupListener();
        setButtonListeners();
        // Missing key defaults to false, ascending, matching the radio chosen in
        // setupSharedPreferences.
        SharedPreferences sp = getSharedPreferences("REVERSE", Context.MODE_PRIVATE);
        boolean order = sp.getBoolean("reverse", false);
        getHxs(order);
    }

    private void initComponents() {
        rdg = findViewById(R.id.rdg);
        add = findViewById(R.id.add);
        warn = findViewById(R.id.warn);
        ttl = findViewById(R.id.ttl);
        rv = findViewById(R.id.hrsx_rec);
        noH = findViewById(R.id.noH);
        c = findViewById(R.id.crescente);
        d = findViewById(R.id.decrescente);
    }

    private void setupSharedPreferences() {
        SharedPreferences sp = getSharedPreferences("REVERSE", Context.MODE_PRIVATE);
        boolean order = sp.getBoolean("reverse", false);

        if (order) {
            d.setChecked(true);
        } else {
            c.setChecked(true);
        }
    }

    private void setRadioGroupListener() {
        rdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Saves the chosen sort order
                SharedPreferences sp = getSharedPreferences("REVERSE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();

                if (checkedId == R.id.crescente) {
                    // Selected radio: ascending order
                    editor.putBoolean("reverse", false);
                    editor.apply();
                    getHxs(false);
                } else if (checkedId == R.id.decrescente) {
                    // Selected radio: descending order
                    editor.putBoolean("reverse", true);
                    editor.apply();
                    getHxs(true);
                }
            }
        });
    }

    private void setButtonListeners() {
        add.setOnClickListener(this::openAddHRX);
        ttl.setOnClickListener(this::openUtilitarios);
    }

    private void openAddHRX(View v) {
        Intent i = new Intent(getApplicationContext(), AddHRX.class);
        startActivity(i);
        // Finishing removes this list from the back stack while the add screen is open.
        finish();
    }

    private void openUtilitarios(View v) {
        Intent i = new Intent(getApplicationContext(), Utilitarios.class);
        startActivity(i);
        finish();
    }

    /**
     * Sorts by the data text in String order, compared character by character, and reverses that
     * for descending. noH is shown only when the database has no entries, and each call replaces
     * the adapter, so the whole list is rebuilt.
     */
    private void getHxs(Boolean reverse) {
        DATABASE db = new DATABASE(this);
        ArrayList<HX> comp = db.getAllComps();
        noH.setVisibility(comp.isEmpty() ? View.VISIBLE : View.GONE);
        ArrayList<HX> hx = new ArrayList<>(comp);
        if (reverse) {
            hx.sort(Comparator.comparing(HX::getData).reversed());
        } else {
            hx.sort(Comparator.comparing(HX::getData));
        }
        rv.setAdapter(new AdapterHRX(this, hx, rv, noH));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and Utilitarios is then started.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), Utilitarios.class);

        startActivity(i);
    }
}
