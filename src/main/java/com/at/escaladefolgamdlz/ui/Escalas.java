/*
 * Builds a fixed list of shift schedules for display in a RecyclerView. Each schedule is a
 * ScalesMultiColor made of a title and one or more MultiColorModel items, and each item pairs the
 * result of DayOffManager.calculateDaysOff with a color resource. The list goes to
 * RecyclerViewManager. After it is shown, two delayed tasks scroll to the last row and then back
 * to the top. The help button shows a dialog that opens a Play Store page, and both the back
 * button and the system back key return to MainPage.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.util.ArrayList;

public class Escalas extends Activity {
    Button escalas, back;
    RecyclerView scales;
    LinearLayout l;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the posted scrolls run on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escalas);
        initComponents();
        // Must come after initComponents, because initScales sets the adapter on the RecyclerView
        // that initComponents looks up.
        initScales();
    }

    private void initComponents() {
        l = findViewById(R.id.l);
        scales = findViewById(R.id.scalesRv);
        escalas = findViewById(R.id.escalas);
        escalas.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(Escalas.this);
            dialog.setTitle("Não encontrou a sua escala?");
            dialog.setMessage("Clique em BAIXAR O APP para ser redirecionado a Play Store e baixar o nosso app AT Turnos Escalas Trabalho que contém todas as escalas padrões mais utilizadas no Brasil!");
            dialog.setPositiveButton("BAIXAR O APP", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // ACTION_VIEW for this URI.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.at.atescalastrabalho&hl=pt_BR"));
                    startActivity(i);
                }
            });
            dialog.setNegativeButton("SAIR", null);
            dialog.create().show();
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(v -> {
            // Finishing before starting MainPage takes this screen off the back stack, so back
            // from MainPage does not return here.
            finish();
            Intent i = new Intent(getApplicationContext(), MainPage.class);
            startActivity(i);
        });
    }

    private void initScales() {
        // Every item added below is a ScalesMultiColor, and list order is the order handed to the
        // adapter.
        ArrayList<Object> scales_list = new ArrayList<>();
        ArrayList<MultiColorModel> scalesModels = new ArrayList<>();
        // The combined entry repeats the four single-color calls below with the same arguments and
        // colors, so a changed start date must be edited in both places.
        scalesModels.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "31/08/2024"),  R.color.green1));
        scalesModels.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "02/09/2024"), R.color.blue_br));
        scalesModels.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "04/09/2024"), R.color.yellow1));
        scalesModels.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "06/09/2024"), R.color.red));
        scales_list.add(new ScalesMultiColor("6X2 - Todas as Cores", scalesModels));


        ArrayList<MultiColorModel> scalesModels1 = new ArrayList<>();
        scalesModels1.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "04/09/2024"), R.color.yellow1));
        scales_list.add(new ScalesMultiColor("6X2 - Amarelo", scalesModels1));

        ArrayList<MultiColorModel> scalesModels2 = new ArrayList<>();
        scalesModels2.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "02/09/2024"), R.color.blue_br));
        scales_list.add(new ScalesMultiColor("6X2 - Azul", scalesModels2));

        ArrayList<MultiColorModel> scalesModels3 = new ArrayList<>();
        scalesModels3.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "06/09/2024"), R.color.red));
        scales_list.add(new ScalesMultiColor("6X2 - Vermelho", scalesModels3));

        ArrayList<MultiColorModel> scalesModels4 = new ArrayList<>();
        scalesModels4.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "31/08/2024"),  R.color.green1));
        scales_list.add(new ScalesMultiColor("6X2 - Verde", scalesModels4));

        ArrayList<MultiColorModel> scalesModels5 = new ArrayList<>();
        // Each 6X1 entry merges two calculateDaysOff calls with different second arguments under
        // the same color resource.
        scalesModels5.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "07/09/2024"), R.color.blue_br));
        scalesModels5.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "08/09/2024"), R.color.blue_br));
        scales_list.add(new ScalesMultiColor("6X1 - Laranja 3° Turno", scalesModels5));

        ArrayList<MultiColorModel> scalesModels6 = new ArrayList<>();
        scalesModels6.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "01/09/2024"), R.color.blue_br));
        scalesModels6.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "14/09/2024"), R.color.blue_br));
        scales_list.add(new ScalesMultiColor("6X1 - Laranja 1° e 2° Turno", scalesModels6));

        ArrayList<MultiColorModel> scalesModels7 = new ArrayList<>();
        scalesModels7.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "07/09/2024"), R.color.blue_br));
        scalesModels7.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "01/09/2024"), R.color.blue_br));
        scales_list.add(new ScalesMultiColor("6X1 - Branco 3° Turno", scalesModels7));

        ArrayList<MultiColorModel> scalesModels8 = new ArrayList<>();
        scalesModels8.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "01/09/2024"), R.color.blue_br));
        scalesModels8.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "07/09/2024"), R.color.blue_br));
        scales_list.add(new ScalesMultiColor("6X1 - Branco 1° e 2° Turno", scalesModels8));

        RecyclerViewManager adapter = new RecyclerViewManager(scales_list, this);
        scales.setLayoutManager(new LinearLayoutManager(this));
        scales.setAdapter(adapter);

        // Delay de 0.5 segundos para descer
        handler.postDelayed(() -> {
            // The item count is read when the task runs, half a second after posting, not when it
            // is posted.
            int itemCount = adapter.getItemCount();
            if (itemCount > 0) {
                scales.smoothScrollToPosition(itemCount - 1);
            }
        }, 500);

        // Delay de 2 segundos para o RecyclerView subir automaticamente
        handler.postDelayed(this::scrollToTop, 2000);
    }

    private void scrollToTop() {
        // Movimento na direção oposta (para cima)
        scales.smoothScrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; MainPage is then started as a fresh screen.
        super.onBackPressed();
        finish();
        Intent i = new Intent(getApplicationContext(), MainPage.class);
        startActivity(i);
    }
}
