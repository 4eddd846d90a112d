/*
 * Dialog that lists update notes: a title and one inflated text row per content string, with an OK
 * button that dismisses it. setContent stores the content and shows the dialog only when the top
 * activity is HallActivity. With any other activity the content is kept but nothing appears. show
 * is overridden to add the fragment in a plain transaction and to log an IllegalStateException
 * instead of throwing it. No presenter is created.
 */
package com.vellara.app.hall.hall.yule.update;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.PushProto;

public class HallUpdateContentDialogFragment extends MVPBaseDialogFragment {
    PushProto.UpdateContent content;
    @BindView(R.id.btn_ok)
    GradientButton mConfirmBtn;
    @BindView(R.id.hall_new_contanier_ll)
    LinearLayout mContainerLl;
    @BindView(R.id.hall_new_title_tv)
    TextView mTitleTv;

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter: all behaviour of this dialog lives in the fragment itself.
        return null;
    }

    public int getContentViewId() {
        return R.layout.hall_update_content;
    }

    public void initBefore() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The background is made transparent so only
            // the layout draws.
            params.gravity = Gravity.CENTER_VERTICAL;
            // Only the gravity is changed; other window attributes keep their values.
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static HallUpdateContentDialogFragment newInstance() {
        return new HallUpdateContentDialogFragment();
    }

    public void setContent(PushProto.UpdateContent content2) {
        this.content = content2;
        // Reads the top of the app's activity stack at call time, not the activity this fragment
        // may later attach to.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof HallActivity) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), "");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // A commit after the host saved its state throws IllegalStateException. It is logged
            // here, and the dialog is then not shown.
            ft.commit();
        } catch (IllegalStateException e) {
            Logger.error("CustomDialogFragment", "Exception", e);
        }
    }

    public void findView() {
        ButterKnife.bind(this, getView());
    }

    public void setView() {
        this.mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets OK dismiss even after the host has saved its state.
                HallUpdateContentDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        if (this.content != null) {
            // One row per string, in list order. An empty list adds no rows but still sets the
            // title.
            for (String line : this.content.contents) {
                // Inflating without a parent drops the row root's layout params, which is why
                // params are set on the row below.
                View view = LayoutInflater.from(this.mActivity).inflate(R.layout.hall_item_new_content, null);
                ((TextView) view.findViewById(R.id.txt_content)).setText(line);
                // Each row fills the width and wraps
                // its height.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                this.mContainerLl.addView(view);
            }
            this.mTitleTv.setText(this.content.title);
        }
    }

    /**
     * Left empty because the OK listener is set in setView.
     */
    public void setListener() {
    }
}
