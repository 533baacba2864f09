/*
 * Binds a month grid in the same way as CalendarAdapter, except that day-off data comes from
 * several MultiColorModel entries, each with its own year tree and colour resource, so days from
 * different schedules get different fills. onCreateViewHolder inflates the shared
 * calendar_day_cell layout, and ViewHolder caches the views. On each bind, onBindViewHolder resets
 * the cell to dark-mode or light colours from INFO_USER, paints the day-off matches, then adds the
 * today border and the holiday marker. When two entries list the same day, the later one in scales
 * wins because it paints last.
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

public class CalendarAdapterMultiColors extends RecyclerView.Adapter<CalendarAdapterMultiColors.ViewHolder> {

    /**
     * Null or empty entries become blank cells; any other entry must parse as a valid day of
     * currentMonth, or the bind throws.
     */
    private List<String> daysOfMonth;
    /**
     * Supplies the year and month for every cell; its own day field is not used.
     */
    private final LocalDate currentMonth;
    private final Context context;
    /**
     * Package-private, unlike the other fields. It is matched against hard-coded month/year keys
     * for the holiday marker, and null skips that step.
     */
    String monthYear;
    /**
     * Each entry carries its own year/month/day-off tree and a colour resource id. List order
     * decides which colour wins where entries overlap.
     */
    private ArrayList<MultiColorModel> scales;

    /**
     * Keeps the caller's list objects themselves, so later changes to daysOfMonth or scales appear
     * on the next bind.
     */
    public CalendarAdapterMultiColors(List<String> daysOfMonth, LocalDate currentMonth, Context context, ArrayList<MultiColorModel> scales, String monthYear) {
        this.daysOfMonth = daysOfMonth;
        this.currentMonth = currentMonth;
        this.context = context;
        this.scales = scales;
        this.monthYear = monthYear;
    }

    @Override
    public CalendarAdapterMultiColors.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_day_cell, parent, false);
        return new CalendarAdapterMultiColors.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String day = daysOfMonth.get(position);

        Log.i("kakaka", "my: " + monthYear);

        // Resets the label and card to the theme colors, and drops the today border and holiday
        // marker, on every bind before any day-off coloring, so a recycled cell starts from the
        // plain look. The second test always holds when the first fails, so together they act as
        // an if/else on "dark mode", which defaults to false.
        if (!context.getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getBoolean("dark mode", false)) {
            holder.dayOfMonth.setTextColor(context.getResources().getColor(R.color.black));
            holder.card.setBackgroundColor(context.getColor(R.color.white));
        } else if (context.getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getBoolean("dark mode", false)) {
            holder.dayOfMonth.setTextColor(context.getResources().getColor(R.color.white));
            holder.card.setBackgroundColor(context.getColor(R.color.black));
        }
        holder.dayOfMonth.setBackground(null);
        holder.feriado.setVisibility(View.GONE);

        // A blank cell keeps the theme reset and skips parsing, painting and the today border.
        if (day == null || day.isEmpty()) {
            holder.dayOfMonth.setText(" ");
            // Não faz nada mais, exibe um campo vazio
        } else {
            // Throws NumberFormatException on non-numeric text. The LocalDate.of call below throws
            // DateTimeException for a day past the month's end.
            int dayNumber = Integer.parseInt(day);

            holder.dayOfMonth.setText(day);
            // Define a data atual para comparação
            LocalDate currentDate = LocalDate.of(currentMonth.getYear(), currentMonth.getMonth(), dayNumber);

            // Later scales overwrite earlier ones. For example, if scales holds A then B and both
            // list day 5 of the shown month, the cell ends with B's colour.
            for (MultiColorModel scm : scales) {

                for (DayOffManager.Year year : scm.getYears()) {

                    if (year.getYear() == currentDate.getYear()) {

                        for (DayOffManager.Month month : year.getMonths()) {

                            // Pairs the stored month name with the Month enum name, so only the
                            // block that matches the displayed month can paint.
                            if (month.getName().equals("Janeiro") && currentDate.getMonth().toString().equals("JANUARY")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    // The label was just set from day, so this parse equals
                                    // dayNumber.
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        // getColor() goes through Resources.getColor, so it must
                                        // return a colour resource id, not a packed ARGB value; an
                                        // unknown id throws Resources.NotFoundException.
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        // The text turns white over any fill, whatever the
                                        // dark-mode reset set above.
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Fevereiro") && currentDate.getMonth().toString().equals("FEBRUARY")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Março") && currentDate.getMonth().toString().equals("MARCH")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Abril") && currentDate.getMonth().toString().equals("APRIL")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Maio") && currentDate.getMonth().toString().equals("MAY")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Junho") && currentDate.getMonth().toString().equals("JUNE")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Julho") && currentDate.getMonth().toString().equals("JULY")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Agosto") && currentDate.getMonth().toString().equals("AUGUST")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString()))) {

                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Setembro") && currentDate.getMonth().toString().equals("SEPTEMBER")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Outubro") && currentDate.getMonth().toString().equals("OCTOBER")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Novembro") && currentDate.getMonth().toString().equals("NOVEMBER")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }

                            if (month.getName().equals("Dezembro") && currentDate.getMonth().toString().equals("DECEMBER")) {
                                for (DayOffManager.DayOff dayOff : month.getDaysOff()) {
                                    if (dayOff.getDay() == Integer.parseInt((holder.dayOfMonth.getText().toString().trim()))) {
                                        holder.card.setBackgroundColor(context.getResources().getColor(scm.getColor()));
                                        holder.dayOfMonth.setTextColor(context.getColor(R.color.white));
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // Uses a single drawable, whatever the dark-mode setting. The comparison uses the
            // device date at bind time, and a rebind clears the border again through the reset at
            // the top.
            if (currentDate.equals(LocalDate.now())) {
                holder.dayOfMonth.setBackgroundResource(R.drawable.current_day_border);
            }
        }

        // Marca os feriados conhecidos
        if (monthYear != null) {
            // Needs the null check above because a String switch throws on null. Keys that are not
            // listed leave the marker hidden.
            switch (monthYear) {
                case "10/2024": {
                    if ("12".equals(day)) {
                        holder.feriado.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case "11/2024": {
                    // Either day string shows the marker; a blank cell's day never matches.
                    if ("2".equals(day) || "15".equals(day)) {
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
        // Blanks count as cells too, so the grid has one cell per list entry.
        return daysOfMonth.size();
    }

    /**
     * Finds the label, holiday marker and card once per inflated cell; the adapter reads these
     * package-private fields directly on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayOfMonth;
        RelativeLayout card;
        ImageView feriado;

        public ViewHolder(View itemView) {
            super(itemView);
            dayOfMonth = itemView.findViewById(R.id.dayText);
            feriado = itemView.findViewById(R.id.feriado);
            card = itemView.findViewById(R.id.rl);
        }
    }
}
