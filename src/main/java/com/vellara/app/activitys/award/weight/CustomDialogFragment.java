/*
 * Shows this dialog by adding itself to the given fragment manager under the tag, logging instead
 * of crashing when the transaction fails.
 */
package com.vellara.app.activitys.award.weight;

import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Desc: 1.统一的子类可以在此行为统一
 */
public class CustomDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager aFragmentManager, String aTag) {
        try {
            FragmentTransaction localFragmentTransaction = aFragmentManager
                    .beginTransaction();
            localFragmentTransaction.add(this, aTag);
            localFragmentTransaction.commit();
        } catch (IllegalStateException e) {
            // Commit throws this, for example, after the host's state is saved; the dialog then
            // simply isn't shown.
            Log.w("CustomDialogFragment", "Exception", e);
        }
    }
}
