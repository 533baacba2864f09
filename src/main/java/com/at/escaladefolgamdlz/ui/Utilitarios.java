/*
 * Menu screen whose three buttons open HRSX, DataComemorativas or MainPage. initComponents must
 * run before setButtonListeners, which uses the buttons it finds.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.landato.EscalaFolga.R;

public class Utilitarios extends Activity {
    Button add_hrx;
    Button back;
    Button dc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilitarios);

        initComponents();
        setButtonListeners();
    }

    private void initComponents() {
        add_hrx = findViewById(R.id.add_hrx);
        back = findViewById(R.id.voltar);
        dc = findViewById(R.id.datCom);
    }

    /**
     * Method references keep each button's target in its own method. The button "voltar" is held
     * in the field back.
     */
    private void setButtonListeners() {
        add_hrx.setOnClickListener(this::openHRSX);
        dc.setOnClickListener(this::openDataComemorativas);
        back.setOnClickListener(this::openMenuInicial);
    }

    private void openHRSX(View view) {
        startActivity(new Intent(getApplicationContext(), HRSX.class));
    }

    private void openDataComemorativas(View view) {
        startActivity(new Intent(getApplicationContext(), DataComemorativas.class));
    }

    /**
     * Unlike onBackPressed, this opens MainPage without finishing this screen, so it remains below
     * MainPage.
     */
    private void openMenuInicial(View view) {
        startActivity(new Intent(getApplicationContext(), MainPage.class));
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        startActivity(new Intent(getApplicationContext(),MainPage.class));
    }
}
