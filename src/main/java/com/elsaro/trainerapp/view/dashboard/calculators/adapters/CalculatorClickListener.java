/*
 * Handles a calculator card click by using the card's tag as an index into
 * CalculatorConstants.calculatorEmbedHtml and starting ArcWebViewActivity with that HTML as the
 * "body" extra and "isCalculator" set to "1".
 */
package com.elsaro.trainerapp.view.dashboard.calculators.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;

public class CalculatorClickListener implements View.OnClickListener {

    public final CalculatorsAdapter adapter;
    public CalculatorClickListener(CalculatorsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Set in CalculatorsAdapter.onBindViewHolder, so the index lines up with the name and icon
        // shown on the same card.
        int position = (int) v.getTag();
        Intent newIntent = new Intent(adapter.context, ArcWebViewActivity.class);
        newIntent.putExtra("body", CalculatorConstants.calculatorEmbedHtml[position]);
        newIntent.putExtra("isCalculator", "1");
        adapter.context.startActivity(newIntent);
    }
}
