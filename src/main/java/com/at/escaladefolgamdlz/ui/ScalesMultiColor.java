/*
 * Holds a scale's name together with its coloured day-off models, for the multi-colour rows of the
 * adapter.
 */
package com.at.escaladefolgamdlz.ui;

import java.util.ArrayList;

public class ScalesMultiColor {
    private String name;
    /**
     * Each entry pairs day-off data with a colour resource.
     */
    private ArrayList<MultiColorModel> listOfYears;


    public ScalesMultiColor(String name, ArrayList<MultiColorModel> lisOfYears) {
        this.name = name;
        this.listOfYears = lisOfYears;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MultiColorModel> getListOfYears(){
        return listOfYears;
    }
}
