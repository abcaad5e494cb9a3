/*
 * One chart slice: the constructor stores a grams value already turned into text, together with
 * its label, and the getters return the two fields as given.
 */
package com.elsaro.trainerapp.model.fitnesstools;

/**
 * One slice of the macros chart: the grams as text and the macro's label.
 */
public class CalculateMacros {

    public String value;
    public String label;

    public CalculateMacros(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
