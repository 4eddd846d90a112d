/*
 * Keeps a registry of environment names, seeded with three defaults, and stores the chosen one in
 * the default ConfigStore under the key "EnvironmentSwitcher". switchTo accepts only registered
 * names; it writes the choice first and then calls onEnvironmentChanged on each entry of the
 * listeners snapshot. bindSpinner lets a Spinner drive switchTo.
 */
package com.dalvenix.core.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalvenix.core.CoreValue;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentSwitcher {

    private static final SafeList<EnvironmentListener> listeners = new SafeList<>();
    private static final List<String> environments = new ArrayList<>();

    static {
        // Default environments
        register("beta");
        register("pre");
        register("audit");
    }

    public static void register(String env){
        // Duplicate names are ignored, so the list keeps first-registration order.
        if(!environments.contains(env)){
            environments.add(env);
        }
    }

    /**
     * Returns the live registry rather than a copy, so changes made through it affect switchTo's
     * check and any adapter bound to it.
     */
    public static List<String> getEnvironments(){
        return environments;
    }

    public static String getCurrent(){
        // Returns "" until an environment has been switched to.
        return ConfigStore.getDefault(CoreValue.application).getString("EnvironmentSwitcher","");
    }

    public static void switchTo(String env){
        if(!environments.contains(env)){
            throw new IllegalArgumentException(String.format("You must register %s first",env));
        }
        ConfigStore.getDefault(CoreValue.application).setString("EnvironmentSwitcher",env);
        Object[] items = listeners.snapshot();
        if(items != null){
            for (int i = 0; i < items.length; i++) {
                ((EnvironmentListener)items[i]).onEnvironmentChanged(env);
            }
        }
    }

    public static void bindSpinner(Spinner spinner){
        final List<String> environmentList = getEnvironments();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, environmentList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Falls back to index 0 when the stored value is "" or not registered; a stored "pre"
        // selects index 1.
        int selected = 0;
        for (int i = 0; i < environments.size(); i++) {
            if(environments.get(i).equals(getCurrent())){
                selected = i;
                break;
            }
        }
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switchTo(environmentList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public interface EnvironmentListener {
        void onEnvironmentChanged(String environment);
    }
}
