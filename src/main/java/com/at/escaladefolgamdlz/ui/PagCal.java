/*
 * Shows the calendar for the work scale the user picked, colouring its days off, and wires the
 * page's buttons to other screens, sharing, Play Store rating and WhatsApp support. Two keys in
 * the "INFO_USER" preferences drive it: "COLOR_SCALE", written by the scale list adapter, chooses
 * which day-off models initScales hands to the calendar, and "dark mode", flipped by the theme
 * button, chooses lightTheme or darkTheme. onCreate must bind the views in initComponents before
 * any theme or scale call touches them. The calendar reports each shown month through
 * onMonthYearChanged, which toggles the holiday text, and the colour dialog reports back through
 * onDialogButtonClicked.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.landato.EscalaFolga.R;

import java.util.ArrayList;

/**
 * Implements both callbacks so the calendar and the colour dialog can call back into this
 * activity; the calendar side is registered in initComponents.
 */
public class PagCal extends AppCompatActivity implements CalendarView.OnMonthYearChangeListener, DialogCOLORS.DialogListener {
    /**
     * All view fields stay null until initComponents binds them.
     */
    Button mudar, menu;
    ImageButton change_theme;
    TextView feriadosTxt, scale;
    ScrollView ll;
    CalendarView calendarView;
    ImageButton bug, tools, feriados, share, favorite, paint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pag_cal);

        // Must run first, since the scale and theme calls below read these view fields.
        initComponents();

        // An empty or unrecognised COLOR_SCALE matches no case in initScales and leaves the
        // calendar without day-off models.
        initScales();

        calendarView.setCalendarOff(true);


        // The default of false means a first launch, with no stored flag, gets the light theme.
        SharedPreferences preferences = getSharedPreferences("INFO_USER",MODE_PRIVATE);
        if (preferences.getBoolean("dark mode",false)){
            darkTheme();
        } else lightTheme();

        // The navigation buttons start other screens without finishing this one.
        mudar.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), Escalas.class));
        });
        menu.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainPage.class));
        });
        tools.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(),Utilitarios.class));
        });
        feriados.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), DataComemorativas.class));
        });
        // The chosen colour comes back through onDialogButtonClicked.
        paint.setOnClickListener(view -> new DialogCOLORS().show(getSupportFragmentManager(), "colors"));
        // Asks for confirmation before leaving the app; "Não" has a null listener, so it only
        // dismisses the dialog.
        bug.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Atenção");
            builder.setMessage("Você será redirecionado para o aplicativo Whatsapp para reportar o problema e obter suporte, você deseja continuar?");
            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String phoneNumber = "5511999990000";
                    // The text ends with a newline so the user writes the problem below the
                    // prefilled header.
                    String message = "AT Escalas de Folga 6x1 e 6x2 CWB\n\nOlá, estou utilizando o app e encontrei o seguinte problema:\n";
                    sendWhatsAppMessage(phoneNumber, message);
                }
            });
            builder.setNegativeButton("Não",null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
        share.setOnClickListener(view -> {
            // A plain-text ACTION_SEND wrapped in createChooser, so the system app picker is shown
            // on every tap.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Baixe já AT Turnos Escalas Trabalho na Play Store!");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Ola! Este aplicativo GRÁTIS tem as escalas de folga da nossa empresa! Clique no link abaixo e instale pela Play Store agora!\n" +
                    "https://play.google.com/store/apps/details?id=com.landato.EscalaFolga");
            startActivity(Intent.createChooser(sendIntent,"Compartilhar usando..."));
        });
        favorite.setOnClickListener(view -> {
            // Three exits: the positive button opens the store listing, and the negative and
            // neutral buttons both open WhatsApp with messages that differ only in their last
            // line.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("O seu feedback importa!");
            builder.setMessage("Queremos que você tenha a melhor experiência possível no nosso aplicativo. " +
                    "Caso tenha encontrado algum problema ou tenha alguma dúvida nos comunique clicando no boão abaixo " +
                    "para que nós possamos corrigir o problema ou te ajudar caso necessário.\n");

            // Adicionando os botões
            builder.setPositiveButton("SEGUIR PARA AVALIAÇÃO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openPlayStore();
                }
            });

            builder.setNegativeButton("PRECISO DE AJUDA", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String phoneNumber = "5511999990000";
                    String message = "AT Escalas de Folga 6x1 e 6x2 CWB\n\nOlá, estou utilizando o app e preciso de suporte:\n";
                    sendWhatsAppMessage(phoneNumber, message);
                }
            });

            builder.setNeutralButton("ENCONTREI UM PROBLEMA", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String phoneNumber = "5511999990000";
                    String message = "AT Escalas de Folga 6x1 e 6x2 CWB\n\nOlá, estou utilizando o app e encontrei o seguinte problema:\n";
                    sendWhatsAppMessage(phoneNumber, message);
                }
            });

            // Criando e exibindo o AlertDialog
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        change_theme.setOnClickListener(view -> {
            // Reads the current flag, stores its opposite and repaints; apply() writes to disk
            // asynchronously but updates the in-memory value at once, so a quick second tap
            // already sees the new value.
            if (getSharedPreferences("INFO_USER", MODE_PRIVATE).getBoolean("dark mode",false)){
                SharedPreferences.Editor editor = getSharedPreferences("INFO_USER", MODE_PRIVATE).edit();
                editor.putBoolean("dark mode",false);
                editor.apply();
                lightTheme();
            } else {
                SharedPreferences.Editor editor = getSharedPreferences("INFO_USER", MODE_PRIVATE).edit();
                editor.putBoolean("dark mode",true);
                editor.apply();
                darkTheme();
            }
        });

    }

    /**
     * Called after DialogCOLORS stored the colour under COLOR. Rebuilds the grid, whose
     * single-colour adapter reads COLOR on every bind.
     */
    @Override
    public void onDialogButtonClicked(String color) {
        calendarView.updateCalendar();
    }

    @Override
    public void onMonthYearChanged(String monthYear) {

        checkFeriados(monthYear);

    }

    /**
     * Matches exact "MM/yyyy" strings with zero-padded months, e.g. "01/2025" but not "1/2025".
     * Only 10/2024 to 12/2024 show a holiday list; every other month hides it.
     */
    private void checkFeriados(String monthYear) {
        // Only the first three branches show text; every later branch and the final else hide it,
        // so the earlier month's text never stays on screen after navigating away.
        if (monthYear.equals("10/2024")) {
            feriadosTxt.setVisibility(View.VISIBLE);
            feriadosTxt.setText("12/10 - Nossa Senhora Aparecida");
        } else if (monthYear.equals("11/2024")) {
            feriadosTxt.setVisibility(View.VISIBLE);
            feriadosTxt.setText("02/11 - Finados\n" +
                    "15/11 - Proclamação da República");
        } else  if (monthYear.equals("12/2024")) {
            feriadosTxt.setVisibility(View.VISIBLE);
            feriadosTxt.setText("25/12 - Natal\n");
        } else  if (monthYear.equals("01/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("02/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("03/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("04/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("05/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("06/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("07/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("08/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("09/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("10/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("11/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        }else  if (monthYear.equals("12/2025")) {
            feriadosTxt.setVisibility(View.GONE);
        } else {
            feriadosTxt.setVisibility(View.GONE);
        }
    }

    private void sendWhatsAppMessage(String phoneNumber, String message) {
        // Uri.encode percent-encodes the message so newlines and accented letters survive in the
        // text parameter, e.g. "\n" becomes "%0A"; the phone number is appended unencoded, so it
        // must contain only digits.
        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + Uri.encode(message);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Paints black text and white background, and shows the dark-mode icon so the button offers
     * the other mode; darkTheme mirrors every step with the colours swapped.
     */
    private void lightTheme() {
        // Clears the background before setting the new icon drawable.
        change_theme.setBackgroundResource(0);
        change_theme.setBackgroundResource(R.drawable.baseline_dark_mode_24);
        feriadosTxt.setTextColor(getColor(R.color.black));
        scale.setTextColor(getColor(R.color.black));
        ll.setBackgroundColor(getResources().getColor(R.color.white));
        menu.setBackgroundTintList(getResources().getColorStateList(R.color.black));
        mudar.setBackgroundTintList(getResources().getColorStateList(R.color.black));
        menu.setTextColor(getColor(R.color.white));
        mudar.setTextColor(getColor(R.color.white));
        calendarView.setLightTheme();
        // The scale models are rebuilt only on API 26 and above, after the calendar's own theme
        // call; on older versions the models set during onCreate remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initScales();
        }
    }

    /**
     * Mirror of lightTheme: white text, black background and the light-mode icon.
     */
    private void darkTheme() {
        change_theme.setBackgroundResource(0);
        feriadosTxt.setTextColor(getColor(R.color.white));
        change_theme.setBackgroundResource(R.drawable.baseline_light_mode_24);
        scale.setTextColor(getColor(R.color.white));
        ll.setBackgroundColor(getResources().getColor(R.color.black));
        menu.setBackgroundTintList(getResources().getColorStateList(R.color.white));
        mudar.setBackgroundTintList(getResources().getColorStateList(R.color.white));
        menu.setTextColor(getColor(R.color.black));
        mudar.setTextColor(getColor(R.color.black));
        // Calendar theme is applied before initScales reloads the day-off models.
        calendarView.setDarkTheme();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initScales();
        }
    }

    /**
     * Binds every view field and prepares the calendar; feriadosTxt is bound before the listener
     * is registered, so a month callback fired during initialisation can already update it.
     */
    private void initComponents() {
        mudar = findViewById(R.id.mudar_escala);
        feriadosTxt = findViewById(R.id.feriadosTxt);
        change_theme = findViewById(R.id.change_theme);
        scale = findViewById(R.id.selected_scale);
        SharedPreferences preferences = getSharedPreferences("INFO_USER",MODE_PRIVATE);
        // Shows the stored scale label, or an empty text when none has been chosen yet.
        scale.setText(preferences.getString("COLOR_SCALE",""));
        menu = findViewById(R.id.menu);
        bug = findViewById(R.id.bug);
        tools = findViewById(R.id.tools);
        feriados = findViewById(R.id.feriados);
        ll = findViewById(R.id.ll);
        share = findViewById(R.id.share);
        favorite = findViewById(R.id.fav);
        paint = findViewById(R.id.paint);
        calendarView = findViewById(R.id.calendar_view_a);
        // Registered before initializeCalendar so any month change reported while the calendar
        // initialises reaches onMonthYearChanged.
        calendarView.setOnMonthYearChangeListener(this);
        calendarView.initializeCalendar();
        // Runs after initializeCalendar so the day-off models go onto a calendar that is already
        // set up.
        initScales();
    }

    private void openPlayStore() {
        String packageName = "com.landato.EscalaFolga";
        // The hl=pt_BR parameter asks for the listing in Brazilian Portuguese; an ACTION_VIEW on
        // an https URL lets the system pick the store app or a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ packageName + "&hl=pt_BR"));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back always lands on MainPage: this activity finishes and a fresh MainPage is started,
        // whatever screen opened it.
        super.onBackPressed();
        finish();
        startActivity(new Intent(getApplicationContext(), MainPage.class));
    }

    /**
     * Switches on the exact stored label, so each case string must match the text the adapter
     * saved from the chosen row; a missing key defaults to "" and matches nothing. Each case pairs
     * calculateDaysOff results with a colour resource in MultiColorModel entries and hands the
     * list to the calendar. The 6X1 cases pass 1 with both 6 and 13 from two start dates, while
     * the 6X2 cases pass 2 and 6 from one start date; start strings are written day first.
     */
    private void initScales() {
        SharedPreferences sharedPreferences = getSharedPreferences("INFO_USER", MODE_PRIVATE);
        switch (sharedPreferences.getString("COLOR_SCALE", "")) {
            case "6X1 - Laranja 1° e 2° Turno":
                // 2024
                ArrayList<MultiColorModel> years24 = new ArrayList<>();
                years24.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "01/09/2024"), R.color.blue_br));
                years24.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "14/09/2024"), R.color.blue_br));
                calendarView.setupRecyclerViewMultiColor(years24);
                break;
            case "6X1 - Laranja 3° Turno":
                // 2024
                ArrayList<MultiColorModel> months24 = new ArrayList<>();
                months24.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "07/09/2024"), R.color.blue_br));
                months24.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "08/09/2024"), R.color.blue_br));
                calendarView.setupRecyclerViewMultiColor(months24);
                break;
            case "6X2 - Vermelho":
                // 2024
                ArrayList<MultiColorModel> red24 = new ArrayList<>();
                red24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "06/09/2024"), R.color.red));
                calendarView.setupRecyclerViewMultiColor(red24);
                break;
            case "6X2 - Azul":
                // 2024
                ArrayList<MultiColorModel> blue24 = new ArrayList<>();
                blue24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "02/09/2024"), R.color.blue_br));
                calendarView.setupRecyclerViewMultiColor(blue24);
                break;
            // The two Branco cases also give the calendar a single-colour day-off list before the
            // multi-colour one; the braces scope the local list to this case.
            case "6X1 - Branco 1° e 2° Turno": {
                // 2024
                calendarView.setupRecyclerView(DayOffManager.calculateDaysOff(1, 6, "07/09/2024"));
                ArrayList<MultiColorModel> months22 = new ArrayList<>();
                months22.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "01/09/2024"), R.color.blue_br));
                months22.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "07/09/2024"), R.color.blue_br));
                calendarView.setupRecyclerViewMultiColor(months22);
                break;
            }
            case "6X1 - Branco 3° Turno":
                // 2024
                calendarView.setupRecyclerView(DayOffManager.calculateDaysOff(1, 6, "07/09/2024"));
                ArrayList<MultiColorModel> m = new ArrayList<>();
                m.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 6, "07/09/2024"), R.color.blue_br));
                m.add(new MultiColorModel(DayOffManager.calculateDaysOff(1, 13, "01/09/2024"), R.color.blue_br));
                calendarView.setupRecyclerViewMultiColor(m);
                break;
            case "6X2 - Amarelo":
                // 2024
                ArrayList<MultiColorModel> yellow24 = new ArrayList<>();
                yellow24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "04/09/2024"), R.color.yellow1));
                calendarView.setupRecyclerViewMultiColor(yellow24);
                break;
            case "6X2 - Verde":
                // 2024
                ArrayList<MultiColorModel> green24 = new ArrayList<>();
                green24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "04/01/2024"), R.color.green1));
                calendarView.setupRecyclerViewMultiColor(green24);
                break;
            case "6X2 - Todas as Cores": {
                // Combines four coloured 6X2 lists in one calendar; their start dates are two days
                // apart, running from the last day of one month to the 2nd, 4th and 6th of the
                // next.
                ArrayList<MultiColorModel> all24 = new ArrayList<>();
                all24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "31/08/2024"), R.color.green1));
                all24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "02/09/2024"), R.color.blue_br));
                all24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "04/09/2024"), R.color.yellow1));
                all24.add(new MultiColorModel(DayOffManager.calculateDaysOff(2, 6, "06/09/2024"), R.color.red));
                calendarView.setupRecyclerViewMultiColor(all24);
                break;
            }
        }
    }
}
