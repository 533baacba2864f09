/*
 * Plain holder of a name, a date string and a description, all set in the constructor.
 */
package com.at.escaladefolgamdlz.ui;

public class DataComemorativa {
    String nome;
    String data;
    String sobre;

    public DataComemorativa(String nome, String data, String sobre) {
        this.nome = nome;
        this.data = data;
        this.sobre = sobre;
    }
}
