/*
 * Shows a bottom-sliding, full-screen-width dialog that lays out the room's emotion list as a
 * paged grid of up to 12 items per page, with a row of dots marking the current page. buildDialog
 * finds the pager and dot row in the inflated content, fills the pager from getEmojiPages, and
 * then calls initDots. initDots creates one dot per page and registers the page listener, which
 * keeps the matching dot highlighted. A single static instance is managed through Companion: show
 * replaces any open dialog, and onCancel releases the views, adapter and listener.
 */
package com.vellara.app.room.plugin.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.adapter.ViewListPagerAdapter;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one live dialog in the static instance field, which Companion sets and clears.
 */
public final class EmojiDialog extends SimpleDialogHelper {
   private static EmojiDialog instance;
   public static final EmojiDialog.Companion Companion = new EmojiDialog.Companion();
   private ViewListPagerAdapter<List<ChairMessages.EmotionBean>> mAdapter;
   private ViewPager mViewpager;
   private LinearLayout mDotsLayout;

   // Highlights the dot of the selected page
   private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
         if(EmojiDialog.this.mDotsLayout != null) {
            LinearLayout dotsLayout = EmojiDialog.this.mDotsLayout;
            int count = dotsLayout != null ? dotsLayout.getChildCount() : 0;

            for(int index = 0; index < count; ++index) {
               if(index == position) {
                  LinearLayout layout = EmojiDialog.this.mDotsLayout;
                  if(layout != null) {
                     View child = layout.getChildAt(position);
                     if(child != null) {
                        View dot = child.findViewById(R.id.v_dot);
                        if(dot != null) {
                           dot.setBackgroundResource(com.vellara.skin.R.drawable.dot_selected);
                        }
                     }
                  }
               } else {
                  LinearLayout layout = EmojiDialog.this.mDotsLayout;
                  if(layout != null) {
                     View child = layout.getChildAt(index);
                     if(child != null) {
                        View dot = child.findViewById(R.id.v_dot);
                        if(dot != null) {
                           dot.setBackgroundResource(com.vellara.skin.R.drawable.dot_normal);
                        }
                     }
                  }
               }
            }
         }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
   };

   public EmojiDialog(Activity activity) {
      super(activity);
   }

   /**
    * Unregisters the page listener before detaching the adapter, then nulls every view reference
    * and the static instance so a cancelled dialog is no longer reachable from the class.
    */
   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      ViewPager.OnPageChangeListener listener = this.mPageChangeListener;
      if(listener != null) {
         ViewPager viewPager = this.mViewpager;
         if(viewPager != null) {
            viewPager.removeOnPageChangeListener(listener);
         }

         // Once this is null, a later initDots call on this object skips listener registration.
         this.mPageChangeListener = null;
      }

      ViewPager viewPager = this.mViewpager;
      if(viewPager != null) {
         viewPager.setAdapter(null);
      }

      this.mAdapter = null;
      this.mViewpager = null;
      instance = null;
      this.mDotsLayout = null;
   }

   @Override
   public int getLayoutResId() {
      return com.vellara.app.R.layout.room_emoji_view;
   }

   @Override
   protected void buildDialog() {
      super.buildDialog();
      // Everything below depends on the inflated layout, so without content the dialog stays empty
      // and no dots are built.
      if(this.getContentView() != null) {
         View contentView = this.getContentView();
         this.mDotsLayout = contentView != null ? (LinearLayout)contentView.findViewById(com.vellara.app.R.id.llt_gv_one_dots) : null;
         View pagerParent = this.getContentView();
         this.mViewpager = pagerParent != null ? (ViewPager)pagerParent.findViewById(com.vellara.app.R.id.emoji_viewpager) : null;
         // Each pager page gets a fresh GridView whose adapter binds the page's own sublist of
         // emotions.
         this.mAdapter = new ViewListPagerAdapter<List<ChairMessages.EmotionBean>>(this.getEmojiPages()) {
            @Override
            public View getItemView(List<ChairMessages.EmotionBean> pageItems, int position) {
               View view = View.inflate((Context)EmojiDialog.this.getActivity(), R.layout.room_gift_grid_view, null);
               GridView gridView = (GridView)view.findViewById(R.id.gridview);
               gridView.setAdapter(new ContextBindingAdapter<ChairMessages.EmotionBean>((Context)EmojiDialog.this.getActivity(), R.layout.room_emoji_grid_item, pageItems) {
                  @Override
                  public void bind(ViewHolder holder, ChairMessages.EmotionBean item, int itemPosition) {
                     // The grid item's root view is cast straight to EmojiItemView, so
                     // room_emoji_grid_item must use that view as its root.
                     EmojiItemView itemView = (EmojiItemView)(holder != null ? holder.getRootView() : null);
                     if(itemView != null) {
                        itemView.setListData(item);
                     }
                  }
               });
               return view;
            }
         };
         ViewPager viewPager = this.mViewpager;
         if(viewPager != null) {
            viewPager.setAdapter(this.mAdapter);
         }

         // Runs after setAdapter because initDots reads the page count from the pager's adapter
         // and returns early without one.
         this.initDots();
      }
   }

   // Splits the emotions into pages of 12, leaving out types 2 and 3
   private final List<List<ChairMessages.EmotionBean>> getEmojiPages() {
      IRoomService roomService = ServiceLocator.get(IRoomService.class);
      IRoomBasicMgr roomBasicMgr = roomService.getRoomBasicMgr();
      // Reads the emotion list from the room service on every build, so the pages reflect the list
      // at the moment the dialog is built.
      List<ChairMessages.EmotionBean> emotionList = (List<ChairMessages.EmotionBean>)roomBasicMgr.getEmotionDataManager().getMEmotionList();
      int size = emotionList.size();
      List<List<ChairMessages.EmotionBean>> pages = new ArrayList<>();
      List<ChairMessages.EmotionBean> page = new ArrayList<>();
      int added = 0;

      for(int index = 0; index < size; ++index) {
         if(emotionList.get(index).type != 2 && emotionList.get(index).type != 3) {
            ++added;
            page.add(emotionList.get(index));
            if(added % 12 == 0) {
               pages.add(page);
               page = new ArrayList<>();
            } else if(index == size - 1) {
               pages.add(page);
            }
         } else if(index == size - 1 && page.size() > 0) {
            pages.add(page);
         }
      }

      return pages;
   }

   // Adds one dot per page and selects the first one
   private final void initDots() {
      try {
         if(this.mDotsLayout != null) {
            ViewPager viewPager = this.mViewpager;
            if((viewPager != null ? viewPager.getAdapter() : null) != null) {
               ViewPager pager = this.mViewpager;
               PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
               int count = adapter.getCount();
               LinearLayout dotsLayout = this.mDotsLayout;
               if(dotsLayout != null) {
                  // Clearing first keeps the dot count equal to the page count if initDots runs
                  // again on the same layout.
                  dotsLayout.removeAllViews();
               }

               for(int index = 0; index < count; ++index) {
                  LinearLayout layout = this.mDotsLayout;
                  if(layout != null) {
                     LinearLayout contextLayout = this.mDotsLayout;
                     layout.addView(View.inflate(contextLayout != null ? contextLayout.getContext() : null, R.layout.dot, null));
                  }
               }

               LinearLayout layout = this.mDotsLayout;
               // With zero pages there is no dot to select, so the method returns before the
               // listener is added.
               if((layout != null ? layout.getChildCount() : 0) <= 0) {
                  return;
               }

               LinearLayout firstLayout = this.mDotsLayout;
               if(firstLayout != null) {
                  // The first dot is highlighted directly because the pager opens on page 0
                  // without firing onPageSelected for it.
                  View child = firstLayout.getChildAt(0);
                  if(child != null) {
                     View dot = child.findViewById(R.id.v_dot);
                     if(dot != null) {
                        dot.setBackgroundResource(com.vellara.skin.R.drawable.dot_selected);
                     }
                  }
               }

               if(this.mPageChangeListener != null) {
                  ViewPager listenerPager = this.mViewpager;
                  if(listenerPager != null) {
                     listenerPager.addOnPageChangeListener(this.mPageChangeListener);
                     return;
                  }
               }

               return;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public int getWidth() {
      // Makes the dialog span the whole screen width, using the value reported by DisplayUtil.
      return DisplayUtil.getScreenWidth();
   }

   @Override
   public SlideType getSlideType() {
      return SlideType.BOTTOM_SLID;
   }

   @Override
   public int getGravity() {
      return 80;
   }

   @Override
   public float getDimAmount() {
      // Passes a dim amount of zero to the dialog setup.
      return 0.0F;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Calling dismiss first closes any dialog that is already open, so a repeated show replaces
       * the old instance instead of stacking dialogs.
       */
      public static void show(Activity activity) {
         dismiss();
         EmojiDialog.instance = new EmojiDialog(activity);
         EmojiDialog dialog = EmojiDialog.instance;
         if(dialog != null) {
            dialog.show();
         }
      }

      /**
       * Clears the static reference even when no dialog exists, so it is safe to call any number
       * of times.
       */
      public static void dismiss() {
         EmojiDialog dialog = EmojiDialog.instance;
         if(dialog != null) {
            dialog.dismiss();
         }

         EmojiDialog.instance = null;
      }
   }
}
