/*
 * Declares no methods; the recipe screen hands its adapter an empty anonymous implementation.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

public interface DietItemListener {
}
