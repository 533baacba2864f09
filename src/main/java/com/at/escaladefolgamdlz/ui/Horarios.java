/*
 * Shows a fixed list of work shifts in a spinner and, when a shift is picked, writes its entry
 * tolerance, shift hours and exit tolerance into a text view. onCreate loads the layout, pads the
 * root for the system bars, fills the spinner from a hard-coded list and attaches a listener whose
 * switch matches the chosen label. Both the on-screen back button and the system back action close
 * this screen and start MainPage.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.landato.EscalaFolga.R;

import java.util.Arrays;
import java.util.List;

public class Horarios extends AppCompatActivity {
/**
 * The three view fields are set in onCreate after setContentView and are null before then.
 */
Spinner horarios;
TextView infos;
Button voltar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_horarios);
        // Pads the root view by the system bar sizes so content is not drawn under the status or
        // navigation bars when edge-to-edge is on, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // findViewById only finds these views because setContentView ran first.
        voltar = findViewById(R.id.voltar);
        horarios = findViewById(R.id.spinner_horarios);
        infos = findViewById(R.id.infos);

        voltar.setOnClickListener(v -> {
            // Handle back button click
            finish(); // Close this activity
            // finish() does not stop the lambda, so MainPage is still started after this screen is
            // marked to close.
            Intent intent = new Intent(getApplicationContext(), MainPage.class);
            startActivity(intent); // Start the main page activity
        });

        // Create a list of shifts
        List<String> listahorario = Arrays.asList("ADM", "ADM 1", "ADM 2", "ADM 3", "ADM 4", "1° Turno",
        "2° Turno Estudante", "3° Turno", "3° Turno Estudante", "3° Turno Estudante 1");

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listahorario);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        horarios.setAdapter(adapter);
        // A spinner reports its initial selection once laid out, so the details for "ADM"
        // (position 0) appear without any tap.
        horarios.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label comes straight from listahorario, and the switch compares with equals,
                // so each case must match a list entry exactly, including the degree sign and
                // spaces; a label with no case leaves infos unchanged.
                String selectedHorario = parent.getItemAtPosition(position).toString();
                switch (selectedHorario) {
                    case "ADM":
                        // Each shift's tolerances sit 9 minutes outside its hours: here 07:00
                        // gives entry 06:51 and 16:33 gives exit 16:42, and the other cases follow
                        // the same offset.
                        infos.setText("Turno - ADM" + "\n" + "Tolerância de Entrada - 06:51" + "\n" + "Horário do turno - 07:00 às 16:33" + "\n" + "Tolerância de Saída - 16:42");
                        break;
                    case "ADM 1":
                        infos.setText("Turno - ADM 1" + "\n" + "Tolerância de Entrada - 07:18" + "\n" + "Horário do turno - 07:27 às 17:00" + "\n" + "Tolerância de Saída - 17:09");
                        break;
                    case "ADM 2":
                        infos.setText("Turno - ADM 2" + "\n" + "Tolerância de Entrada - 07:51" + "\n" + "Horário do turno - 08:00 às 17:33" + "\n" + "Tolerância de Saída - 17:42");
                        break;
                    case "ADM 3":
                        infos.setText("Turno - ADM 3" + "\n" + "Tolerância de Entrada - 08:51" + "\n" + "Horário do turno - 09:00 às 18:33" + "\n" + "Tolerância de Saída - 18:42");
                        break;
                    case "ADM 4":
                        infos.setText("Turno - ADM 4" + "\n" + "Tolerância de Entrada - 09:51" + "\n" + "Horário do turno - 10:00 às 19:33" + "\n" + "Tolerância de Saída - 19:42");
                        break;
                    case "1° Turno":
                        infos.setText("Turno - 1°Turno" + "\n" + "Tolerância de Entrada - 05:41" + "\n" + "Horário do turno - 05:50 às 14:35" + "\n" + "Tolerância de Saída - 14:44");
                        break;
                    case "2° Turno Estudante":
                        infos.setText("Turno - 2° Turno Estudante" + "\n" + "Tolerância de Entrada - 13:54" + "\n" + "Horário do turno - 14:03 às 22:42" + "\n" + "Tolerância de Saída - 22:51");
                        break;
                    case "3° Turno":
                        // This and the two student night shifts start before midnight and end the
                        // next morning, so the end time is on the following day.
                        infos.setText("Turno - 3° Turno" + "\n" + "Tolerância de Entrada - 22:08" + "\n" + "Horário do turno - 22:17 às 06:13" + "\n" + "Tolerância de Saída - 06:22");
                        break;
                    case "3° Turno Estudante":
                        infos.setText("Turno - 3° Turno Estudante" + "\n" + "Tolerância de Entrada - 22:51" + "\n" + "Horário do turno - 23:00 às 07:04" + "\n" + "Tolerância de Saída - 07:13");
                        break;
                    case "3° Turno Estudante 1":
                        infos.setText("Turno - 3° Turno Estudante 1" + "\n" + "Tolerância de Entrada - 23:06" + "\n" + "Horário do turno - 23:15 às 07:19" + "\n" + "Tolerância de Saída - 07:28");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The default back handling closes this screen before MainPage is started, matching the
        // back button's order.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MainPage.class);
        startActivity(intent);
    }
}
