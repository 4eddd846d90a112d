/*
 * Card built from the hall_card_item_near_empty layout. initContentView looks up its image, title,
 * text and permission button once, and bindContentData then loads only the image. The empty-view
 * hooks, inner adapter and RecyclerView setup are all left empty, so the card has no list of its
 * own.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.util.ObjectUtils;

public final class NearEmptyHolder extends YuleCardAdapter {
    private Button permissionButton;
    private ImageView emptyImage;
    private TextView emptyTitleView;
    private TextView emptyTextView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_item_near_empty;
    }

    @Override
    protected void initContentView(View itemView, HallCallbackHolder.CellHolder holder) {
        // Views are looked up once here and kept in fields for bindContentData; the button and
        // text views are not bound anywhere in this class.
        this.emptyImage = (ImageView) itemView.findViewById(R.id.hall_card_insert_empty_iv);
        this.permissionButton = (Button) itemView.findViewById(R.id.hall_card_nearby_permission_btn);
        this.emptyTitleView = (TextView) itemView.findViewById(R.id.hall_card_insert_empty_title_tv);
        this.emptyTextView = (TextView) itemView.findViewById(R.id.hall_card_insert_empty_tv);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, HallCallbackHolder.CellHolder holder) {
        // Nothing is loaded while the title view is null, that is, before initContentView has
        // found the views.
        if (this.emptyTitleView != null) {
            // The icon path wins when it is non-empty; otherwise the empty-image path is used. The
            // chosen path is turned into a CDN url, and a round placeholder is shown while it
            // loads.
            String url = ObjectUtils.isEmpty(hallModBean.getIconPath()) ? hallModBean.getEmptyImagePath() : hallModBean.getIconPath();
            ImageLoader2.getInstance().loadUrlWithPlaceholder(this.emptyImage, PathData.getOssCdnUrl(url), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        }

    }

    /**
     * No separate empty view is set up or bound for this card.
     */
    @Override
    protected void bindEmptyViewData(HallModBean hallModBean, HallCallbackHolder.CellHolder holder) {
    }

    @Override
    protected void initEmptyView(FrameLayout cardEmptyViewContainer) {
    }

    /**
     * No inner adapter or RecyclerView setup is supplied.
     */
    @Override
    public HallCardAdapter<?, ?> getAdapter(Context context) {
        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }


}
