/*
 * Shows one player's gift-wall items, as returned by the presenter, in a three-column grid, or
 * shows an empty-state layout when the list is empty. onCreate asks GrayGiftWallPresenter for the
 * wall of playerId, and the presenter answers through the GrayGiftWallView callback showGiftWall.
 * setView and setListener use views that only findView assigns, so findView has to run before both
 * of them. setView creates the adapter that showGiftWall fills.
 */
package com.vellara.app.user.ui.mewo.zone.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.adapter.GrayGiftAdapter;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import app.proto.GiftProto;

import java.util.List;

@Route(path = "/user/zone/gift/GrayGiftWallActivity")
public class GrayGiftWallActivity extends SplitSupportMVPActivity<GrayGiftWallView, GrayGiftWallPresenter> implements GrayGiftWallView {

    // Filled from the "playerid" extra by the generated injector
    public long playerId = 0L;
    /**
     * These views are set in findView and stay null until it runs.
     */
    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private GrayGiftAdapter giftAdapter;

    @Override
    protected BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request uses whatever playerId holds at this point, which is 0 unless a "playerid"
        // extra was injected.
        getPresenter().requestGrayGiftWall(playerId);
    }

    /**
     * createPresenter delegates to this protected factory, so a subclass can supply its own
     * presenter.
     */
    protected GrayGiftWallPresenter newPresenter() {
        return new GrayGiftWallPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_zone_no_light_gift_wall;
    }

    @Override
    public void findView() {
        titleView = findViewById(com.vellara.app.R.id.txtTitle);
        backButton = findViewById(com.vellara.app.R.id.btnBack);
        recyclerView = findViewById(R.id.rv_data);
        emptyView = findViewById(R.id.ll_empty);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // The title is a fixed label for gifts the player has not lit.
        titleView.setText("未点亮礼物");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Nine dp are converted to pixels for the spacing between grid cells.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(this, 9.0F), 0, false));
        // The adapter is created once and kept in a field, because showGiftWall replaces its items
        // on each answer.
        giftAdapter = new GrayGiftAdapter();
        recyclerView.setAdapter(giftAdapter);
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showGiftWall(List<GiftProto.GiftWallItem> gifts) {
        // A non-empty list swaps in the grid and replaces the adapter's items. An empty list hides
        // the grid and leaves the adapter's previous items in place. A null list throws at
        // isEmpty.
        if (!gifts.isEmpty()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            giftAdapter.setItems(gifts);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
