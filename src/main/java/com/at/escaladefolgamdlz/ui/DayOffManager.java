/*
 * Computes a repeating cycle of marked and unmarked days from a start date and returns it grouped
 * as years, each holding twelve named months with the day numbers that were marked.
 * calculateDaysOff walks every calendar day from the start date's year through 2050. It keeps one
 * cycle counter across month and year boundaries and uses getMonthName for the Portuguese month
 * labels. The nested classes are plain holders filled during that walk.
 */
package com.at.escaladefolgamdlz.ui;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public class DayOffManager {

    public static class DayOff {
        private int day;

        public DayOff(int day) {
            this.day = day;
        }

        public int getDay() {
            return day;
        }
    }

    public static class Month {
        private String name;
        private ArrayList<DayOff> daysOff;

        public Month(String name) {
            this.name = name;
            this.daysOff = new ArrayList<>();
        }

        public String getName() {
            return name;
        }

        public ArrayList<DayOff> getDaysOff() {
            return daysOff;
        }

        public void addDayOff(DayOff dayOff) {
            daysOff.add(dayOff);
        }
    }

    public static class Year {
        private int year;
        private ArrayList<Month> months;

        public Year(int year) {
            this.year = year;
            this.months = new ArrayList<>();
        }

        public int getYear() {
            return year;
        }

        public ArrayList<Month> getMonths() {
            return months;
        }

        public void addMonth(Month month) {
            months.add(month);
        }
    }

    /**
     * Throws DateTimeParseException if beginDate does not follow dd/MM/yyyy. A start year after
     * 2050 returns an empty list.
     */
    public static ArrayList<Year> calculateDaysOff(int workDays, int restDays, String beginDate) {
        ArrayList<Year> years = new ArrayList<>();
        LocalDate startDate = LocalDate.parse(beginDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        int totalDays = workDays + restDays;

        int currentYear = startDate.getYear();
        int currentDay = 0;

        while (currentYear <= 2050) {
            Year year = new Year(currentYear);

            for (int month = 1; month <= 12; month++) {
                Month monthObj = new Month(getMonthName(month));
                int daysInMonth = LocalDate.of(currentYear, month, 1).lengthOfMonth();

                for (int day = 1; day <= daysInMonth; day++) {
                    LocalDate currentDate = LocalDate.of(currentYear, month, day);
                    // Days before the start date are skipped without advancing the counter, so
                    // earlier months of the start year stay empty. Example: with workDays 2 and
                    // restDays 1 from the first of a month, days 1, 2, 4, 5 and 7 are marked.
                    if (!currentDate.isBefore(startDate)) {
                        // The first days of each cycle of totalDays, counted from the start date, are marked
                        if (currentDay < workDays) {
                            monthObj.addDayOff(new DayOff(day));
                        }
                        currentDay++;
                        // Resetting at totalDays keeps currentDay between zero and totalDays minus
                        // one, across months and years.
                        if (currentDay >= totalDays) {
                            currentDay = 0;
                        }
                    }
                }

                year.addMonth(monthObj);
            }

            years.add(year);
            currentYear++;
        }

        return years;
    }

    private static String getMonthName(int month) {
        String[] monthNames = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho",
                "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
        // Expects a month from 1 to 12. Any other value throws ArrayIndexOutOfBoundsException.
        return monthNames[month - 1];
    }
}
