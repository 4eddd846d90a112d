/*
 * Chair item for gang-up rooms. It builds on the common room chair item, inflates its own layout,
 * turns off position names and shows a gang-up add icon on empty seats. It also adds a game
 * nickname view: initViews looks it up, bindPlayer fills it from the player's info, and
 * bindEmptySeat clears it.
 */
package com.vellara.app.gangup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.gangup.R;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;
import com.vellara.app.room.view.chairgamenickname.ChairGameNickNameView;

import app.proto.ChairMessages;

/**
 * 麦位item View
 */
public class GangUpChairItemView extends RoomChairItemView {

  /**
   * Null until initViews runs, or if the layout lacks the id, which is why both bind methods check
   * it.
   */
  private ChairGameNickNameView nickNameView;

  public GangUpChairItemView(Context context) {
    this(context, null);
  }

  public GangUpChairItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GangUpChairItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context,attrs,defStyleAttr);
  }

  public final ChairGameNickNameView getChairGameNickNameView() {
    return this.nickNameView;
  }

  public final void setChairGameNickNameView(ChairGameNickNameView chairGameNickNameView) {
    this.nickNameView = chairGameNickNameView;
  }

  @Override
  public boolean isPositionNameEnabled() {
    return false;
  }

  @Override
  public void inflateLayout(Context context) {
    // Attached with this view as root, so the layout's children become this item's children.
    LayoutInflater.from(context).inflate(R.layout.gangup_chair_item_view, (ViewGroup)this, true);
  }

  @Override
  public void initViews() {
    super.initViews();
    this.nickNameView = (ChairGameNickNameView) this.findViewById(R.id.chairGameNickNameView);
  }

  @Override
  public void bindPlayer(ChairBean item, ChairMessages.ChairNickInfo player, int position) {
    super.bindPlayer(item, player, position);
    ChairGameNickNameView gameNickNameView = this.nickNameView;
    if (gameNickNameView != null) {
      // The player is dereferenced without a check, so it must be non-null whenever the nickname
      // view exists.
      gameNickNameView.setGameNickName(player.gameNickName);
    }

  }

  @Override
  protected void bindEmptySeat(ChairMessages.ChairInfo item, int position) {
    super.bindEmptySeat(item, position);
    ChairGameNickNameView gameNickNameView = this.nickNameView;
    if (gameNickNameView != null) {
      // Cleared so that a reused item no longer shows the previous occupant's game nickname.
      gameNickNameView.setGameNickName("");
    }

  }

  @Override
  public void setEmptySeatIcon(int position) {
    // The position is not used; every empty seat gets the same skin drawable in headImageView.
    ImageLoader.INSTANCE.loadPlaceholder(this.getContext(), com.vellara.skin.R.drawable.room_add_icon_gangup, this.headImageView);
  }
}
