package com.dalvenix.core.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

/** Views that set themselves up from the app's state. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The spinner offers the server environments (EnvironmentSwitcher's names, "" the product
     * servers), shows the current one, and switches to the one picked.
     */
    public static void setupSpinner(Spinner spinner) {
        // The current one is offered too ("" until another was picked), so the first selection,
        // which the spinner reports, keeps it.
        EnvironmentSwitcher.register(EnvironmentSwitcher.getCurrent());
        List<String> environments = EnvironmentSwitcher.getEnvironments();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, environments);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(environments.indexOf(EnvironmentSwitcher.getCurrent()), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EnvironmentSwitcher.switchTo(environments.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
