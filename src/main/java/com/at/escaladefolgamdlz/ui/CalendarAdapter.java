/*
 * Binds one month's day strings to grid cells. Each cell whose day appears in the day-off data for
 * the shown year and month is filled with a highlight colour, today gets a border, and a few
 * hard-coded holidays get a marker. RecyclerView calls onCreateViewHolder to inflate a cell,
 * ViewHolder caches its three views, and onBindViewHolder fills them for each position from
 * daysOfMonth. The highlight colour comes from the COLOR entry in the INFO_USER preferences, which
 * is read again on every bind and kept in the backgroundColor field between binds. Every cell
 * takes its year and month from currentMonth, so daysOfMonth should hold only blanks or day
 * numbers of that month.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    /**
     * One entry per grid cell. Null or empty entries become blank cells; any other entry must
     * parse as a day number that is valid for currentMonth, or the bind throws.
     */
    private List<String> daysOfMonth;
    /**
     * Only its year and month are used; each cell's date is rebuilt from them with the cell's own
     * day number.
     */
    private final LocalDate currentMonth;
    private final Context context;
    /**
     * Compared against hard-coded month/year keys to decide which day strings get the holiday
     * marker; null skips the marker step entirely.
     */
    private String monthYear;
    /**
     * Day-off tree walked on every bind; only entries whose int year equals the cell's year are
     * searched.
     */
    private ArrayList<DayOffManager.Year> years;
    /**
     * Picks current_day_border when true and current_day_border_light when false; it starts false.
     */
    private boolean isDark = false;
    /**
     * Highlight colour resolved from the COLOR preference, with -1 meaning none was recognised, so
     * R.color.work is used instead. Because this is a field, a value set during one bind stays in
     * place for later binds.
     */
    private int backgroundColor = -1;

    /**
     * Keeps the caller's list objects themselves, so changes the caller makes to daysOfMonth or
     * years show up on the next bind and item count.
     */
    public CalendarAdapter(List<String> daysOfMonth, LocalDate currentMonth, Context context, ArrayList<DayOffManager.Year> years, String monthYear) {
        this.daysOfMonth = daysOfMonth;
        this.currentMonth = currentMonth;
        this.context = context;
        this.monthYear = monthYear;
        this.years = years;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned cell itself; parent is
        // still passed so the cell's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_day_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String day = daysOfMonth.get(position);

        Log.i("kakaka", "my: " + monthYear);

        // Null when the key was never written. It is checked first because a switch on a null
        // String throws NullPointerException.
        String color = context.getApplicationContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("COLOR", null);

        if (color != null) {
            // Reads the same key again, with an empty default. A name that matches no case leaves
            // backgroundColor at its previous value, which is -1 only if no earlier bind set it.
            switch (context.getApplicationContext().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("COLOR", "")) {
                case "Azul":
                    backgroundColor = context.getApplicationContext().getColor(R.color.blue_br);
                    break;
                case "Vermelho":
                    backgroundColor = context.getApplicationContext().getColor(R.color.red);
                    break;
                case "Rosa":
                    backgroundColor = context.getApplicationContext().getColor(R.color.pink);
                    break;
                case "Amarelo":
                    backgroundColor = context.getApplicationContext().getColor(R.color.yellow1);
                    break;
                case "Roxo":
                    backgroundColor = context.getApplicationContext().getColor(R.color.purple_500);
                    break;
            }
        }

        // A rebound holder starts from the plain look: no day-off colour, today border or holiday
        // marker.
        holder.card.setBackground(null);
        holder.dayOfMonth.setTextColor(context.getColor(R.color.black));
        holder.dayOfMonth.setBackground(null);
        holder.feriado.setVisibility(View.GONE);

        // Blank cells skip parsing, day-off painting and the today border, so they keep only the
        // reset look.
        if (day == null || day.isEmpty()) {
            holder.dayOfMonth.setText(" ");
            // Não faz nada mais, exibe um campo vazio
        } else {
            // Throws NumberFormatException for non-numeric text. The LocalDate.of call below
            // throws DateTimeException for a day past the month's end, such as 30 for February.
            int dayNumber = Integer.parseInt(day);
            if (dayNumber == 1) {
                holder.dayOfMonth.setText(day);
            } else {
                holder.dayOfMonth.setText(day);
            }
            // Define a data atual para comparação
            LocalDate currentDate = LocalDate.of(currentMonth.getYear(), currentMonth.getMonth(), dayNumber);

            System.out.println("-------------------------------------------------------------------------");


            // Every year entry is searched. A duplicate entry for the same year is walked again,
            // which only repaints the same colours.
            for (DayOffManager.Year year : years) {

                if (year.getYear() == currentDate.getYear()) {

                    // Each of the twelve blocks below pairs a stored month name with the English
                    // Month enum name, so only the block where both match the displayed month can
                    // paint. A stored name spelled differently, such as without its accent, never
                    // matches.
                    for (DayOffManager.Month month : year.getMonths()) {

                        if (month.getName().equals("Janeiro") && currentDate.getMonth().toString().equals("JANUARY")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                // The label was just set from day, so this parse equals dayNumber.
                                // Several DayOff entries for the same day only repaint the same
                                // colours.
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    // A -1 here means no recognised COLOR preference has been seen
                                    // yet, so the card falls back to the work colour.
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));

                                    // The white text contrasts with the fill. The reset near the
                                    // top of the bind puts black back when a recycled cell is
                                    // rebound for an ordinary day.
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Fevereiro") && currentDate.getMonth().toString().equals("FEBRUARY")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Março") && currentDate.getMonth().toString().equals("MARCH")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Abril") && currentDate.getMonth().toString().equals("APRIL")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Maio") && currentDate.getMonth().toString().equals("MAY")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Junho") && currentDate.getMonth().toString().equals("JUNE")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Julho") && currentDate.getMonth().toString().equals("JULY")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Agosto") && currentDate.getMonth().toString().equals("AUGUST")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Setembro") && currentDate.getMonth().toString().equals("SEPTEMBER")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Outubro") && currentDate.getMonth().toString().equals("OCTOBER")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Novembro") && currentDate.getMonth().toString().equals("NOVEMBER")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }

                        if (month.getName().equals("Dezembro") && currentDate.getMonth().toString().equals("DECEMBER")) {
                            for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                    if (backgroundColor != -1)
                                        holder.card.setBackgroundColor(backgroundColor);
                                    else
                                        holder.card.setBackgroundColor(context.getResources().getColor(R.color.work));
                                    holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }
                    }
                }
            }

            // Compared with the device date at the moment of binding. If the date changes while
            // the grid is on screen, the border moves only when the cells are rebound.
            if (currentDate.equals(LocalDate.now())) {
                // The border is set on the label's background rather than the card's, so it sits
                // over any day-off fill instead of replacing it.
                if (isDark) {
                    holder.dayOfMonth.setBackgroundResource(R.drawable.current_day_border);
                } else {
                    holder.dayOfMonth.setBackgroundResource(R.drawable.current_day_border_light);

                }
            }
        }

        // Marca os feriados conhecidos
        if (monthYear != null) {
            // This runs for blank cells too, but their null or empty day never equals a listed
            // string. Keys that are not listed leave the marker hidden by the reset.
            switch (monthYear) {
                case "10/2024": {
                    // Compares the raw day string, so only the exact unpadded text matches.
                    if ("12".equals(day)) {
                        holder.feriado.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case "11/2024": {
                    if ("2".equals(day)) {
                        holder.feriado.setVisibility(View.VISIBLE);
                    }
                    // Two independent tests for one month; either day string shows the marker.
                    if ("15".equals(day)) {
                        holder.feriado.setVisibility(View.VISIBLE);
                    }
                    break;
                }

                case "12/2024": {
                    if ("25".equals(day)) {
                        holder.feriado.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Blanks count as cells too, so the grid has exactly one cell per entry in daysOfMonth.
        return daysOfMonth.size();
    }

    /**
     * Looks up the label, card and holiday marker by id once per inflated cell, so rebinding does
     * no view search. The package-private fields are read directly by the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayOfMonth;
        RelativeLayout card;
        ImageView feriado;

        public ViewHolder(View itemView) {
            super(itemView);
            this.feriado = itemView.findViewById(R.id.feriado);
            this.dayOfMonth = itemView.findViewById(R.id.dayText);
            card = itemView.findViewById(R.id.rl);
        }
    }
}
