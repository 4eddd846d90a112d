/*
 * Shows topic tags as swipeable pages of four. setDataList puts a fixed entry at the front of the
 * given list, splits the result into pages in mDatas, builds a ViewPager adapter whose pages are
 * TrendTagGridFragment instances that read their page as JSON, and sizes the dot indicator to the
 * page count. Page changes are passed on to the indicator and to a FragmentContainerHelper.
 * onDestroy empties the pages, refreshes and destroys the adapter, and drops it.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.FragmentContainerHelper;
import com.garradex.miya.community.R;
import com.garradex.miya.community.view.tag.TrendTagGridFragment;
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.MvpBaseLayout;
import com.dalvenix.core.util.JsonUtil;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

public final class TrendTagGridView extends MvpBaseLayout<ITrendTagGridView, TrendTagGridPresenter> implements ITrendTagGridView {
   /**
    * One inner list per pager page; the adapter reads it live for its count and page contents.
    */
   final List<List<CommunityMsgProto.TrendTag>> mDatas = new ArrayList<>();
   private final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
   private SoftReferencePagerAdapter viewPagerAdapter;

   /**
    * The caller's list is changed, because the fixed entry is inserted at its index 0 before
    * splitting; 7 tags plus that entry give 8 items and two pages of 4, while 8 tags give 9 items
    * and pages of 4, 4 and 1.
    */
   public final void setDataList( ArrayList<CommunityMsgProto.TrendTag> list) {
      List<List<CommunityMsgProto.TrendTag>> datas = this.mDatas;
      if (datas != null) {
         datas.clear();
      }

      // the first entry of the first page links to the topic square
      final CommunityMsgProto.TrendTag tag = new CommunityMsgProto.TrendTag();
      // This entry is built here with id 0 and fixed name and hint strings; it is not part of the
      // data passed in.
      tag.id = 0L;
      tag.name = "\u8bdd\u9898\u5e7f\u573a";
      tag.moreHint = "\u641c\u7d22\u66f4\u591a\u8bdd\u9898";
      list.add(0, tag);
      datas = this.mDatas;
      if (datas != null) {
         datas.addAll(this.averageAssignFixLength(list, 4));
      }

      // The pager is set up before the indicator, with a new adapter on each call.
      this.initViewPager();
      this.initMagicIndicator();
   }

   private final void initViewPager() {
      SupportActivity activity = this.getActivity();
      // Without a hosting activity there is no fragment manager, so no adapter or page listener is
      // set up.
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         this.viewPagerAdapter = new SoftReferencePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
               List<List<CommunityMsgProto.TrendTag>> datas = TrendTagGridView.this.mDatas;
               return datas != null ? datas.size() : 0;
            }

            @Override
            public BaseFragment getItem(int pos) {
               try {
                  TrendTagGridFragment fragment = new TrendTagGridFragment();
                  Bundle bundle = new Bundle();
                  // Each fragment gets its page index under pos and its tags as a JSON string
                  // under data.
                  bundle.putInt("pos", pos);
                  List<List<CommunityMsgProto.TrendTag>> datas = TrendTagGridView.this.mDatas;
                  bundle.putString("data", JsonUtil.toJson(datas != null ? datas.get(pos) : null));
                  fragment.setArguments(bundle);
                  return fragment;
               } catch (Exception e) {
                  CoreEventBus.crashIfDebug(e, "getFragmentForPage %d", new Object[]{pos});
                  return null;
               }
            }
         };
         ViewPager pager = (ViewPager)this.findViewById(R.id.tagViewPager);
         pager.setAdapter(this.viewPagerAdapter);
         pager = (ViewPager)this.findViewById(R.id.tagViewPager);
         // Keeps up to three pages on each side of the current one alive.
         pager.setOffscreenPageLimit(3);
         pager = (ViewPager)this.findViewById(R.id.tagViewPager);
         ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
               ((TrendTagGridIndicator)TrendTagGridView.this.findViewById(R.id.llIndicator)).onPageSelected(position);
               TrendTagGridView.this.fragmentContainerHelper.handlePageSelected(position);
            }
         };
         pager.addOnPageChangeListener(listener);
      }

   }

   private final void initMagicIndicator() {
      List<List<CommunityMsgProto.TrendTag>> datas = this.mDatas;
      if (datas != null) {
         TrendTagGridIndicator indicator;
         // With fewer than 2 pages the indicator is hidden but keeps its space.
         if (datas.size() < 2) {
            indicator = (TrendTagGridIndicator)this.findViewById(R.id.llIndicator);
            indicator.setVisibility(View.INVISIBLE);
         } else {
            // Two or more pages rebuild the dots so their count matches mDatas.size().
            indicator = (TrendTagGridIndicator)this.findViewById(R.id.llIndicator);
            indicator.setVisibility(View.VISIBLE);
            ((TrendTagGridIndicator)this.findViewById(R.id.llIndicator)).setCount(datas.size());
         }
      }

   }

    @Override
    protected TrendTagGridPresenter createPresenter() {
        return new TrendTagGridPresenter();
    }

    // splits source into pages of fixLength items; the last page takes the rest
    @SuppressWarnings("unchecked")
    private final <T> ArrayList<List<T>> averageAssignFixLength(List<? extends T> source, int fixLength) {
      // A null or empty source, or a fixLength of 0 or less, gives an empty result.
      ArrayList<List<T>> result = new ArrayList<>();
      if (source != null && !source.isEmpty() && fixLength > 0) {
         if (source.size() <= fixLength) {
            // A source of fixLength items or fewer becomes one page holding the source list
            // itself.
            result.add((List<T>)source);
         } else {
            // Ceiling division: 9 items with fixLength 4 give 9/4 + 1 = 3 pages, while 8 items
            // give exactly 2.
            int size = source.size() % fixLength == 0 ? source.size() / fixLength : source.size() / fixLength + 1;

            // subList returns views backed by source, so the pages share storage with the list
            // passed in.
            for(int j = 0; j < size; ++j) {
               List<? extends T> list;
               if (j < size - 1) {
                  int start = j * fixLength;
                  list = source.subList(start, (j + 1) * fixLength);
               } else {
                  // The last page runs from j * fixLength to the end; for 9 items that is index 8
                  // alone.
                  list = source.subList(j * fixLength, source.size());
               }

               result.add((List<T>)list);
            }
         }
      }

      return result;
   }

   public TrendTagGridView( Context context,  AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflated with attachToRoot true, so the layout's views become children of this view and
      // findViewById works on it.
      LayoutInflater.from(context).inflate(R.layout.community_trend_tag_grid_layout, this, true);
   }

   /** The constructor inflates the layout itself, so the base class inflates none. */
   @Override
   public int getContentViewId() {
      return 0;
   }

   public TrendTagGridView( Context context) {
      this(context, null);
   }

   public TrendTagGridView( Context context,  AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @Override
   public void onDestroy() {
      List<List<CommunityMsgProto.TrendTag>> datas = this.mDatas;
      if (datas != null) {
         datas.clear();
      }

      // Clearing mDatas first means this refresh sees a count of 0 before the adapter is
      // destroyed.
      if (this.viewPagerAdapter != null) {
         SoftReferencePagerAdapter adapter = this.viewPagerAdapter;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }

      if (this.viewPagerAdapter != null) {
         SoftReferencePagerAdapter adapter = this.viewPagerAdapter;
         if (adapter != null) {
            adapter.destroy();
         }
      }

      this.viewPagerAdapter = null;
      super.onDestroy();
   }
}
