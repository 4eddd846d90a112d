/*
 * Supplies a card built from the hall_card_item_near_empty layout that shows one image for a
 * module. initContentView looks up the layout's views and keeps them in factory fields.
 * bindContentData later reads those fields to load the image, so initContentView must run first.
 * The empty-view hooks and onRecyvlerAttach do nothing.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.util.StringUtils;

/**
 * 1）位置：附近数据为空时显示；
 * 2）说明：用于在附近数据为空时给用
 * 户一个提示。
 *
 */
public final class HallCardNearEmptyFactory extends CommonBaseCardFactory {

    public HallCardNearEmptyFactory(Context context) {
        super(context);
    }

    public HallCardNearEmptyFactory(Fragment fragment) {
        super(fragment);
    }


    /**
     * These fields hold the views from the most recent initContentView call, so one factory
     * instance serves one set of views at a time.
     */
    private ImageView imageView;
    private Button permissionButton;
    private TextView titleView;
    private TextView descView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_item_near_empty;
    }


    @Override
    protected void initContentView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        imageView = itemView.findViewById(R.id.hall_card_insert_empty_iv);
        permissionButton = itemView.findViewById(R.id.hall_card_nearby_permission_btn);
        titleView = itemView.findViewById(R.id.hall_card_insert_empty_title_tv);
        descView = itemView.findViewById(R.id.hall_card_insert_empty_tv);
    }

    @Override
    protected void initEmptyView(FrameLayout cardEmptyViewContainer) {

    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {


        // Skips binding when the views have not been looked up yet.
        if (titleView == null) {
            return;
        }


        // The module's icon path takes priority. The empty-image path is used only when
        // StringUtils reports the icon path empty; for example, an icon path of x.png is used
        // whatever the empty-image path holds.
        String url = !StringUtils.isEmpty(hallModBean.getIconPath()) ?
                hallModBean.getIconPath() :
                hallModBean.getEmptyImagePath();

        // PathData turns the chosen path into a CDN URL, which goes to the loader together with a
        // round placeholder drawable from the skin module.
        ImageLoaderFactory.getInstance().load(imageView, PathData.getOssCdnUrl(url), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
    }

    @Override
    protected void bindEmptyViewData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {

    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }
}
