/*
 * Holds a scale's name, which becomes the "COLOR_SCALE" value, and its day-off years; the adapter
 * binds the name and getYears to single-colour rows.
 */
package com.at.escaladefolgamdlz.ui;

import java.util.ArrayList;

public class Scales {
    private String name;
    private ArrayList<DayOffManager.Year> years;
    private ArrayList<ArrayList<DayOffManager.Year>> listOfYears;

    public Scales(String name, ArrayList<DayOffManager.Year> years, ArrayList<ArrayList<DayOffManager.Year>>listOfYears) {
        this.name = name;
        this.years = years;
        this.listOfYears = listOfYears;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DayOffManager.Year> getYears() {
        return years;
    }

    public ArrayList<ArrayList<DayOffManager.Year>> getListOfYears(){
        return listOfYears;
    }
}
