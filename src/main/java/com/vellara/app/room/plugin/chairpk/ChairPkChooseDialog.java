/*
 * Bottom-anchored, full-screen dialog where the user picks chairs from a four-column grid, a PK
 * duration and a punishment text, then starts a chair PK. setView builds the ChairAdapter from
 * ChairPkPresenter.loadChairBeans and ties the start button's enabled state to the selection
 * count. setListener wires the outside area, the start button, the punishment field and the rule
 * icon. Every view lookup goes through _$_findCachedViewById, so setView and setListener must run
 * after the root view exists. chairAdapter must be set by setView before the start button or
 * refreshChairs is used.
 */
package com.vellara.app.room.plugin.chairpk;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.room.R;

import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;

import java.util.HashMap;

public final class ChairPkChooseDialog extends MVPBaseDialogFragment<ChairPkView, ChairPkPresenter> implements ChairPkView {

    /**
     * Created in setView; read by the start click and by refreshChairs, which would throw if it
     * were still null.
     */
    private ChairAdapter chairAdapter;

    /**
     * Lazily created map from view id to found view, emptied in onDestroyView.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public ChairPkPresenter createPresenter() {
        return newPresenter();
    }

    protected ChairPkPresenter newPresenter() {
        return new ChairPkPresenter();
    }

    public int getContentViewId() {
        return R.layout.chair_pk_choose_player;
    }


    public void setView() {
        ((RecyclerView) _$_findCachedViewById(R.id.rvPkChair)).setLayoutManager(new GridLayoutManager(getContext(), 4));
        chairAdapter = new ChairAdapter(getPresenter().loadChairBeans());
        ((RecyclerView) _$_findCachedViewById(R.id.rvPkChair)).setAdapter(chairAdapter);
        // The start button is enabled from two selected chairs up: one chair picked leaves it
        // disabled, and picking a second one enables it.
        chairAdapter.setSelectListener(new ChairAdapter.ChairSelectListener() {
            @Override
            public void onChairSelected(int selectCount) {
                ((Button) _$_findCachedViewById(R.id.btnStartPk)).setEnabled(selectCount >= 2);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // Runs in onStart, when the dialog window exists. The window fills the screen and sits
            // at the bottom with a transparent background, and clearing FLAG_DIM_BEHIND keeps the
            // room behind it undimmed.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }


    public void setListener() {
        ((FrameLayout) _$_findCachedViewById(R.id.emptyLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside first closes an open rule panel; only when the panel is already
                // gone does the tap dismiss the dialog.
                if (((LinearLayout) _$_findCachedViewById(R.id.llRule)).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) _$_findCachedViewById(R.id.llRule)).setVisibility(View.GONE);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });

        ((Button) _$_findCachedViewById(R.id.btnStartPk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the punishment text, the duration from selectedPkTime and the adapter's
                // selected chair ids. The dialog is not closed here; it closes when
                // ChairPkPresenter receives StartChairPkSuccessEvent, so a failed start leaves it
                // open.
                mPresenter.startChairPk(((EditText) _$_findCachedViewById(R.id.etPunish)).getText().toString(), selectedPkTime(), chairAdapter.getSelectedChairIds());
            }
        });

        ((EditText) _$_findCachedViewById(R.id.etPunish)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus change covers the first tap into the field; the click listener below
                // covers taps while it already has focus, which raise no focus change.
                if (hasFocus && ((LinearLayout) _$_findCachedViewById(R.id.llRule)).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) _$_findCachedViewById(R.id.llRule)).setVisibility(View.GONE);
                }
            }
        });

        ((EditText) _$_findCachedViewById(R.id.etPunish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((LinearLayout) _$_findCachedViewById(R.id.llRule)).getVisibility() == View.VISIBLE) {
                    ((LinearLayout) _$_findCachedViewById(R.id.llRule)).setVisibility(View.GONE);
                }
            }
        });

        ((ImageView) _$_findCachedViewById(R.id.ivChairPkRule)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as hidden, so the icon toggles the panel between shown and
                // gone.
                if (((LinearLayout) _$_findCachedViewById(R.id.llRule)).getVisibility() == View.GONE) {
                    showRulePanel();
                } else {
                    ((LinearLayout) _$_findCachedViewById(R.id.llRule)).setVisibility(View.GONE);
                }
            }
        });

    }

    public void findView() {

    }

    public void initBefore() {

    }

    // PK duration from the checked radio button; 1 when neither rbTime3 nor rbTime5 is checked
    private int selectedPkTime() {
        int checkedId = ((RadioGroup) _$_findCachedViewById(R.id.rgPkTime)).getCheckedRadioButtonId();
        int pkSecond = 1;
        if (checkedId == R.id.rbTime3) {
            pkSecond = 3;
        } else if (checkedId == R.id.rbTime5) {
            pkSecond = 5;
        }
        return pkSecond;
    }


    private void showRulePanel() {
        ((LinearLayout) _$_findCachedViewById(R.id.llRule)).setVisibility(View.VISIBLE);
    }


    @Override
    public void dismissView() {
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss raises after
        // the host's state is saved, since this runs from a network-result event.
        dismissAllowingStateLoss();
    }

    @Override
    public void refreshChairs(boolean drawBeans) {
        // A player change (false) prunes the adapter's selection and rechecks the start button
        // with the returned count, so a count of 1 disables it. A chair move (true) only redraws.
        if (!drawBeans) {
            int selectCount = chairAdapter.pruneSelectedChairs();
            ((Button) _$_findCachedViewById(R.id.btnStartPk)).setEnabled(selectCount >= 2);
        }
        chairAdapter.notifyDataSetChanged();
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up a view of the fragment's root by id and caches it
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            // Returns null before the root view exists, and callers cast and dereference the
            // result directly. A null from findViewById is also stored, so that id is looked up
            // again on the next call.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops views of the old root from being returned
        // when the dialog's view is recreated.
        _$_clearFindViewByIdCache();
    }
}
