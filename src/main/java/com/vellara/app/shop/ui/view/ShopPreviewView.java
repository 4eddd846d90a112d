/*
 * Shows a preview card for one item picked from a relation list. The constructor inflates the
 * child layout into this view, looks up its children and sizes the head image from the screen
 * width. setView then picks the first item flagged selected, loads its two images, sets the name
 * and shows the price and level rows only when their values are positive.
 */
package com.vellara.app.shop.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.shop.R;
import com.dalvenix.core.util.DensityUtil;

import proto.friend.FriendRelationProtos;

import java.util.Arrays;
import java.util.List;

public class ShopPreviewView extends RelativeLayout {

  private View root;
  private ImageView previewImage;
  private TextView nameView;
  private TextView priceView;
  private TextView levelView;
  private ImageView goldIcon;
  private ImageView heartIcon;
  /**
   * Kept across setView calls: an empty list leaves the previous item in place and refills the
   * card with it, while a non-empty list with nothing selected sets it to null.
   */
  private FriendRelationProtos.RelationItem item;
  private ImageView headImage;

  public ShopPreviewView(Context context) {
    super(context);
    initViews(context);
  }

  private void initViews(Context context) {
    // Passing this as the parent attaches the inflated children to this layout, so root refers to
    // this view.
    root = LayoutInflater.from(context).inflate(R.layout.shop_preview_child_layout, this);
    previewImage = root.findViewById(R.id.preview_img);
    nameView = root.findViewById(R.id.name);
    priceView = root.findViewById(R.id.tv_price);
    levelView = root.findViewById(R.id.tv_level);
    goldIcon = root.findViewById(R.id.gold);
    heartIcon = root.findViewById(R.id.heart);
    headImage = root.findViewById(R.id.headImg);
    adjustImageSize(headImage);
  }

  /**
   * Requires the image's layout params to be RelativeLayout params, or the cast throws; a
   * 1080-pixel-wide screen gives a 1080 by 648 image.
   */
  private void adjustImageSize(ImageView imageView) {
    LayoutParams params = (LayoutParams) imageView.getLayoutParams();
    params.width = DensityUtil.getScreenWidth(imageView.getContext());
    params.height = (int) (DensityUtil.getScreenWidth(imageView.getContext()) * 0.6f);
    imageView.requestLayout();
  }

  /**
   * Returns the first item whose selected flag is set, or null when none is.
   */
  private FriendRelationProtos.RelationItem pickSelected(List<FriendRelationProtos.RelationItem> source) {
    for (FriendRelationProtos.RelationItem bean : source) {
      if (bean.selected) {
        return bean;
      }
    }
    return null;
  }

  public void setView(FriendRelationProtos.RelationItemList relationBean) {
    List<FriendRelationProtos.RelationItem> list = Arrays.asList(relationBean.items);
    if (list.size() > 0) {
      this.item = pickSelected(list);
    }
    if (this.item == null) {
      return;
    }
    PathData.getPreviewBigPng(String.valueOf(item.id));

    String headUrl = PathData.getIntimateStaticPreview(this.item.id);
    String previewUrl = PathData.getCdnImagePath(this.item.imagePath);
    ImageLoader.loadImage(getContext(), previewUrl, com.vellara.skin.R.drawable.shop_back_error_bg, previewImage);
    ImageLoader.loadImage(getContext(), headUrl, com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder,
        headImage);
    nameView.setText(item.name);
    // Price and gold icon are shown together only for a positive price; otherwise both are hidden,
    // though the text is still set.
    if (item.price > 0) {
      priceView.setVisibility(VISIBLE);
      goldIcon.setVisibility(VISIBLE);
      priceView.setText(String.valueOf(item.price));
    } else {
      goldIcon.setVisibility(GONE);
      priceView.setVisibility(GONE);
      priceView.setText(String.valueOf(item.price));
    }

    if (item.level > 0) {
      heartIcon.setVisibility(VISIBLE);
      levelView.setVisibility(VISIBLE);
      levelView.setText(String.valueOf(item.level));
    } else {
      heartIcon.setVisibility(GONE);
      levelView.setVisibility(GONE);
      levelView.setText(String.valueOf(item.level));
    }
    // TextView.setTextSize with a bare number uses scaled pixels, so both labels use 12 sp.
    priceView.setTextSize(12);
    levelView.setTextSize(12);
    levelView.setTextColor(getResources().getColor(com.vellara.skin.R.color.white));
    priceView.setTextColor(getResources().getColor(com.vellara.skin.R.color.white));
    levelView.setText(String.valueOf(item.level));
  }
}
