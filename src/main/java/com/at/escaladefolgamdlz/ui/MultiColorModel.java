/*
 * Pairs a list of DayOffManager.Year values with one int color; both are set in the constructor
 * and exposed through getters, with no setters.
 */
package com.at.escaladefolgamdlz.ui;

import java.util.ArrayList;

public class MultiColorModel {
    private ArrayList<DayOffManager.Year> years;
    private int color;

    public MultiColorModel(ArrayList<DayOffManager.Year> years, int color) {
        this.years = years;
        this.color = color;
    }

    public ArrayList<DayOffManager.Year> getYears() {
        return years;
    }

    public int getColor() {
        return color;
    }
}
