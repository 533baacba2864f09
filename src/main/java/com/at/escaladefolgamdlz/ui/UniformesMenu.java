/*
 * Lets the user pick which uniform screen comes first and opens the uniform table or today's
 * uniform dialog. The choice is kept in the "INFO_USER" preferences under "uni_initial_screen" as
 * "cwb", "vsa" or "ambos". onCreate finds the views, then checkUni ticks the saved option, and
 * only then is the group listener attached. Both the back button and the system back gesture close
 * this screen and open MainPage.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.landato.EscalaFolga.R;

public class UniformesMenu extends AppCompatActivity {

    RadioButton ambos;
    RadioButton cwb;
    RadioButton vsa;
    RadioGroup rg;
    AppCompatButton voltar;
    AppCompatButton hoje;
    AppCompatButton menu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_uniformes_menu);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        cwb = findViewById(R.id.radioCWB);
        vsa = findViewById(R.id.radioVSA);
        ambos = findViewById(R.id.radioAMBOS);

        menu = findViewById(R.id.uniformes_tabela);
        rg = findViewById(R.id.rg);

        voltar = findViewById(R.id.voltar);
        hoje = findViewById(R.id.uniformes_hj);

        // Runs before the listener below is attached, so ticking the saved option here writes
        // nothing back to the preferences.
        checkUni();

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optionID) {
                // Each tick replaces the stored value with the option's tag. An id that matches
                // none of the three options leaves the preferences as they were.
                SharedPreferences.Editor e = getSharedPreferences("INFO_USER", MODE_PRIVATE).edit();

                if (optionID == R.id.radioCWB) {
                    e.putString("uni_initial_screen", "cwb");
                    e.apply();
                } else if (optionID == R.id.radioVSA) {
                    e.putString("uni_initial_screen", "vsa");
                    e.apply();
                } else if (optionID == R.id.radioAMBOS) {
                    e.putString("uni_initial_screen", "ambos");
                    e.apply();
                }
            }
        });


        menu.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(),TabelaUniformeCWB.class));
        });
        hoje.setOnClickListener(view ->{
           DialogUniformeHj d = new DialogUniformeHj();
           d.show(getSupportFragmentManager(), "myDialog");
        });

        // Finishes this screen before opening MainPage, so it does not stay on the back stack.
        voltar.setOnClickListener(view -> {
            finish();
            startActivity(new Intent(getApplicationContext(),MainPage.class));
        });
    }

    /**
     * An empty or unknown value, as on first use, ticks "ambos". Nothing is saved until the user
     * changes the choice.
     */
    private void checkUni() {
        String u = getSharedPreferences("INFO_USER", MODE_PRIVATE).getString("uni_initial_screen", "");
        switch (u) {
            case "cwb":
                cwb.setChecked(true);
                break;
            case "vsa":
                vsa.setChecked(true);
                break;
            default:
                ambos.setChecked(true);
                break;
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        startActivity(new Intent(getApplicationContext(),MainPage.class));
    }
}
