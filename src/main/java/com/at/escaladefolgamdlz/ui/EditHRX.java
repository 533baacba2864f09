/*
 * Loads one overtime entry by the numeric id in the "cp" intent extra, fills the form with its
 * date, start, end, total and note, and lets the user change the date and times through picker
 * dialogs. The picker callbacks store the chosen hour and minute in fields, which the next opening
 * of the same picker starts from, and write the formatted text onto the buttons. Saving reads the
 * button and field texts back into the same HX object and writes it with
 * DATABASE.update_compromisso. Save and cancel both start a new HRSX list screen and finish this
 * one.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.landato.EscalaFolga.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EditHRX extends AppCompatActivity {

    Button cancelar, add, setHRInicio, setHRFim, setData;
    EditText obs, totH, totM;
    /**
     * Set only by the date picker callback; saving reads the date button's text instead.
     */
    String date_selected;
    /**
     * All four start at 0 and change only when a time is picked here, so the first opening of each
     * picker shows 00:00 rather than the stored time, and later openings resume from the last
     * pick.
     */
    int horaINI, minINI, horaFIM, minFIM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_hrx);
        cancelar = findViewById(R.id.cancel);
        add = findViewById(R.id.add_hx);
        setHRInicio = findViewById(R.id.hri_btn);
        setHRFim = findViewById(R.id.hrf_btn);
        setData = findViewById(R.id.data_btn);
        obs = findViewById(R.id.obsEdt);
        totH = findViewById(R.id.horasTrabalhadas);
        totM = findViewById(R.id.minTrabalhadas);
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a whole
        // number, so every caller must pass the id as digit text.
        String cp = getIntent().getStringExtra("cp");
        DATABASE db = new DATABASE(this);
        HX c = db.selectComp(Integer.parseInt(cp));
        // The entry may have been deleted meanwhile, from another list screen.
        if (c == null) {
            finish();
            return;
        }
        setData.setText(c.getData());
        setHRFim.setText(c.hrf);
        setHRInicio.setText(c.hri);
        obs.setText(c.getObs());
        // tot is read as "HH:MM", split at the colon. For example, "01:30" gives hours "01" and
        // minutes "30", and a total saved with empty fields, ":", gives two empty fields.
        String tot = c.getTot();
        // When tot is null, the hour and minute fields keep their layout defaults.
        if(c.getTot() != null) {
            String hr = tot.substring(0, tot.indexOf(':'));
            String min = tot.substring(tot.indexOf(':') + 1);
            totH.setText(hr);
            totM.setText(min);
        }

        setHRFim.setOnClickListener(v -> {
            TimePickerDialog mTimePicker;
            // The chosen hour and minute are zero-padded in 24-hour form, for example 9 and 5
            // become "09:05"; save stores this text, not the ints.
            mTimePicker = new TimePickerDialog(EditHRX.this, (timePicker, selectedHour, selectedMinute) -> {
                horaFIM = selectedHour;
                minFIM = selectedMinute;
                setHRFim.setText(String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute));
            },  horaFIM, minFIM, true);
            mTimePicker.setTitle("Término da hora extra");
            mTimePicker.create();
            mTimePicker.show();
        });

        setData.setOnClickListener(v -> {
            // The picker opens on today's date, not on the entry's stored date.
            final Calendar calendar = Calendar.getInstance();

            DatePickerDialog datePickerDialog = new DatePickerDialog(EditHRX.this, (view, year, monthOfYear, dayOfMonth) -> {
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.set(Calendar.YEAR, year);
                selectedCalendar.set(Calendar.MONTH, monthOfYear);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // SHORT uses the device's default locale, so the saved date text follows the
                // phone's language settings.
                date_selected = DateFormat.getDateInstance(DateFormat.SHORT).format(selectedCalendar.getTime());
                setData.setText(date_selected);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.show();
        });

        setHRInicio.setOnClickListener(v -> {
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(EditHRX.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    horaINI = selectedHour;
                    minINI = selectedMinute;
                    setHRInicio.setText(String.format(Locale.getDefault(), "%02d:%02d", selectedHour, selectedMinute));
                }
            }, horaINI, minINI, true);
            mTimePicker.setTitle("Início da hora extra");
            mTimePicker.create();
            mTimePicker.show();
        });

        add.setOnClickListener(v -> {
            // "-----" is the placeholder text on the time buttons; saving goes ahead only when
            // neither button still shows it.
            if(!"-----".equals(setHRFim.getText().toString()) && !"-----".equals(setHRInicio.getText().toString())){
                c.setData(setData.getText().toString());
                c.setObs(obs.getText().toString());
                c.setHrf(setHRFim.getText().toString());
                c.setHri(setHRInicio.getText().toString());
                // Single-character values get a leading zero: "5" gives "05", while "" and "123"
                // pass unchanged, so hours "5" and empty minutes save as "05:".
                String ht = totH.getText().toString().length() == 1 ? "0" + totH.getText().toString() : totH.getText().toString();
                String mt = totM.getText().toString().length() == 1 ? "0" + totM.getText().toString() : totM.getText().toString();
                c.setTot(ht + ":" + mt);
                // The HX updated here is the object loaded above, so its id is the one that was
                // read.
                db.update_compromisso(c);
                Intent i = new Intent(getApplicationContext(), HRSX.class);
                startActivity(i);
                finish();
                Toast.makeText(EditHRX.this, "Hora extra editada!", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(EditHRX.this);
                dialog.setTitle("Atenção");
                dialog.setMessage("Selecione o horário de início e de fim da sua hora extra!");
                dialog.setPositiveButton("Ok", null);
                dialog.create().show();
            }
        });

        cancelar.setOnClickListener(v -> {
            // Nothing is written here; edits are dropped and the list screen is started again.
            Intent i = new Intent(getApplicationContext(), HRSX.class);

            startActivity(i);
            finish();
        });
    }
}
