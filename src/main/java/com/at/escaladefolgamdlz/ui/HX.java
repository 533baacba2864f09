/*
 * Holds one overtime entry as plain strings: date, end, start, note, id and total. Each setter
 * returns this so calls can be chained, and the fields are package-visible, so EditHRX reads hri
 * and hrf directly.
 */
package com.at.escaladefolgamdlz.ui;

public class HX {
    String data, hrf, hri, obs, cp, tot;

    public String getCp() {
        return cp;
    }

    public String getTot() {
        return tot;
    }

    /**
     * EditHRX saves this as zero-padded hour and minute text joined by a colon and splits it at
     * the first colon when reading.
     */
    public HX setTot(String tot) {
        this.tot = tot;
        return this;
    }

    public HX setCp(String cp) {
        this.cp = cp;
        return this;
    }

    public String getObs() {
        return obs;
    }

    public HX setObs(String obs) {
        this.obs = obs;
        return this;
    }

    public String getHri() {
        return hri;
    }

    public HX setHri(String hri) {
        this.hri = hri;
        return this;
    }

    public String getHrf() {
        return hrf;
    }

    public HX setHrf(String hrf) {
        this.hrf = hrf;
        return this;
    }

    public String getData() {
        return data;
    }

    public HX setData(String data) {
        this.data = data;
        return this;
    }
}
