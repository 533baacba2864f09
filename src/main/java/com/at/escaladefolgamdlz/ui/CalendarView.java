/*
 * Custom LinearLayout that inflates a month grid with a header, previous/next buttons and seven
 * weekday labels, and shows one month at a time, starting from today's date. Each navigation
 * shifts currentDate by one month, refreshes the header, recomputes the monthYear key and reports
 * it to the listener, then rebuilds the grid adapter. The grid is a seven-column RecyclerView fed
 * by getDaysInMonth, whose leading blanks place day 1 under its weekday in a Sunday-first row. Two
 * adapters are possible: the multi-color one whenever a non-empty model list was supplied,
 * otherwise the day-off adapter built from the stored off list.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {
    private TextView textMonthYear;
    private ImageButton buttonPrevious;
    private TextView dom;
    private TextView seg;
    private TextView ter;
    private TextView qua;
    private TextView qui;
    private TextView sex;
    private TextView sab;
    private LinearLayout cv_ll;
    private ImageButton buttonNext;
    private RecyclerView recyclerView;
    /**
     * Only its month and year matter; minusMonths and plusMonths clamp the day, so a 31st moving
     * into a 30-day month becomes the 30th and stays inside the target month.
     */
    private LocalDate currentDate;
    private CalendarAdapter calendarAdapter;
    private CalendarAdapterMultiColors calendarAdapterMultiColors;
    /**
     * Called from notifyMonthYearChange, so it hears about every navigation and every
     * initializeCalendar call.
     */
    private OnMonthYearChangeListener monthYearChangeListener;
    /**
     * Portuguese month name last put in the header; each header refresh rewrites it.
     */
    private String month = "";
    /**
     * Day-off data handed to every CalendarAdapter rebuilt on navigation; null until
     * setupRecyclerView stores it.
     */
    private ArrayList<DayOffManager.Year> off;
    /**
     * When non-empty, makes updateCalendar pick the multi-color adapter over the day-off one.
     */
    private ArrayList<MultiColorModel> multiColorModels;
    /**
     * Zero-padded key built as month, slash, year: month value 3 gives "03/" followed by the
     * four-digit year. It stays null until notifyMonthYearChange first runs.
     */
    private String monthYear;


    /**
     * This two-argument form is the one LayoutInflater calls when the view is declared in XML; all
     * setup happens in init.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(getContext());
    }

    public void setOnMonthYearChangeListener(OnMonthYearChangeListener listener) {
        this.monthYearChangeListener = listener;
    }

    public interface OnMonthYearChangeListener {
        void onMonthYearChanged(String monthYear);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_calendar, this, true);

        recyclerView = findViewById(R.id.recycler_view_calendar);
        textMonthYear = findViewById(R.id.text_month_year);
        buttonPrevious = findViewById(R.id.button_previous);
        cv_ll = findViewById(R.id.ll_cv);
        dom = findViewById(R.id.dom);
        seg = findViewById(R.id.seg);
        ter = findViewById(R.id.ter);
        qua = findViewById(R.id.qua);
        qui = findViewById(R.id.qui);
        sex = findViewById(R.id.sex);
        sab = findViewById(R.id.sab);
        buttonNext = findViewById(R.id.button_next);

        // Today's date picks the first month shown.
        currentDate = LocalDate.now();

        // The buttons call the same public navigation methods that outside callers can use.
        buttonPrevious.setOnClickListener(v -> navigateToPreviousMonth());
        buttonNext.setOnClickListener(v -> navigateToNextMonth());

        // Month.toString returns the enum constant name, so each branch maps one English constant
        // to its fixed Portuguese name and exactly one branch matches.
        if (currentDate.getMonth().toString().equals("JANUARY")) {
            month = "Janeiro";
        } else if (currentDate.getMonth().toString().equals("FEBRUARY")) {
            month = "Fevereiro";
        } else if (currentDate.getMonth().toString().equals("MARCH")) {
            month="Março";
        } else if (currentDate.getMonth().toString().equals("APRIL")) {
            month = "Abril";
        } else if (currentDate.getMonth().toString().equals("MAY")) {
            month = "Maio";
        } else if (currentDate.getMonth().toString().equals("JUNE")) {
            month = "Junho";
        } else if (currentDate.getMonth().toString().equals("JULY")) {
            month = "Julho";
        } else if (currentDate.getMonth().toString().equals("AUGUST")) {
            month = "Agosto";
        } else if (currentDate.getMonth().toString().equals("SEPTEMBER")) {
            month = "Setembro";
        } else if (currentDate.getMonth().toString().equals("OCTOBER")) {
            month = "Outubro";
        } else if (currentDate.getMonth().toString().equals("NOVEMBER")) {
            month = "Novembro";
        } else if (currentDate.getMonth().toString().equals("DECEMBER")) {
            month = "Dezembro";
        }

        textMonthYear.setText(month + " " + currentDate.getYear());
        // At construction neither setup method has run, so this builds a CalendarAdapter with off
        // and monthYear still null.
        updateCalendar();
    }

    /**
     * Stores off so later month changes rebuild the grid with it; the adapter receives whatever
     * monthYear holds now.
     */
    public void setupRecyclerView(ArrayList<DayOffManager.Year> off) {
        List<String> daysInMonth = getDaysInMonth(currentDate);
        // Seven columns, one per weekday, so the blanks from getDaysInMonth shift day 1 into its
        // weekday column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        calendarAdapter = new CalendarAdapter(daysInMonth, currentDate, getContext(), off, monthYear);
        this.off = off;
        recyclerView.setAdapter(calendarAdapter);

    }
    /**
     * Refreshes the header and publishes monthYear without rebuilding the grid; running it before
     * a setup method gives the new adapter a non-null monthYear.
     */
    public void initializeCalendar() {

        updateMonthYearText();
        notifyMonthYearChange();
    }

    private void notifyMonthYearChange() {
        monthYear = String.format("%02d/%d", currentDate.getMonthValue(), currentDate.getYear());
        // monthYear is updated even when no listener is registered.
        if (monthYearChangeListener != null) {
            monthYearChangeListener.onMonthYearChanged(monthYear);
        } else {
            // With no listener registered, a short toast reading ERRO is shown instead.
            Toast.makeText(getContext(), "ERRO", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the models so that later month changes keep using the multi-color adapter while the
     * list is non-empty.
     */
    public void setupRecyclerViewMultiColor(ArrayList<MultiColorModel> multiColorModels) {
        List<String> daysInMonth = getDaysInMonth(currentDate);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        calendarAdapterMultiColors = new CalendarAdapterMultiColors(daysInMonth, currentDate, getContext(), multiColorModels, monthYear);
        this.multiColorModels = multiColorModels;
        recyclerView.setAdapter(calendarAdapterMultiColors);
    }

    private void updateMonthYearText() {
        // Takes the full month name for the pt-BR locale; the navigation methods then overwrite
        // month with their own fixed spelling.
        month = currentDate.getMonth().getDisplayName(TextStyle.FULL, Locale.forLanguageTag("pt-BR"));
        textMonthYear.setText(month + " " + currentDate.getYear());
    }

    /**
     * Builds a fresh adapter for currentDate on every call rather than updating the old one. It
     * only swaps the adapter and leaves the layout manager set by a setup method in place.
     */
    public void updateCalendar() {
        // The multi-color list wins even if off was also supplied; a null or empty list falls back
        // to the day-off adapter, whose off may still be null.
        if (multiColorModels != null && !multiColorModels.isEmpty()) {
            List<String> daysInMonth = getDaysInMonth(currentDate);
            calendarAdapterMultiColors = new CalendarAdapterMultiColors(daysInMonth, currentDate, getContext(), multiColorModels, monthYear);
            recyclerView.setAdapter(calendarAdapterMultiColors);
        } else {
            List<String> daysInMonth = getDaysInMonth(currentDate);
            calendarAdapter = new CalendarAdapter(daysInMonth, currentDate, getContext(), off, monthYear);
            recyclerView.setAdapter(calendarAdapter);
        }
    }

    private List<String> getDaysInMonth(LocalDate date) {
        List<String> days = new ArrayList<>();

        LocalDate firstDayOfMonth = date.withDayOfMonth(1);
        int daysInMonth = firstDayOfMonth.lengthOfMonth();
        // getValue runs Monday=1 through Sunday=7, so this maps Sunday to 1 and Saturday to 7,
        // giving a Sunday-first column number.
        int startingDayOfWeek = firstDayOfMonth.getDayOfWeek().getValue() % 7 + 1;


        // Adds startingDayOfWeek minus one empty strings: a month starting on Wednesday (value 3,
        // column 4) gets three blanks, so "1" lands in the fourth cell.
        for (int i = 1; i < startingDayOfWeek; i++) {
            days.add("");
        }

        // Day labels follow the blanks; a 31-day month starting on Wednesday yields 34 entries in
        // total.
        for (int i = 1; i <= daysInMonth; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }

    /**
     * monthYear must be refreshed before updateCalendar, because the new adapter is built with it.
     */
    public void navigateToPreviousMonth() {

        currentDate = currentDate.minusMonths(1);
        updateMonthYearText();
        notifyMonthYearChange();
        // Replaces the locale name just set by updateMonthYearText with the fixed Portuguese
        // spelling, and the header is set again from it below.
        if (currentDate.getMonth().toString().equals("JANUARY")) {
            month = "Janeiro";
        } else if (currentDate.getMonth().toString().equals("FEBRUARY")) {
            month = "Fevereiro";
        } else if (currentDate.getMonth().toString().equals("MARCH")) {
            month="Março";
        } else if (currentDate.getMonth().toString().equals("APRIL")) {
            month = "Abril";
        } else if (currentDate.getMonth().toString().equals("MAY")) {
            month = "Maio";
        } else if (currentDate.getMonth().toString().equals("JUNE")) {
            month = "Junho";
        } else if (currentDate.getMonth().toString().equals("JULY")) {
            month = "Julho";
        } else if (currentDate.getMonth().toString().equals("AUGUST")) {
            month = "Agosto";
        } else if (currentDate.getMonth().toString().equals("SEPTEMBER")) {
            month = "Setembro";
        } else if (currentDate.getMonth().toString().equals("OCTOBER")) {
            month = "Outubro";
        } else if (currentDate.getMonth().toString().equals("NOVEMBER")) {
            month = "Novembro";
        } else if (currentDate.getMonth().toString().equals("DECEMBER")) {
            month = "Dezembro";
        }
        textMonthYear.setText(month + " " + currentDate.getYear());
        // Rebuilt last, after monthYear and the header already describe the new month.
        updateCalendar();
    }

    public void setCalendarOff(Boolean boo) {
        // Only false hides the buttons; true leaves them as they are, and a null Boolean throws on
        // unboxing.
        if (!boo) {
            buttonPrevious.setVisibility(GONE);
            buttonNext.setVisibility(GONE);
        }
    }

    public void navigateToNextMonth() {
        // plusMonths handles the year change, so December moves to January of the following year;
        // the steps after it follow the same order as navigateToPreviousMonth.
        currentDate = currentDate.plusMonths(1);
        updateMonthYearText();
        notifyMonthYearChange();
        // Same constant-to-Portuguese mapping as in init, overwriting the locale name before the
        // header is set again.
        if (currentDate.getMonth().toString().equals("JANUARY")) {
            month = "Janeiro";
        } else if (currentDate.getMonth().toString().equals("FEBRUARY")) {
            month = "Fevereiro";
        } else if (currentDate.getMonth().toString().equals("MARCH")) {
            month="Março";
        } else if (currentDate.getMonth().toString().equals("APRIL")) {
            month = "Abril";
        } else if (currentDate.getMonth().toString().equals("MAY")) {
            month = "Maio";
        } else if (currentDate.getMonth().toString().equals("JUNE")) {
            month = "Junho";
        } else if (currentDate.getMonth().toString().equals("JULY")) {
            month = "Julho";
        } else if (currentDate.getMonth().toString().equals("AUGUST")) {
            month = "Agosto";
        } else if (currentDate.getMonth().toString().equals("SEPTEMBER")) {
            month = "Setembro";
        } else if (currentDate.getMonth().toString().equals("OCTOBER")) {
            month = "Outubro";
        } else if (currentDate.getMonth().toString().equals("NOVEMBER")) {
            month = "Novembro";
        } else if (currentDate.getMonth().toString().equals("DECEMBER")) {
            month = "Dezembro";
        }
        textMonthYear.setText(month + " " + currentDate.getYear());
        updateCalendar();
    }

    /**
     * White background with black weekday labels and header, plus the alternate arrow drawables.
     */
    public void setLightTheme() {
        cv_ll.setBackgroundColor(getResources().getColor(R.color.white));
        seg.setTextColor(getResources().getColor(R.color.black));
        ter.setTextColor(getResources().getColor(R.color.black));
        qua.setTextColor(getResources().getColor(R.color.black));
        qui.setTextColor(getResources().getColor(R.color.black));
        sex.setTextColor(getResources().getColor(R.color.black));
        sab.setTextColor(getResources().getColor(R.color.black));
        dom.setTextColor(getResources().getColor(R.color.black));
        buttonNext.setBackgroundResource(R.drawable.ic_baseline_arrow_forward_ios_24_2);
        buttonPrevious.setBackgroundResource(R.drawable.ic_baseline_arrow_back_ios_24_3);
        textMonthYear.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Mirror of setLightTheme: black background, white labels and header, and the default arrow
     * drawables.
     */
    public void setDarkTheme() {
        cv_ll.setBackgroundColor(getResources().getColor(R.color.black));
        buttonNext.setBackgroundResource(R.drawable.ic_baseline_arrow_forward_ios_24);
        buttonPrevious.setBackgroundResource(R.drawable.ic_baseline_arrow_back_ios_24);
        seg.setTextColor(getResources().getColor(R.color.white));
        ter.setTextColor(getResources().getColor(R.color.white));
        qua.setTextColor(getResources().getColor(R.color.white));
        qui.setTextColor(getResources().getColor(R.color.white));
        sex.setTextColor(getResources().getColor(R.color.white));
        sab.setTextColor(getResources().getColor(R.color.white));
        dom.setTextColor(getResources().getColor(R.color.white));
        textMonthYear.setTextColor(getResources().getColor(R.color.white));
    }

}
