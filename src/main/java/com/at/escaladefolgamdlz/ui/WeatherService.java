/*
 * Declares no methods, so it requires nothing from any implementing class.
 */
package com.at.escaladefolgamdlz.ui;

public interface WeatherService{

}
