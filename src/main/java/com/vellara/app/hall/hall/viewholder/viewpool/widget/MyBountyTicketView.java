/*
 * Shows the user's bounty balance and ticket count, and routes clicks on them: the ticket row
 * opens a Flutter page and the bounty row opens the bounty details web page. Values arrive either
 * all at once through setData or one at a time through the TicketView callbacks, and both paths
 * format them the same way. Child views are found through a lazily built id-to-view cache instead
 * of a findViewById call on each update.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.ui.mvp.ApiRequest;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.StringUtils;

import proto.hall.HallBeans;

import java.util.HashMap;

/**
 * @className MyBountyTicketView
 *
 * @brief 我的赏金和赏金券
 *
 */
public final class MyBountyTicketView extends ApiRequest<TicketView, TicketPresenter> implements TicketView {
   /**
    * Id-to-view lookup cache, created on first use by _$_findCachedViewById and emptied by
    * _$_clearFindViewByIdCache.
    */
   private HashMap cachedViews;

   @Override
   public TicketPresenter createPresenter() {
      return newPresenter();
   }

   public MyBountyTicketView(Context context) {
      this(context, null);

   }

   public MyBountyTicketView(Context context,
         AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public MyBountyTicketView(Context context,
         AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   protected TicketPresenter newPresenter() {
      return new TicketPresenter();
   }

   @Override
   public int getContentViewId() {
      return R.layout.hall_my_bounty_ticket_view;
   }

   @Override
   protected void setListener() {
      ((LinearLayout) _$_findCachedViewById(R.id.llTicket))
            .setOnClickListener(FlutterOpenListener.INSTANCE);
      ((LinearLayout) _$_findCachedViewById(R.id.llBountyRmb))
            .setOnClickListener(WebViewOpenListener.INSTANCE);
   }

   public final void setData(HallBeans.TicketInfo data) {
      // A null bean leaves the current texts and red dot unchanged.
      if (data != null) {
         TextView tvBountyAmount = (TextView) _$_findCachedViewById(
               R.id.tvBountyAmount);
         // the amount is given in cents
         tvBountyAmount.setText((CharSequence) (StringUtils
               .formatDecimal((double) data.bountyAmount / 100) + "元"));
         TextView v = (TextView) _$_findCachedViewById(R.id.tvTicket);
         // The count is shown as-is with the 张 suffix, so 3 becomes "3张".
         v.setText((CharSequence) (data.ticketCount + "张"));
         View vRed = _$_findCachedViewById(R.id.vRed);
         ViewUtils.setVisible(vRed, data.showRedDot);
      }
   }

   @Override
   public void setTicketCount(long count) {
      TextView tvTicket = (TextView) _$_findCachedViewById(R.id.tvTicket);
      tvTicket.setText((CharSequence) (count + "张"));
   }

   @Override
   public void setBountyAmount(long amount) {
      TextView tvBountyAmount = (TextView) _$_findCachedViewById(
            R.id.tvBountyAmount);
      // Same conversion as setData: 12345 cents becomes 123.45 before formatDecimal and the 元
      // suffix.
      tvBountyAmount.setText((CharSequence) (StringUtils
            .formatDecimal((double) amount / 100) + "元"));
   }

   public void _$_clearFindViewByIdCache() {
      HashMap views = this.cachedViews;
      if (views != null) {
         views.clear();
      }
   }

   public View _$_findCachedViewById(int id) {
      if (this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      View view = (View) this.cachedViews.get(id);
      // A missing view is cached as null, so later lookups of that id call findViewById again.
      if (view == null) {
         view = this.findViewById(id);
         this.cachedViews.put(id, view);
      }

      return view;
   }
}
