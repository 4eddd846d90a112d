/*
 * Inflates a hall page's toolbar layout into this horizontal layout and sends the search button's
 * clicks to this view's own handler, which routes to the search screen and reports the click.
 * Subclasses look views up through the two abstract cache methods and handle clicks on their other
 * buttons.
 */
package com.vellara.app.hall.hall.yule.customview.pagetoolbarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.report.Report;
import com.vellara.app.modules.hall.R;

/**
 * A hall page's toolbar: its buttons share one click handler, which opens the search for the
 * search button; subclasses handle their other buttons.
 */
public abstract class BasePageToolbarView extends LinearLayout implements View.OnClickListener {

    public BasePageToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before setListener, because the search button is looked up among the
        // views just attached to this layout.
        LayoutInflater.from(context).inflate(R.layout.hall_page_toolbar_view_miya, this, true);
        setListener();
    }

    protected void setListener() {
        ImageButton searchButton = (ImageButton) _$_findCachedViewById(R.id.ib_nav_search);
        if (searchButton != null) {
            searchButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through unhandled here.
        if (view != null && view.getId() == R.id.ib_nav_search) {
            ARouter.getInstance().build("/hall/SearchActivity").navigation();
            Report.INSTANCE.onSearchClick();
        }
    }

    public abstract void _$_clearFindViewByIdCache();

    public abstract View _$_findCachedViewById(int id);
}
