/*
 * Binds one row per skill of a player's zone list into the order_item_zone_skill layout. Each bind
 * fills the order count, score and their divider, then reads the session user through
 * ServiceLocator and compares its id with playerId to show or hide the order button. It then looks
 * up the skill's config, price, tag and rule setting in OrderHost's setting manager to fill the
 * name, price, unit, icon, tag, voice, intro, logo, background and level button. The only state
 * the adapter keeps is playerId, fixed at construction.
 */
package com.vellara.app.order.ui.zone;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillZoneVoiceView;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

import java.util.List;

public final class SkillAdapter extends BaseQuickAdapter<CommentProtos.SkillInfo, BaseViewHolder> {
  /**
   * Id of the player whose skills are listed, compared with the session user's id when binding and
   * again on each order click.
   */
  private final long playerId;

  public final long getPlayerId() {
    return this.playerId;
  }

  /**
   * Delegates to bindItem, which is protected so a subclass can replace the row binding.
   */
  @Override
  public void convert(BaseViewHolder baseViewHolder, CommentProtos.SkillInfo item) {
    bindItem(baseViewHolder, item);
  }

  protected void bindItem(BaseViewHolder holder, CommentProtos.SkillInfo item) {
    TextView count = holder.itemView.findViewById(R.id.zone_skill_count_tv);
    // The count goes into order_counts2 as is, while the score is turned into a String before it
    // is formatted into order_score.
    count.setText(BaseApp.getApplication().getString(com.vellara.skin.R.string.order_counts2, item.orderCount));
    TextView score = holder.itemView.findViewById(R.id.zone_skill_score_tv);
    score.setText(BaseApp.getApplication().getString(com.vellara.skin.R.string.order_score, String.valueOf( item.score)));

    // With the three blocks below, the divider shows only when both values are positive, and
    // zone_skill_des shows when either is. Example: orderCount 3, score 0 first hides divider and
    // des, then the count block shows count and des again, and the score block hides the score.
    if (item.orderCount > 0 && item.score > 0){
      View division = holder.itemView.findViewById(R.id.zone_skill_division_view);
      ViewVisibilityKt.show(division);
      TextView _count = holder.itemView.findViewById(R.id.zone_skill_count_tv);
      ViewVisibilityKt.show(_count);
      TextView _score = holder.itemView.findViewById(R.id.zone_skill_score_tv);
      ViewVisibilityKt.show(_score);
      ConstraintLayout _des = holder.itemView.findViewById(R.id.zone_skill_des);
      ViewVisibilityKt.show(_des);
    } else {
      View _division = holder.itemView.findViewById(R.id.zone_skill_division_view);
      ViewVisibilityKt.gone(_division);
      ConstraintLayout _des = holder.itemView.findViewById(R.id.zone_skill_des);
      ViewVisibilityKt.gone(_des);
    }
    if (item.orderCount <= 0){
      TextView _count = holder.itemView.findViewById(R.id.zone_skill_count_tv);
      ViewVisibilityKt.gone(_count);

    } else {
      TextView _count = holder.itemView.findViewById(R.id.zone_skill_count_tv);
      ViewVisibilityKt.show(_count);
      ConstraintLayout _des = holder.itemView.findViewById(R.id.zone_skill_des);
      ViewVisibilityKt.show(_des);
    }
    if (item.score <= 0){
      TextView _score = holder.itemView.findViewById(R.id.zone_skill_score_tv);
      ViewVisibilityKt.gone(_score);
    } else {
      TextView _score = holder.itemView.findViewById(R.id.zone_skill_score_tv);
      ViewVisibilityKt.show(_score);
      ConstraintLayout _des = holder.itemView.findViewById(R.id.zone_skill_des);
      ViewVisibilityKt.show(_des);
    }
    Object implementation = ServiceLocator.get(IUserService.class);
    IUserSession userSession = ((IUserService) implementation).getUserSession();
    IMasterProfile masterProfile = userSession.getMasterProfile();
    // The order button is only offered on other players' skills
    if (masterProfile.getId() != this.playerId) {
      TextView orderBtn = (TextView) holder.itemView.findViewById(R.id.orderBtn);
      ViewVisibilityKt.show(orderBtn);
      ((TextView) holder.itemView.findViewById(R.id.orderBtn)).setOnClickListener(new View.OnClickListener() {


        @Override
        public final void onClick(View view) {
          // Any order voice that is playing is stopped before the order panel opens.
          HallOrderVoicePlayManager.getInstance().stopVoice();
          Object implementation = ServiceLocator.get(IUserService.class);
          IUserSession userSession = ((IUserService) implementation).getUserSession();
          IMasterProfile masterProfile = userSession.getMasterProfile();
          // The session id is read again at click time, so the panel opens only if the current
          // user still differs from playerId.
          if (masterProfile.getId() != SkillAdapter.this.getPlayerId()) {
            Object implementation2 = ServiceLocator.get(OrderHost.class);
            OrderHost orderHost = (OrderHost) implementation2;
            orderHost.showOrderPanel(SkillAdapter.this.getPlayerId(), item.skillId);
            Report report = Report.INSTANCE;
            // The report is sent only when the panel was actually requested.
            report.onPersonalSkillOrderClick();
          }
        }
      });
    } else {
      TextView orderBtn = (TextView) holder.itemView.findViewById(R.id.orderBtn);
      // Uses hide rather than the gone used for the other views.
      ViewVisibilityKt.hide(orderBtn);
    }

    Object orderImplementation = ServiceLocator.get(OrderHost.class);
    CommentProtos.SkillConfig skillConfig = ((OrderHost) orderImplementation).getSettingMgr().getSetting(item.skillId);
    // When no config exists for the skill, the name, price, unit, icon, tag, voice, intro, logo
    // and background are left as set by any earlier bind of this row view.
    if (skillConfig != null) {
      GradientButton zone_skill_name_tv = (GradientButton) holder.itemView.findViewById(R.id.zone_skill_name_tv);
      zone_skill_name_tv.setText(skillConfig.name);
      TextView priceView = (TextView) holder.itemView.findViewById(R.id.zone_skill_price_tv);
      Application application = BaseApp.getApplication();
      int priceFormatId = com.vellara.skin.R.string.order_skill_lowest_price;
      Object[] objArr = new Object[1];
      Object implementation3 = ServiceLocator.get(OrderHost.class);
      // The shown price is the setting value found for this skill and the item's priceId, passed
      // into order_skill_lowest_price.
      objArr[0] = ((OrderHost) implementation3).getSettingMgr().getSettingValue(item.skillId, (int) item.priceId);
      priceView.setText(application.getString(priceFormatId, objArr));
      CommentProtos.BillSkillPrice[] prices = skillConfig.prices;
      // The unit of the first price is shown when there is one, otherwise a fixed label
      if (prices != null && prices.length != 0 && !TextUtils.isEmpty(prices[0] != null ? prices[0].unit : null)) {
        TextView unitView = (TextView) holder.itemView.findViewById(R.id.zone_skill_unit_tv);
        StringBuilder sb = new StringBuilder();
        // Prefix from order_golde followed by the first price's unit; prices[0] is known to be
        // non-null with a non-empty unit here.
        sb.append(getContext().getString(com.vellara.skin.R.string.order_golde));
        CommentProtos.BillSkillPrice billSkillPrice = skillConfig.prices[0];
        sb.append(billSkillPrice != null ? billSkillPrice.unit : null);
        unitView.setText(sb.toString());
      } else {
        TextView unitView = (TextView) holder.itemView.findViewById(R.id.zone_skill_unit_tv);
        unitView.setText("\u8d77");
      }
      com.dalsarel.image.api.ImageLoader instance = com.dalsarel.image.api.ImageLoaderFactory.getInstance();
      ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.zone_skill_icon_iv);
      String ossCdnUrl = PathData.getOssCdnUrl(skillConfig.iconPath);
      // The skill-loading drawable is shown while the icon loads from the OSS CDN path of
      // iconPath.
      instance.loadImage(iconView, ossCdnUrl, com.vellara.skin.R.drawable.common_order_icon_skill_loading);
      Object implementation4 = ServiceLocator.get(OrderHost.class);
      // The settings keep a tag as the skill's timbre entry; its description is the tag's text.
      CommentProtos.SkillSetting skillTag = ((OrderHost) implementation4).getSettingMgr().getSpecialSetting(item.skillId, item.tagId);
      // The tag view is hidden when no setting matches the item's tagId.
      if (skillTag != null) {
        TextView tagText = (TextView) holder.itemView.findViewById(R.id.zone_skill_tag_tv);
        tagText.setText(skillTag.desc);
        TextView tagView = (TextView) holder.itemView.findViewById(R.id.zone_skill_tag_tv);
        ViewVisibilityKt.show(tagView);
      } else {
        TextView tagView = (TextView) holder.itemView.findViewById(R.id.zone_skill_tag_tv);
        ViewVisibilityKt.gone(tagView);
      }
      SkillZoneVoiceView skillZoneVoiceView = (SkillZoneVoiceView) holder.itemView.findViewById(R.id.videoLayout);
      skillZoneVoiceView.setData(item.voice);
      if (item.introText.length() > 0) {
        TextView introView = (TextView) holder.itemView.findViewById(R.id.skillDesTv);
        introView.setText(item.introText);
      } else {
        TextView introView = (TextView) holder.itemView.findViewById(R.id.skillDesTv);
        // Cleared explicitly so a reused row never keeps another skill's intro.
        introView.setText("");
      }
      // Unlike the icon, the logo is loaded through the app's own ImageLoader from a CDN image
      // path, and only when logoUrl is non-empty.
      if (TextUtils.isEmpty(skillConfig.logoUrl)) {
        ImageView logoView = (ImageView) holder.itemView.findViewById(R.id.skillLogoIv);
        ViewVisibilityKt.gone(logoView);
      } else {
        ImageView logoView = (ImageView) holder.itemView.findViewById(R.id.skillLogoIv);
        ViewVisibilityKt.show(logoView);
        ImageLoader.instance.load(getContext(), PathData.getCdnImagePath(skillConfig.logoUrl), (ImageView) holder.itemView.findViewById(R.id.skillLogoIv));
      }
      // An empty bgColor falls back to the fixed colour #F8FBFC.
      int color = TextUtils.isEmpty(skillConfig.bgColor) ? ColorUtil.parseColor("#F8FBFC") : ColorUtil.parseColor(skillConfig.bgColor);
      ConstraintLayout zone_skill_bg_view = (ConstraintLayout) holder.itemView.findViewById(R.id.zone_skill_bg_view);
      zone_skill_bg_view.setBackgroundColor(color);
    }
    Object implementation5 = ServiceLocator.get(OrderHost.class);
    // The level text comes from the rule setting matched by the item's skillId and settingId.
    CommentProtos.SkillSettingItem skillSettingItem = ((OrderHost) implementation5).getSettingMgr().getRuleSetting(item.skillId, (int) item.settingId);
    // The level button is handled last because both of its hidden cases return early, so anything
    // added after it would be skipped for those rows.
    if (skillSettingItem == null) {
      // No rule setting for this skill and settingId, so the level button is hidden.
      TextView zone_skill_level_btn = (TextView) holder.itemView.findViewById(R.id.zone_skill_level_btn);
      zone_skill_level_btn.setVisibility(View.GONE);
      return;
    }
    String levelText = skillSettingItem.text;
    // A rule setting with empty text also hides the level button.
    if (TextUtils.isEmpty(levelText)) {
      TextView zone_skill_level_btn2 = (TextView) holder.itemView.findViewById(R.id.zone_skill_level_btn);
      zone_skill_level_btn2.setVisibility(View.GONE);
      return;
    }
    TextView zone_skill_level_btn3 = (TextView) holder.itemView.findViewById(R.id.zone_skill_level_btn);
    zone_skill_level_btn3.setVisibility(View.VISIBLE);
    TextView zone_skill_level_btn4 = (TextView) holder.itemView.findViewById(R.id.zone_skill_level_btn);
    zone_skill_level_btn4.setText(skillSettingItem.text);
  }

  /**
   * The list is handed to BaseQuickAdapter together with the row layout; playerId is the owner of
   * these skills.
   */
  public SkillAdapter(List<CommentProtos.SkillInfo> dataList, long playerId) {
    super(R.layout.order_item_zone_skill, dataList);
    this.playerId = playerId;
  }
}
