/*
 * A horizontal row of equal-width tabs, each built in code as a text with an underline beneath it.
 * addTab appends a tab and tags it with its index. A click only reports that index to the listener
 * and does not restyle anything, so the owner must call selectTab to move the highlight. selectTab
 * un-highlights the previously selected index, then highlights the new one.
 */
package com.vellara.app.user.ui.mewo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsarel.DisplayUtil;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.skin.R;

import java.util.ArrayList;
import java.util.List;

public class BestFriendTabView extends LinearLayout implements View.OnClickListener {
  /**
   * Starts at 0, so the first selectTab restyles tab 0 as unselected; at least one tab must exist
   * before selectTab is called.
   */
  private int selectedIndex;
  private OnSelectTabListener listener;
  private List<RelativeLayout> tabs = new ArrayList();

  public BestFriendTabView(Context context) {
    super(context);
  }

  public BestFriendTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BestFriendTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void addTab(String title) {
    RelativeLayout tab = createTabView(title);
    tab.setOnClickListener(this);
    // The tag holds the tab's position, which is its index in tabs at insertion time; onClick
    // reads it back.
    tab.setTag(Integer.valueOf(tabs.size()));
    tabs.add(tab);
    addView(tab);
  }

  public void setOnSelectTabListener(OnSelectTabListener listener) {
    this.listener = listener;
  }

  public void selectTab(int index) {
    // Negative indexes, and indexes above the tab count, throw here before any styling changes.
    if ((index > tabs.size()) || (index < 0)) {
      throw new ArrayIndexOutOfBoundsException();
    }
    // The old tab is cleared before the new one is set, so selecting the current index leaves it
    // highlighted.
    updateTabStyle(false, selectedIndex);
    updateTabStyle(true, index);
    selectedIndex = index;
  }

  public void updateTabStyle(boolean selected, int index) {
    RelativeLayout tab = tabs.get(index);
    // Child 0 is the text and child 1 is the underline, which relies on the order used in
    // createTabView.
    TextView text = (TextView) tab.getChildAt(0);
    View line = tab.getChildAt(1);
    if (selected) {
      text.setTextSize(18.0F);
      text.setTextColor(ColorUtil.parseColor("#FF6451"));
      text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      line.setVisibility(View.VISIBLE);
    } else {
      text.setTextSize(15.0F);
      text.setTextColor(getContext().getResources().getColor(R.color.color_262626));
      text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      line.setVisibility(View.INVISIBLE);
    }
  }

  private void notifyTabSelected(int index) {
    if (listener != null) {
      listener.onTabSelected(index);
    }
  }

  private RelativeLayout createTabView(String title) {
    RelativeLayout tab = new RelativeLayout(getContext());
    // A width of 0 with weight 1 makes every tab take an equal share of the row.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    params.weight = 1.0F;
    TextView text = new TextView(getContext());
    RelativeLayout.LayoutParams textParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centers the text in the tab.
    textParams.addRule(13);
    text.setText(title);
    text.setTextColor(getContext().getResources().getColor(R.color.color_262626));
    text.setTextSize(15.0F);
    text.setLayoutParams(textParams);
    tab.addView(text);
    View line = new View(getContext());
    line.setBackgroundColor(getContext().getResources().getColor(R.color.color_FF6451));
    RelativeLayout.LayoutParams lineParams =
        new RelativeLayout.LayoutParams(DisplayUtil.dip2px(10), DisplayUtil.dp2px(2.0F));
    // Rules 14 and 12 are CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, which place the short line at
    // the bottom center.
    lineParams.addRule(14);
    lineParams.addRule(12);
    line.setLayoutParams(lineParams);
    line.setVisibility(View.INVISIBLE);
    tab.addView(line);
    tab.setLayoutParams(params);
    return tab;
  }

  @Override
  public void onClick(View view) {
    int index = ((Integer) view.getTag()).intValue();
    notifyTabSelected(index);
  }

  public static abstract interface OnSelectTabListener {
    public abstract void onTabSelected(int index);
  }
}
