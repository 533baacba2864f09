/*
 * Robolectric tests for the scale picker and the scale calendar. DayOffManager.calculateDaysOff is
 * checked day by day against a direct LocalDate rule: a day counts as off when its distance from
 * the start date, taken mod the cycle length, is below the number of days off. Escalas stores the
 * chosen scale under "COLOR_SCALE" in "INFO_USER" and opens PagCal. PagCal reads that scale when
 * it is created and paints the grid, the holiday marks, the theme and the colour. pagCal() writes
 * the scale before building the activity for that reason.
 */
package com.at.escaladefolgamdlz.ui;

import static org.junit.Assert.assertEquals;
import static com.at.escaladefolgamdlz.ui.TestHost.idle;
import static com.at.escaladefolgamdlz.ui.TestHost.started;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Scale picker (Escalas) and scale calendar (PagCal, CalendarView, its adapters, DayOffManager). */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences info = app.getSharedPreferences("INFO_USER", 0);

    private PagCal pagCal(String scale) {
        info.edit().putString("COLOR_SCALE", scale).commit();
        PagCal a = Robolectric.buildActivity(PagCal.class).setup().get();
        idle();
        return a;
    }

    private static RecyclerView grid(Activity a) {
        // The day grid is a RecyclerView nested inside the calendar_view_a view.
        return a.findViewById(R.id.calendar_view_a).findViewById(R.id.recycler_view_calendar);
    }

    /**
     * Finds an attached cell by its dayText; padding cells carry no matching number, and a missing
     * day fails the test.
     */
    private static View cell(Activity a, String day) {
        RecyclerView grid = grid(a);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            if (((TextView) c.findViewById(R.id.dayText)).getText().toString().equals(day)) return c;
        }
        throw new AssertionError("no cell " + day);
    }

    /**
     * Expects a ColorDrawable background; a null or other drawable throws instead.
     */
    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.text_month_year)).getText().toString();
    }

    @Test
    public void daysOffRunInCyclesFromTheStartDateAcrossMonthsAndYearsUntil2050() {
        LocalDate start = LocalDate.of(2024, 8, 31);
        // Two days off then six of work, so the cycle is 8 days. 31/08/2024 is day 0 and off,
        // 01/09 is day 1 and off, 02/09 is day 2 and a work day, 08/09 is day 8 and off again.
        // Years 2024 to 2050 give 27 entries.
        ArrayList<DayOffManager.Year> years = DayOffManager.calculateDaysOff(2, 6, "31/08/2024");
        assertEquals(27, years.size());
        assertEquals(2050, years.get(26).getYear());
        // The months list is zero-based, so index 2 is March.
        assertEquals("Março", years.get(0).getMonths().get(2).getName());
        for (DayOffManager.Year y : years) {
            for (int m = 1; m <= 12; m++) {
                List<Integer> want = new ArrayList<>();
                for (LocalDate d = LocalDate.of(y.getYear(), m, 1); d.getMonthValue() == m; d = d.plusDays(1)) {
                    // Days before the start date are never off; from the start, distance mod 8
                    // below 2 means off.
                    if (!d.isBefore(start) && ChronoUnit.DAYS.between(start, d) % 8 < 2) want.add(d.getDayOfMonth());
                }
                assertEquals(y.getYear() + "-" + m, want, intDays(y.getMonths().get(m - 1)));
            }
        }
        // Index 7 is August, and in August 2024 only the start day, the 31st, is off.
        assertEquals(List.of(31), intDays(years.get(0).getMonths().get(7)));
        // A start after 2050 yields no years at all.
        assertEquals(0, DayOffManager.calculateDaysOff(2, 6, "01/01/2051").size());
        // Parsing is strict dd/MM/yyyy, so a one-digit day throws DateTimeParseException.
        try {
            DayOffManager.calculateDaysOff(2, 6, "1/09/2024");
            fail("a one-digit day is not dd/MM/yyyy");
        } catch (DateTimeParseException expected) {
        }
    }

    private static List<Integer> intDays(DayOffManager.Month month) {
        List<Integer> days = new ArrayList<>();
        for (DayOffManager.DayOff off : month.getDaysOff()) days.add(off.getDay());
        return days;
    }

    @Test
    public void applyStoresTheRowsScaleAndOpensPagCal() {
        Escalas escalas = Robolectric.buildActivity(Escalas.class).setup().get();
        idle();
        RecyclerView rows = escalas.findViewById(R.id.scalesRv);
        // Row 0 of the list is the "6X2 - Todas as Cores" scale; its holder exposes the scale
        // label and the apply button.
        ViewHolder row = (ViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("6X2 - Todas as Cores", row.scale.getText().toString());
        row.apply.performClick();
        assertEquals("6X2 - Todas as Cores", info.getString("COLOR_SCALE", ""));
        // started() from TestHost is compared with a class name here.
        assertEquals(PagCal.class.getName(), started(escalas));
    }

    @Test
    public void pagCalColoursExactlyTheScalesDaysOffOfTheMonthShown() {
        PagCal a = pagCal("6X2 - Vermelho");
        assertEquals("6X2 - Vermelho", ((TextView) a.findViewById(R.id.selected_scale)).getText().toString());
        // The red scale's cycle starts on 06/09/2024; each day of the current month is checked,
        // red when off and white otherwise.
        LocalDate start = LocalDate.of(2024, 9, 6), first = LocalDate.now().withDayOfMonth(1);
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            boolean off = ChronoUnit.DAYS.between(start, d) % 8 < 2;
            View c = cell(a, String.valueOf(d.getDayOfMonth()));
            assertEquals(d.toString(), app.getColor(off ? R.color.red : R.color.white), background(c));
        }
    }

    @Test
    public void monthNavigationChangesTitleAndHolidays() {
        PagCal a = pagCal("6X2 - Azul");
        View previous = a.findViewById(R.id.button_previous), next = a.findViewById(R.id.button_next);
        TextView holidays = a.findViewById(R.id.feriadosTxt);
        // Goes back month by month until the title reads "Outubro 2024"; the 600-click cap stops
        // the loop if that title never appears.
        for (int i = 0; i < 600 && !title(a).equals("Outubro 2024"); i++) previous.performClick();
        idle();
        assertEquals("12/10 - Nossa Senhora Aparecida", holidays.getText().toString());
        assertEquals(View.VISIBLE, holidays.getVisibility());
        // Only the holiday's own cell, the 12th, shows the feriado mark.
        assertEquals(View.VISIBLE, cell(a, "12").findViewById(R.id.feriado).getVisibility());
        assertEquals(View.GONE, cell(a, "13").findViewById(R.id.feriado).getVisibility());
        next.performClick();
        assertEquals("Novembro 2024", title(a));
        assertEquals("02/11 - Finados\n15/11 - Proclamação da República", holidays.getText().toString());
        next.performClick();
        // The December text ends with a line break, and the test pins it that way.
        assertEquals("25/12 - Natal\n", holidays.getText().toString());
        next.performClick();
        assertEquals("Janeiro 2025", title(a));
        // A month with no holidays hides the holiday text.
        assertEquals(View.GONE, holidays.getVisibility());
    }

    @Test
    public void aCellReboundFromAHolidayDayOffToPaddingLooksPlainInBothAdapters() {
        // One day off then six of work from 12/10/2024, so the 12th is both a day off and a
        // holiday.
        ArrayList<DayOffManager.Year> years = DayOffManager.calculateDaysOff(1, 6, "12/10/2024");
        // Position 1 is null, which stands for a padding cell with no day.
        List<String> days = Arrays.asList("12", null);
        LocalDate october = LocalDate.of(2024, 10, 1);

        CalendarAdapter single = new CalendarAdapter(days, october, app, years, "10/2024");
        CalendarAdapter.ViewHolder s = single.onCreateViewHolder(new FrameLayout(app), 0);
        single.onBindViewHolder(s, 0);
        // The off holiday cell gets the work colour and a visible holiday mark.
        assertEquals(app.getColor(R.color.work), background(s.card));
        assertEquals(View.VISIBLE, s.feriado.getVisibility());
        // Binding the same holder to padding must reset the state of the earlier bind, because
        // RecyclerView reuses holders: no background and the mark hidden.
        single.onBindViewHolder(s, 1);
        assertNull(s.card.getBackground());
        assertEquals(View.GONE, s.feriado.getVisibility());

        // Pairs the computed years with a colour resource for the multi-colour adapter.
        ArrayList<MultiColorModel> scales = new ArrayList<>(List.of(new MultiColorModel(years, R.color.red)));
        CalendarAdapterMultiColors multi = new CalendarAdapterMultiColors(days, october, app, scales, "10/2024");
        CalendarAdapterMultiColors.ViewHolder m = multi.onCreateViewHolder(new FrameLayout(app), 0);
        multi.onBindViewHolder(m, 0);
        assertEquals(View.VISIBLE, m.feriado.getVisibility());
        multi.onBindViewHolder(m, 1);
        // In the multi-colour adapter, padding gets a white background instead of none.
        assertEquals(app.getColor(R.color.white), background(m.card));
        assertEquals(View.GONE, m.feriado.getVisibility());
    }

    @Test
    public void themeButtonFlipsDarkModeKeepsItAndRepaints() {
        PagCal a = pagCal("6X2 - Verde");
        View page = a.findViewById(R.id.ll);
        assertEquals(app.getColor(R.color.white), background(page));
        a.findViewById(R.id.change_theme).performClick();
        idle();
        // The toggle stores "dark mode" as true, then the page and the grid cells turn black.
        assertTrue(info.getBoolean("dark mode", false));
        assertEquals(app.getColor(R.color.black), background(page));
        assertEquals(app.getColor(R.color.black), background(grid(a).getChildAt(0)));

        // A new PagCal reads the stored flag and starts dark.
        PagCal again = pagCal("6X2 - Verde");
        assertEquals(app.getColor(R.color.black), background(again.findViewById(R.id.ll)));
        again.findViewById(R.id.change_theme).performClick();
        assertEquals(false, info.getBoolean("dark mode", true));
        // Toggling back stores false and repaints the page white, with no idle needed.
        assertEquals(app.getColor(R.color.white), background(again.findViewById(R.id.ll)));
    }

    @Test
    public void aColourPickedInDialogColorsIsStoredAndRefreshesTheCalendar() {
        PagCal a = pagCal("6X2 - Amarelo");
        RecyclerView.Adapter<?> before = grid(a).getAdapter();
        a.findViewById(R.id.paint).performClick();
        idle();
        // The paint button shows a DialogFragment tagged "colors".
        DialogFragment colors = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("colors");
        colors.requireView().findViewById(R.id.azul).performClick();
        assertEquals("Azul", info.getString("COLOR", ""));
        // Picking a colour stores its name under "COLOR" and gives the grid a new adapter
        // instance.
        assertNotSame(before, grid(a).getAdapter());
    }

    @Test
    public void pagCalButtonsOpenTheirScreens() {
        PagCal a = pagCal("6X1 - Branco 3° Turno");
        a.findViewById(R.id.mudar_escala).performClick();
        assertEquals(Escalas.class.getName(), started(a));
        a.findViewById(R.id.menu).performClick();
        assertEquals(MainPage.class.getName(), started(a));
        a.findViewById(R.id.tools).performClick();
        assertEquals(Utilitarios.class.getName(), started(a));
        a.findViewById(R.id.feriados).performClick();
        assertEquals(DataComemorativas.class.getName(), started(a));
    }
}
