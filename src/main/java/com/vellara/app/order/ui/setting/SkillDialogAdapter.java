/*
 * Binds the skill entries of a dialog list into rows. Each row shows either the none label or a
 * skill view with a base price, plus a new-price line when an app on/off status is set. Both
 * prices are looked up in the gift service on every bind, not stored in the holders.
 * getSelectedItems collects the flagged entries for the caller.
 */
package com.vellara.app.order.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.order.R;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.view.skillview.SkillTypeView;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos.SkillHoursBonusEnum;

public class SkillDialogAdapter extends BaseRecyclerAdapter {
  @Override
  public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
    return this.createSkillViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because customViewHolder always builds a SkillViewHolder, whatever the view
    // type.
    bindSkillItem((SkillViewHolder)holder, position);
  }

  public SkillDialogAdapter.SkillViewHolder createSkillViewHolder(ViewGroup parent, int type) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_dialog_skill, (ViewGroup)null);
    return new SkillDialogAdapter.SkillViewHolder(rootView);
  }

  public void bindSkillItem(SkillDialogAdapter.SkillViewHolder holder, int position) {
    OrderPanelState panelState = (OrderPanelState)this.getItem(position);
    // A null item leaves the holder exactly as it was last bound.
    if (panelState != null) {
      // -1 marks the empty entry: the container is hidden and the none text shown.
      if (panelState.getPosition() == -1) {
        holder.skillContainer.setVisibility(View.GONE);
        holder.skillNoneTv.setVisibility(View.VISIBLE);
      } else {
        // Both branches set both visibilities because holders are reused between positions.
        holder.skillContainer.setVisibility(View.VISIBLE);
        holder.skillNoneTv.setVisibility(View.GONE);
        holder.skillView.updateStyle(true, panelState.getPanelData());
        holder.skillView.setText(panelState.getPanelData().name);
        String newPrice = "";
        if (panelState.getPanelData().newPrices != null) {
          // The new price uses entry 1 of newPrices: its gift price times its gift count (for
          // example 5 × 4 = 20) is the first format argument, and the panel unit is the second.
          // The text stays empty when newPrices is null or the gift is unknown.
          SkillHoursBonusEnum bonusEnum = panelState.getPanelData().newPrices.get(1);
          GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(bonusEnum.giftId);
          if (giftsBean != null) {
            newPrice = String.format(holder.skillView.getContext().getString(com.vellara.skin.R.string.order_new_price), giftsBean.getPrice() * bonusEnum.giftCount, panelState.getPanelData().unit);
          }
        }

        String priceLabel = "";
        // The base label is the gift price times the panel's gift count, followed by a fixed
        // suffix and the unit; for example, price 10 and count 3 give 30. An unknown gift gets a
        // fixed placeholder in place of the number.
        GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(panelState.getPanelData().giftId);
        if (giftsBean != null) {
          priceLabel = giftsBean.getPrice() * panelState.getPanelData().giftCount + "钻石/" + panelState.getPanelData().unit;
        } else {
          priceLabel = "未知 钻石/" + panelState.getPanelData().unit;
        }

        // Only this status decides whether the new-price line shows; its text is set below either
        // way. When the status is off, the container also gets an extra layout rule.
        if (((IAppService)ServiceLocator.get(IAppService.class)).getAppSession().getOnOffStatus(63)) {
          holder.skillNewPriceTv.setVisibility(View.VISIBLE);
        } else {
          ((RelativeLayout.LayoutParams)holder.skillContainer.getLayoutParams()).addRule(13);
          holder.skillNewPriceTv.setVisibility(View.GONE);
        }

        holder.skillPriceTv.setText((CharSequence)priceLabel);
        holder.skillNewPriceTv.setText((CharSequence)newPrice);
      }
    }

  }

  /**
   * Looks up its child views once at creation, so binding does no searches.
   */
  public class SkillViewHolder extends RecyclerView.ViewHolder {
    private SkillTypeView skillView;
    private TextView skillPriceTv;
    private TextView skillNewPriceTv;
    private TextView skillNoneTv;
    private LinearLayout skillContainer;

    public SkillViewHolder(View itemView) {
      super(itemView);
      this.skillView = (SkillTypeView)itemView.findViewById(R.id.skill_view);
      this.skillPriceTv = (TextView)itemView.findViewById(R.id.skill_price_tv);
      this.skillNewPriceTv = (TextView)itemView.findViewById(R.id.skill_new_price_tv);
      this.skillNoneTv = (TextView)itemView.findViewById(R.id.skill_none_tv);
      this.skillContainer = (LinearLayout)itemView.findViewById(R.id.skill_container_ll);
    }
  }

  /** The entries whose visible flag is set, in list order. */
  public java.util.List<OrderPanelState> getSelectedItems() {
    java.util.List<OrderPanelState> selected = new java.util.ArrayList<>();
    // Every item is cast, so a list holding anything other than OrderPanelState would throw.
    for (Object item : getDataList()) {
      if (((OrderPanelState) item).isVisible()) {
        selected.add((OrderPanelState) item);
      }
    }
    return selected;
  }
}
