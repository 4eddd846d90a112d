/*
 * Shows intimate-room images as pages of a ViewPager, backed by a private copy of the list passed
 * in. For each page it inflates a layout, writes the image name with the friend's name, and loads
 * the room background bitmap into a PhotoView. It also loads a static preview into a heart view
 * sized to the screen width. When the background bitmap comes back null, it shows the signed-in
 * user's darkened avatar instead, or a placeholder. The page view itself is the key object, so
 * adding, removing and matching pages all use that view.
 */
package com.vellara.app.room.setting.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.common.photo.PhotoView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages.IntimateRoomImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲密房的预览页
 */
public class IntimatePreviewAdapter extends PagerAdapter {

    /**
     * Filled once by the constructor; page count and getItem both read it.
     */
    private List<IntimateRoomImage> images = new ArrayList<>();

    /**
     * addAll throws on a null list; an empty list gives zero pages.
     */
    public IntimatePreviewAdapter(List<IntimateRoomImage> data) {
        images.clear();
        images.addAll(data);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context mContext = container.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.roomsetting_intimate_pre_item, null);
        TextView descTv = view.findViewById(R.id.tv_pre_desc);
        final PhotoView imageView = (PhotoView) view.findViewById(R.id.pv_imageview);
        ImageView heartView = (ImageView) view.findViewById(R.id.iv_pre_heart);
        // Sets the heart view's width and height before its image is requested.
        fitImageToScreen(heartView);

        IntimateRoomImage img = images.get(position);
        long imageId = img.imageId;
        // Both URLs come from the same imageId: the static preview feeds the heart view and the
        // background feeds the PhotoView.
        String staticUrl = PathData.getIntimateStaticPreview(imageId);
        String url = PathData.getIntimateRoomBg(imageId);

        // Example: imageName "A" and friendName "B" give "A (与 B 共有)".
        String descContent = img.imageName + " (与 " + img.friendName + " 共有)";

        LogUtil.debug("预览", " url: %s desc:%s heratUrl:%s", url, descContent, staticUrl);

        descTv.setText(descContent);
        ImageLoader.INSTANCE.loadBitmap(mContext, url, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapGet(Bitmap bitmap) {
                // A null bitmap is treated as a failed load and triggers the avatar fallback.
                if (bitmap == null) {
                    loadMasterAvatar(imageView);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
        ImageLoader.INSTANCE.load(heartView.getContext(), staticUrl, com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder, heartView);

        // The same view is added and returned, so isViewFromObject and destroyItem can match it by
        // identity.
        container.addView(view);
        return view;
    }

    private void loadMasterAvatar(PhotoView modifyBg) {
        String icon = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getIcon();
        // Multiplying by 0x55 per channel scales each colour to 85/255, about a third, darkening
        // the avatar behind the page.
        modifyBg.setColorFilter(0xFF555555, PorterDuff.Mode.MULTIPLY);
        // A null or empty icon skips the URL and shows the default background drawable.
        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.INSTANCE.load(modifyBg.getContext(), PathData.getHeadImgUrl(icon, 0), com.vellara.skin.R.drawable.room_load_bg_default, modifyBg);
        } else {
            ImageLoader.INSTANCE.loadPlaceholder(modifyBg.getContext(), com.vellara.skin.R.drawable.room_load_bg_default, modifyBg);
        }
    }

    private void fitImageToScreen(ImageView heartView) {
        // The cast requires the heart view's parent in the layout to be a FrameLayout, or it
        // throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) heartView.getLayoutParams();
        params.width = DensityUtil.getScreenWidth(heartView.getContext());
        // Example: a 1080-pixel-wide screen gives a 1080 by 648 view.
        params.height = (int) (DensityUtil.getScreenWidth(heartView.getContext())*0.6f);
        heartView.requestLayout();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem.
        View v = (View) object;
        container.removeView(v);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
     */
    public IntimateRoomImage getItem(int index) {
        return images.get(index);
    }

}
