/*
 * A keyboard-switch panel that shows a fixed set of emoji as pages of 7-by-4 grids, with a row of
 * dot indicators. The constructor calls init, which inflates the layout, splits the emoji array
 * into one RecyclerView per page, hands those views to a ViewPager and adds one dot per page.
 * Turning a page moves the selected state to the matching dot. Tapping an emoji goes from the
 * page's adapter to this view, which passes it on to the listener set through
 * setOnExpressionClickListener.
 */
package com.vellara.app.widgets.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.easyfloat.utils.DisplayUtils;
import com.vellara.app.R;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.List;

public final class ExpressionView extends cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout implements ExpressionAdapter.OnExpressionClickListener {
    
    /**
     * 62 entries, which init splits into three pages of 28, 28 and 6.
     */
    private static final String[] EMOJIS = new String[]{"😀","😂","😉", "😌","😍","😘", "😎","😳","😏", "😒","😱","😭", "😃","😄","😅", "😆","😇","😈", "😊","😋","😙", "😚","😛","😜", "😝","😁","😐", "😑","😓","😞", "😔","😕","😖", "😟","😠","😡", "😢","😣","😤", "😥","😦","😧",  "😨","😩","😪","😬","😮","😰","😲","😴","😵","😶","😷","😺","😹","😻","😼","😽","🙀","🙈","🙉","🙊"};
    public static final Companion Companion = new Companion();

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private ExpressionAdapter.OnExpressionClickListener onExpressionClickListener;
    /**
     * Only onPageSelected acts and scroll callbacks are ignored; the null check covers a layout
     * without the indicator container.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = (ViewPager.OnPageChangeListener) (new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
         if (ExpressionView.this.indicatorLayout != null) {
            ExpressionView.this.selectIndicator(ExpressionView.this.indicatorLayout, position);
         }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
   });

    /**
     * One RecyclerView per page, in page order; both the pager adapter and the indicator count
     * come from this list.
     */
    private final ArrayList<View> itemViews = new ArrayList<>();

    private void addIndicators(LinearLayout layout, int size) {
        int index = 0;

        // Adds size dots; the first starts selected to match the pager's initial page 0.
        for (int lastIndex = size - 1; index <= lastIndex; index++) {
            View indicatorDot = new View(this.getContext());
            if (index == 0) {
                indicatorDot.setSelected(true);
            }

            indicatorDot.setBackgroundResource(com.vellara.skin.R.drawable.im_expression_indicator_cicle_bg);
            Context context = this.getContext();
            int dotWidth = context.getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.im_expression_indicator_w);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
            // Every dot but the last gets a right margin, so spacing appears only between dots;
            // for example, 3 dots get 2 gaps.
            if (index != lastIndex) {
                context = this.getContext();
                params.rightMargin = context.getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.im_expression_indicator_divider_w);
            }

            layout.addView(indicatorDot, (ViewGroup.LayoutParams)params);
        }
    }

    
    private void selectIndicator(LinearLayout layout, int position) {
        int index = 0;

        // Exactly the dot at position is selected and all others are cleared; a position outside
        // the child range leaves none selected.
        for (int lastIndex = layout.getChildCount() - 1; index <= lastIndex; index++) {
            View child = layout.getChildAt(index);
            child.setSelected(index == position);
        }

    }

    @Override
    public void onExpressionSelected(String it) {
        ExpressionAdapter.OnExpressionClickListener listener = this.onExpressionClickListener;
        // With no listener set, the tapped emoji is dropped.
        if (listener != null) {
            listener.onExpressionSelected(it);
        }

    }

    public final void setOnExpressionClickListener(ExpressionAdapter.OnExpressionClickListener listener) {
        this.onExpressionClickListener = listener;
    }

    public final void init() {
        // Inflates with this view as root, so the layout's views become children of this panel.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_expression, (ViewGroup)this);
        this.viewPager = (ViewPager)view.findViewById(R.id.expressionViewPager);
        this.indicatorLayout = (LinearLayout)view.findViewById(R.id.indicatorLayout);
        // 7 columns x 4 rows on each page
        int countPerPage = 7 * 4;
        // Ceiling division: 62 emoji at 28 per page gives 2 full pages plus a remainder of 6, so 3
        // pages.
        int pageCount = EMOJIS.length / countPerPage + (EMOJIS.length % countPerPage == 0 ? 0 : 1);
        int page = 0;

        for (int lastPage = pageCount - 1; page <= lastPage; page++) {
            int start = page * countPerPage;
            int end = start + countPerPage - 1;
            // end is inclusive and clamped to the last index; page 2 starts at 56 and would end at
            // 83, so it is cut to 61.
            end = end > EMOJIS.length - 1 ? EMOJIS.length - 1 : end;
            RecyclerView recyclerView = new RecyclerView(this.getContext());
            // Seven columns per row, with vertical scrolling disabled so each page shows its grid
            // without scrolling inside the pager.
            recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(this.getContext(), 7) {
               @Override
               public boolean canScrollVertically() {
                  return false;
               }
            }));
            Context context = this.getContext();
            ExpressionAdapter expressionAdapter = new ExpressionAdapter(context);
            // Slicing with an IntRange includes both ends, so start..end yields exactly the page's
            // items; for example, 0..27 gives 28.
            expressionAdapter.setItems((List)ArraysKt.slice((Object[])EMOJIS, new IntRange(start, end)));
            expressionAdapter.setListener((ExpressionAdapter.OnExpressionClickListener)this);
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            context = this.getContext();
            int padding = displayUtils.dp2px(context, 10.0F);
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setAdapter((RecyclerView.Adapter)expressionAdapter);
            this.itemViews.add(recyclerView);
         }
        ViewPager pager = this.viewPager;
        if (pager != null) {
            // The offscreen limit equals the page count, so every page stays built once created
            // instead of being dropped on swipe.
            pager.setOffscreenPageLimit(pageCount);
        }

        pager = this.viewPager;
        if (pager != null) {
            pager.setAdapter((PagerAdapter)(new ExpressionPagerAdapter((List)this.itemViews)));
         }

        ViewPager.OnPageChangeListener listener = this.pageChangeListener;
        if (listener != null) {
            ViewPager currentPager = this.viewPager;
            if (currentPager != null) {
               currentPager.addOnPageChangeListener(listener);
            }
         }

        LinearLayout layout = this.indicatorLayout;
        if (layout != null) {
            this.addIndicators(layout, this.itemViews.size());
        }

    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both other constructors chain into this one, so init runs once per instance during
        // construction.
        this.init();
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionView(Context context) {
        this(context, null);
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
