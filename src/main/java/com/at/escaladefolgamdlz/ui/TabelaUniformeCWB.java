package com.at.escaladefolgamdlz.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landato.EscalaFolga.R;

/**
 * Shows the CWB uniform colour of each weekday as a table, the same colours DialogUniformeHj
 * gives CWB for today.
 */
public class TabelaUniformeCWB extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabela_uniforme_cwb);
    }
}
