/*
 * Shows a charm value in one text view, shortening large values to units of ten thousand with a
 * "w+" suffix. The layout comes from getContentViewId, and onFinishInflate looks up the text view.
 * setCharmValue writes to that view, so it must not be called before inflation has finished. No
 * presenter is created.
 */
package com.vellara.app.room.home.chair;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.mvp.MvpBaseView;

public class ChairCharmView extends MvpBaseView {
    private TextView charmText;

    @Override
    public int getContentViewId() {
        return R.layout.room_view_chair_charm;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        charmText = this.findViewById(R.id.tv_chair_charm);
    }

    @Override
    protected com.dalvenix.core.ui.mvp.MvpPresenter createPresenter() {
        return null;
    }

    public ChairCharmView(Context context) {
        super(context);
    }

    public ChairCharmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChairCharmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setView() {

    }

    public void setCharmValue(int charmValue){
        // Worked examples: 99999 prints as is. 123456 gives 12 whole units and 3456 % 10000 / 1000
        // = 3, so it prints "12.3w+". 1234567 prints "123w+" with no decimal. Negative values take
        // the plain branch.
        if(charmValue >= 100_000){
            if(charmValue >= 1000_000){
                charmText.setText(charmValue /10_000+ "w+");
            }
            else {
                charmText.setText(charmValue / 10_000 + "." + charmValue % 10_000 / 1000 +"w+");
            }
        }
        else{
            charmText.setText(charmValue + "");
        }
    }
}
