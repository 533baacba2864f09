/*
 * Collects one overtime entry (HX) and saves it through DATABASE: a date, start and end times,
 * worked hours and minutes, and a note. Dates and times are chosen in picker dialogs, and each
 * result is written back as its button's text. Saving then reads those button texts rather than
 * the fields. Save, Cancel and Back each start HRSX and finish this activity.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.landato.EscalaFolga.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddHRX extends Activity {

    Button cancelar, add, setHRInicio, setHRFim, setData;
    /**
     * Hold the last picker choices; they start at 0, so each time picker first opens at 00:00.
     */
    int horaINI, minINI, horaFIM, minFIM;
    EditText obs;
    EditText totH, totM;
    /**
     * Only the date picker sets this; the saved date is read from the setData button text instead.
     */
    String date_selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hrx);

        cancelar = findViewById(R.id.cancel);
        add = findViewById(R.id.add_hx);
        setHRInicio = findViewById(R.id.hri_btn);
        setHRFim = findViewById(R.id.hrf_btn);
        setData = findViewById(R.id.data_btn);
        obs = findViewById(R.id.obsEdt);
        totH = findViewById(R.id.horasTrabalhadas);
        totM = findViewById(R.id.minTrabalhadas);

        // Until a date is picked, the button shows today in dd/MM/yyyy, and that text is what gets
        // saved.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        setData.setText(sdf.format(date));

        // Move focus to the minutes field once two hour digits are typed
        totH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if(s.toString().length() == 2){
                    totM.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setHRFim.setOnClickListener(v -> {
            // Like the start picker, this opens at the last end time chosen here, in 24-hour mode.
            TimePickerDialog mTimePicker = new TimePickerDialog(AddHRX.this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int sHour, int sMinute) {
                            horaFIM = sHour;
                            minFIM = sMinute;
                            setHRFim.setText( String.format(Locale.getDefault(), "%02d:%02d", horaFIM, minFIM));
                        }
                    }, horaFIM, minFIM, true);
            mTimePicker.setTitle("Término da hora extra");
            mTimePicker.create();
            mTimePicker.show();
        });

        setData.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            // A picked date is written in the default locale's short style, which can differ from
            // the dd/MM/yyyy text set on open; whichever is on the button is what gets saved.
            DatePickerDialog data = new DatePickerDialog(AddHRX.this, (view, year, month, dayOfMonth) -> {
                Calendar dtAtual = Calendar.getInstance();
                dtAtual.set(Calendar.YEAR, year);
                dtAtual.set(Calendar.MONTH, month);
                dtAtual.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                date_selected = DateFormat.getDateInstance(DateFormat.SHORT).format(dtAtual.getTime());
                setData.setText(date_selected);
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

            data.show();
        });

        setHRInicio.setOnClickListener(v -> {

            // Opens at the last start time picked here, or 00:00 before any pick.
            TimePickerDialog mTimePicker = new TimePickerDialog(AddHRX.this,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int sHour, int sMinute) {
                            horaINI = sHour;
                            minINI = sMinute;
                            setHRInicio.setText( String.format(Locale.getDefault(), "%02d:%02d", horaINI, minINI));
                        }
                    }, horaINI, minINI, true);
            mTimePicker.setTitle("Início da hora extra");
            mTimePicker.create();
            mTimePicker.show();
        });

        add.setOnClickListener(view -> {
            String t1, t2;
            // A time counts as chosen only once its button no longer shows "-----"; until both
            // have changed, only the warning dialog appears and nothing is saved.
            if(!setHRFim.getText().toString().equals("-----") && !setHRInicio.getText().toString().equals("-----")) {
                HX hx = new HX();

                hx.setHrf(setHRFim.getText().toString());
                hx.setHri(setHRInicio.getText().toString());
                hx.setObs(obs.getText().toString());
                hx.setData(setData.getText().toString());

                // Single digits are zero-padded, and other lengths are kept as typed: "3" and "45"
                // give "03:45", while empty hours with "5" minutes give ":05".
                if (totH.getText().toString().length() == 1) {
                    t1 = "0" + totH.getText().toString();
                }
                else{
                    t1 = totH.getText().toString();
                }

                if(totM.getText().toString().length() == 1){
                    t2 = "0" + totM.getText().toString();
                }
                else {
                    t2 = totM.getText().toString();
                }

                hx.setTot(t1 + ":" + t2);

                // The entry is written and the database closed before HRSX starts, so that screen
                // can read the new entry.
                DATABASE dataBase = new DATABASE(AddHRX.this);

                dataBase.add_compromisso(hx);
                dataBase.close();

                Intent i = new Intent(getApplicationContext(), HRSX.class);
                startActivity(i);
                // Finishing stops Back from returning to this form; the toast still shows because
                // it is tied to the app window, not this screen.
                finish();

                Toast.makeText(AddHRX.this, "Hora extra adicionada!", Toast.LENGTH_SHORT).show();
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(AddHRX.this);
                builder.setTitle("Atenção");
                builder.setMessage("Selecione o horário de início e de fim da sua hora extra!");
                builder.setPositiveButton("Ok", null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        });

        // Cancel discards the entry and returns to HRSX, as Back does.
        cancelar.setOnClickListener(view -> { Intent i = new Intent(getApplicationContext(), HRSX.class); startActivity(i); finish(); });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, and HRSX is then started again so the
        // list reloads.
        super.onBackPressed();
        finish();
        startActivity(new Intent(getApplicationContext(), HRSX.class));
    }
}
