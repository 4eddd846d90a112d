/*
 * A card showing the details of one close-friend relation. The constructors inflate the layout
 * into this frame and wire the click handlers. Those handlers post CoreEventBus events or open the
 * intimate shop through ARouter, using the id, name and type that setView last stored. setView
 * fills the card from a FriendInfo: it uses colors and background images from the intimate config
 * for the friend's type, or fixed skin colors when no config is found. setViewType chooses how the
 * more-button popup anchor is measured, and it is sent along in the delete events.
 */
package com.vellara.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.report.Report;
import com.lansabex.utils.TextUtil;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.api.event.GreetUserSelectEvent;
import com.vellara.app.user.api.event.ShowUserCardEvent;
import com.vellara.app.widgets.progressbar.RectangleProgressBar;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import app.proto.GoodsProto;

public class BestFriendDetailView extends FrameLayout {
  private TextView accompanyLevelLabel;
  private TextView accompanyLevelText;
  private TextView accompanyTimeLabel;
  private TextView accompanyTimeText;
  private TextView accompanyValueLabel;
  private TextView accompanyValueText;
  private ImageView closeButton;
  private View deleteFriendView;
  private ImageView editIcon;
  private GlideImageView headImage;
  private ImageView headBgImage;
  /**
   * Stays 0 until setView runs; the delete handler ignores clicks while it is 0.
   */
  private long intimateId;
  /**
   * Null until setView runs; the delete handler also ignores clicks while it is empty.
   */
  private String intimateName;
  private int intimateType;
  private TextView maxText;
  private ImageView moreButton;
  private TextView nameText;
  private RectangleProgressBar progressBar;
  private RelativeLayout rootLayout;
  private View shopEntry;
  private TextView textValue;
  private TextView textValue2;
  private TextView typeText;
  private TextView valueText;
  /**
   * 0 makes the more button report window coordinates; any other value makes it report screen
   * coordinates.
   */
  private int viewType;

  public BestFriendDetailView(Context context) {
    super(context);
    init();
  }

  public BestFriendDetailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BestFriendDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * bindViews must run first, because bindListeners dereferences the fields it fills.
   */
  private void init() {
    bindViews();
    bindListeners();
  }

  private void bindViews() {
    // attachToRoot is true, so the inflated views become children of this frame and findViewById
    // on this view finds them.
    LayoutInflater.from(getContext()).inflate(R.layout.user_view_best_friend_detail, this, true);
    progressBar = ((RectangleProgressBar) findViewById(R.id.rectangle_progress));
    headImage = ((GlideImageView) findViewById(R.id.iv_best_friend_head));
    headBgImage = ((ImageView) findViewById(R.id.iv_best_friend_head_bg));
    typeText = ((TextView) findViewById(R.id.tv_best_friend_type));
    nameText = ((TextView) findViewById(R.id.tv_best_friend_name));
    accompanyValueText = ((TextView) findViewById(R.id.tv_best_friend_accompany_value));
    valueText = ((TextView) findViewById(R.id.tv_best_friend_value));
    shopEntry = findViewById(R.id.layout3);
    accompanyTimeText = ((TextView) findViewById(R.id.tv_best_friend_accompany_time));
    accompanyLevelText = ((TextView) findViewById(R.id.tv_best_friend_accompany_level));
    accompanyLevelLabel = ((TextView) findViewById(R.id.tv_mewo_accompany_level_label));
    accompanyTimeLabel = ((TextView) findViewById(R.id.tv_mewo_accompany_time_label));
    accompanyValueLabel = ((TextView) findViewById(R.id.tv_mewo_accompany_value_label));
    closeButton = ((ImageView) findViewById(R.id.iv_best_friend_close));
    moreButton = ((ImageView) findViewById(R.id.iv_best_friend_more));
    deleteFriendView = findViewById(R.id.iv_delete_friend);
    rootLayout = ((RelativeLayout) findViewById(R.id.rl_best_friend_root));
    editIcon = ((ImageView) findViewById(R.id.iv_edit));
    textValue = ((TextView) findViewById(R.id.text_value));
    textValue2 = ((TextView) findViewById(R.id.text_value2));
    maxText = ((TextView) findViewById(R.id.text_max));
  }

