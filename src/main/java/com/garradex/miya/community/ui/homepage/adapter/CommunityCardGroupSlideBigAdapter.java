/*
 * Turns a list of hot groups into home page cards that show the group icon, name and member count,
 * and open the group's detail page when tapped. When there are more than three groups, one extra
 * trailing cell is added that opens a page of more groups. getItemCount and getItemViewType pick
 * out that extra cell, and onCreateViewHolder gives it its own layout and holder.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.community.R;
import com.garradex.miya.community.R2;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.List;

/**
 * 首页卡片群组大图滑动Adapter
 *
 */

public final class CommunityCardGroupSlideBigAdapter extends
    CommonBaseCardAdapter<BaseCardViewHolder<?>, CommunityMsgProto.HotGroupItem> {

  public static final int END = 0; // 查看全部item
  public static final int OTHER = 1; // 中间item

  public CommunityCardGroupSlideBigAdapter(Context context) {
    super(context);
  }

  public CommunityCardGroupSlideBigAdapter(Fragment fragment) {
    super(fragment);
  }

  @Override
  public BaseCardViewHolder<?> getViewHolder() {
    return new ItemViewHolder(getItemView());
  }

  @Override
  public int getItemCount() {
    // One cell is added after the data only when there are more than three items, so 5 groups give
    // 6 cells and 3 groups give exactly 3.
    return mDatas.size() > 3 ? mDatas.size() + 1 : mDatas.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The extra cell is always the last position. With 4 groups the count is 5 and position 4 is
    // END, while with 3 groups every position is OTHER.
    return getItemCount() > 3 && position == getItemCount() - 1 ? END : OTHER;
  }

  @NonNull
  @Override
  public BaseCardViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    BaseCardViewHolder viewHolder;
    // END cells get the see-all layout and a holder that reads no group fields; every other cell
    // gets a group card holder.
    if (viewType == END) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.groups_hot_more_item, parent, false);
      viewHolder = new EndItemViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.community_group_hot_list_item, parent,
              false);
      viewHolder = new ItemViewHolder(view);
    }
    return viewHolder;
  }

  public final class EndItemViewHolder extends BaseCardViewHolder<CommunityMsgProto.HotGroupItem> {

    public EndItemViewHolder(View item) {
      super(item);
    }

    @Override
    public void initView(View view) {
      ButterKnife.bind(this, view);

    }

    @Override
    public void bindData(List<CommunityMsgProto.HotGroupItem> datas, int position) {
      super.bindData(datas, position);
      // Opens the more-groups page and passes the base holder's mHallModBean as a Parcelable under
      // the key HallTabBean.
      itemView.setOnClickListener(v -> {
        ARouter.getInstance().build("/ui/homepage/subpage/CommunityMoreActivity")
            .withParcelable("HallTabBean", (Parcelable) mHallModBean)
            .navigation();
      });
    }
  }

  public final class ItemViewHolder
      extends BaseCardViewHolder<CommunityMsgProto.HotGroupItem> {

    @BindView(R2.id.fl_container)
    public FrameLayout mFlContainer;
    @BindView(R2.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R2.id.iv_bg_small)
    public ImageView mIvBgSmall;
    @BindView(R2.id.tv_group_name)
    public TextView mTvGroupName;
    @BindView(R2.id.tv_members)
    public TextView mTvMembers;

    public ItemViewHolder(View item) {
      super(item);
    }

    @Override
    public void initView(View view) {
      ButterKnife.bind(this, view);

    }

    @Override
    public void bindData(List<CommunityMsgProto.HotGroupItem> datas, int position) {
      super.bindData(datas, position);
      if (datas.isEmpty()) {
        return;
      }
      // Only OTHER positions reach this holder, and all of them are below the data size, so this
      // get stays in range; the END position equals the data size.
      CommunityMsgProto.GroupInfo groupInfo = datas.get(position).info;
      ImageLoader2 imageLoader = ImageLoaderFactory.getInstance();
      // Both images load the same icon URL with the dark square placeholder. The large one goes
      // through loadRadius with 5 dp converted to pixels, and the small one goes through a
      // separate loader with 15.0f.
      imageLoader.loadRadius(
          mIvBg,
          DensityUtil.dp2px(
              (Context) BaseApp.getApplication(), 5f),
          com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder,
          PathData.getOssCdnUrl(groupInfo.icon));

      com.vellara.app.glide.ImageLoader
          .loadImage(mIvBgSmall.getContext(), PathData.getOssCdnUrl(groupInfo.icon),
              com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 15.0f, mIvBgSmall);
      mTvGroupName.setText(groupInfo.name);

      // Each bind replaces the listener with one that captures this bind's groupInfo, so a
      // recycled holder opens the group it currently shows.
      mFlContainer.setOnClickListener(v -> {
        // 跳转群详情页面
        ARouter.getInstance().build("/community/group/GroupDetailActivity")
            .withLong("group_id", groupInfo.groupId)
            .navigation();
      });

      // The count is joined to the localized member label with no separator, so 12 is followed
      // directly by the label text.
      mTvMembers.setText(groupInfo.memberCount + "" + BaseApp.getApplication().getString(
          com.vellara.skin.R.string.group_member));
    }
  }
}