  private void bindListeners() {
    // Clears the bar before any data arrives.
    progressBar.setProgressWithoutText(0);
    shopEntry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The detail dialog is told to dismiss before the shop screen is pushed.
        CoreEventBus.post(new IntimateEvent.IntimateDetailDismissDialogEvent());
        ARouter.getInstance().build("/shop/ui/IntimateShopActivity")
            .withString("intimate_name", intimateName).withLong("intimate_id", intimateId)
                .withString("intimate_value", accompanyValueText.getText().toString().trim())
                .withInt("intimate_type", intimateType).navigation();
        Report.INSTANCE.showPrivatePage();
      }
    });
    moreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup is anchored at the button's bottom-right corner; for example, a 40×40 button
        // at (100, 50) gives the anchor (140, 90).
        int[] location = new int[2];
        if (viewType == 0) {
          v.getLocationInWindow(location);
        } else {
          v.getLocationOnScreen(location);
        }
        CoreEventBus.post(new IntimateEvent.IntimateDeletePopupEvent(intimateId, intimateName,
            location[0] + v.getWidth(), location[1] + v.getHeight(), viewType));
      }
    });
    headImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CoreEventBus.post(new ShowUserCardEvent());
        CoreEventBus.post(new GreetUserSelectEvent(intimateId, false, false));
      }
    });
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int[] location = new int[2];
        // Unlike the more button, this always uses window coordinates, whatever viewType is.
        v.getLocationInWindow(location);
        CoreEventBus.post(new IntimateEvent.IntimateDeletePopupEvent(intimateId, intimateName,
            location[0] + v.getWidth(), location[1] + v.getHeight(), viewType));
      }
    });
    deleteFriendView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both an id and a name are required, so no delete dialog is requested before setView has
        // supplied them.
        if ((intimateId == 0L) || (TextUtil.isEmpty(intimateName))) {
          return;
        }
        CoreEventBus.post(
            new IntimateEvent.IntimateDeleteDialogEvent(intimateId, intimateName, viewType));
      }
    });
  }

  public void setViewType(int type) {
    viewType = type;
  }

  /**
   * A null argument is ignored and the card keeps its previous content.
   */
  public void setView(proto.friend.FriendRelationProtos.FriendInfo intimateFriendInfo) {
    if (intimateFriendInfo != null) {
      intimateId = intimateFriendInfo.friendId;
      intimateType = intimateFriendInfo.intimateType;
      intimateName = intimateFriendInfo.friendName;
      // Looks up the config for this relation type; a null result selects the plain grey styling
      // in the else branch.
      app.proto.GoodsProto.Intimate intimateProto =
          ServiceLocator2.get(IIntimateService.class).getIntimateByType(
              intimateFriendInfo.intimateType);
      if (intimateProto != null) {
        // Names longer than 10 characters are cut; for example, a 12-character name shows its
        // first 10 characters followed by "...".
        if (intimateName.length() > 10) {
          nameText.setText(intimateName.substring(0, 10) + "...");
        } else {
          nameText.setText(intimateName);
        }
        nameText.setTextColor(parseColor(intimateProto.nameColor));
        headImage.setBorderColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_FFFFFF));
        headImage.setBorderWidth(DensityUtil.dip2px(getContext(), 2.0F));
        headBgImage.setVisibility(View.INVISIBLE);
        typeText.setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_FFFFFF));
        // An empty custom title falls back to the config's type name.
        typeText.setText(
            intimateFriendInfo.title.isEmpty() ? intimateProto.typeName : intimateFriendInfo.title);
        ViewBackgroundLoader.Companion.loadBackground(typeText, PathData.getOssCdnUrl(intimateProto.labelBackground));
        accompanyLevelText.setTextColor(parseColor(intimateProto.themeColor));
        accompanyLevelText.setText("LV" + intimateFriendInfo.level);
        progressBar.setRectangleProgressColor(parseColor(intimateProto.themeColor));
        // The track color is fixed, while the filled part takes the config's theme color.
        progressBar.setRectangleColor(parseColor("#33C7C7C7"));
        progressBar.setRectangleTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_FFFFFF));
        textValue.setTextColor(parseColor(intimateProto.themeColor));
        textValue2.setTextColor(parseColor(intimateProto.themeColor));
        // A max value of 0 marks the top level: the "已满级" label replaces the value and max text.
        // Otherwise, for example, value 30 with max 100 shows "30" and "/100" and fills the bar to
        // 30 of 100.
        if (intimateFriendInfo.levelMaxValue == 0) {
          progressBar.showMaxLevel();
          textValue2.setText("已满级");
          textValue2.setVisibility(View.VISIBLE);
          maxText.setVisibility(View.GONE);
          textValue.setVisibility(View.GONE);
        } else {
          progressBar.setMax(intimateFriendInfo.levelMaxValue);
          progressBar.setProgressWithoutText(intimateFriendInfo.levelValue);
          textValue.setVisibility(View.VISIBLE);
          maxText.setVisibility(View.VISIBLE);
          textValue2.setVisibility(View.GONE);
          textValue.setText(String.valueOf(intimateFriendInfo.levelValue));
          maxText.setText("/" + intimateFriendInfo.levelMaxValue);
        }
        accompanyTimeText.setTextColor(parseColor(intimateProto.nameColor));
        accompanyTimeText.setText(formatDuration(intimateFriendInfo.accompanyTime));
        accompanyValueText.setTextColor(parseColor(intimateProto.themeColor));
        valueText.setTextColor(parseColor(intimateProto.themeColor));
        accompanyValueText.setText(intimateFriendInfo.intimateValue + "");
        moreButton.setColorFilter(parseColor(intimateProto.themeColor));

        // The card background image comes from the config; the else branch instead uses a local
        // drawable.
        ViewBackgroundLoader.Companion.loadBackground(rootLayout, PathData.getOssCdnUrl(intimateProto.cardBackground));
      } else {
        nameText.setText(intimateName.length() > 10 ? intimateName.substring(0, 10) + "..." : intimateName);
        nameText.setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_666666));
        typeText.setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_FFFFFF));
        typeText.setText(getContext().getString(com.vellara.skin.R.string.meownest_friend));
        accompanyLevelText.setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_666666));
        accompanyLevelText.setText("LV" + intimateFriendInfo.level);
        if (intimateFriendInfo.levelMaxValue == 0) {
          progressBar.showMaxLevel();
          textValue2.setText("已满级");
          textValue2.setVisibility(View.VISIBLE);
          maxText.setVisibility(View.GONE);
          textValue.setVisibility(View.GONE);
        } else {
          progressBar.setMax(intimateFriendInfo.levelMaxValue);
          progressBar.setProgressWithoutText(intimateFriendInfo.levelValue);
          textValue.setVisibility(View.VISIBLE);
          maxText.setVisibility(View.VISIBLE);
          textValue2.setVisibility(View.GONE);
          textValue.setText(String.valueOf(intimateFriendInfo.levelValue));
          maxText.setText("/" + intimateFriendInfo.levelMaxValue);
        }
        progressBar.setRectangleProgressColor(
            getContext().getResources().getColor(com.vellara.skin.R.color.color_ABABAB));
        progressBar.setRectangleColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_CDCDCD));
        progressBar.setRectangleTextColor(
            getContext().getResources().getColor(com.vellara.skin.R.color.color_FFFFFF));
        accompanyTimeText.setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_666666));
        accompanyTimeText.setText(formatDuration(intimateFriendInfo.accompanyTime));
        accompanyValueText.setTextColor(getContext().getResources().getColor(com.vellara.skin.R.color.color_666666));
        accompanyValueText.setText(intimateFriendInfo.intimateValue + "");
        // Here the more icon is swapped for a drawable instead of being tinted.
        moreButton.setImageResource(com.vellara.skin.R.drawable.user_intimate_friend_more);
        setBackgroundResource(com.vellara.skin.R.drawable.user_friend_list_default);
      }
      // The avatar is loaded in both branches, with a placeholder shown until the image arrives.
      headImage.setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder)
          .with(headImage)
          .load(PathData.getHeadImgUrl(intimateFriendInfo.icon, 0));
    }
  }

  /**
   * Treats the input as seconds and drops leftover seconds; for example, 5400 gives hour 1 and
   * minu 30, which reads "1时30分".
   */
  private static String formatDuration(long originLength) {
    long hour = originLength / 3600L;
    long minu = originLength % 3600L / 60L;
    return hour + "时" + minu + "分";
  }

  /**
   * Any parse failure is logged and white is returned, so a bad config color never throws out of
   * setView.
   */
  private int parseColor(String color) {
    try {
      return ColorUtil.parseColor(color);
    } catch (Exception ex) {
      Logger.d("BestFriendDetailView", "Parse color error: %s, %s", new Object[] { color, ex.getMessage() });
    }
    return ColorUtil.parseColor("#FFFFFF");
  }
}
