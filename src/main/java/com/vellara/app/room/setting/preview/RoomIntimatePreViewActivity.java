/*
 * Shows a swipeable preview of the room's intimate background images and lets the user apply the
 * one on screen. setView reads the image list from the room service's setting info, wraps it in
 * the pager adapter and opens at the "position" intent extra. A page-change listener compares each
 * selected image with the room's current background id to show or hide the use button. The arrows
 * step one page either way, and the use button sends the current image to the setting controller.
 * The activity finishes when a room-image-change event arrives, which needs the event-bus
 * registration made in findView and undone in onDestroy.
 */
package com.vellara.app.room.setting.preview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.RoomConstant;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.modules.room.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RoomConstant.ROOM_SETTING_PREVIEW_ACTIVITY)
public class RoomIntimatePreViewActivity extends SplitSupportMVPActivity {

    /**
     * Built in setView; the click and page listeners null-check it because they read items by
     * pager index.
     */
    private IntimatePreviewAdapter pageAdapter;
    @BindView(R.id.room_vp_preview)
    public ViewPager mViewPager;
    @BindView(R.id.room_flt_iintimate_preview_left)
    public View mLeftArrow;
    @BindView(R.id.room_flt_iintimate_preview_right)
    public View mRightArrow;
    @BindView(R.id.room_iv_iintimate_preview_use)
    public TextView mUsed;
    @BindView(R.id.room_iv_iintimate_preview_exit)
    public TextView mExit;

    protected int getContentViewId() {
        return R.layout.room_intimate_pre_view_activity;
    }

    @Override
    public void findView() {
        // Registering here pairs with the unregister in onDestroy, so changeRoomImageSuccess only
        // receives events while this activity is alive.
        CoreEventBus.register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreEventBus.unregister(this);
    }

    @Override
    public void setView() {
        // The pager shows exactly this list, in this order, so pager indexes and list indexes
        // match.
        List<ChairMessages.IntimateRoomImage> intimateRoomImages = (ServiceLocator2
                .getService(IRoomService.class)).getRoomSession().getSettingInfo().getAllIntimateRoomImages();
        pageAdapter = new IntimatePreviewAdapter(intimateRoomImages);
        mViewPager.setAdapter(pageAdapter);
        // Falls back to page 0 when the launcher passed no "position" extra.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (pageAdapter != null) {
                    // The item at the newly selected index i, whose imageId is compared with the
                    // room's current background.
                    ChairMessages.IntimateRoomImage imagePreViewNode = pageAdapter.getItem(i);
                    // the "use" button is hidden when the page shows the room's current background
                    boolean uesed = imagePreViewNode.imageId == ServiceLocator2.getService(IRoomService.class)
                            .getRoomSession().getRoomBaseInfo().getBgImageId();
                    if (uesed) {
                        mUsed.setVisibility(View.GONE);
                    } else {
                        mUsed.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        // The listener is added after setCurrentItem above, so it never saw that initial
        // selection.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Calling onPageSelected by hand sets the use button for the opening page; the count check
        // keeps getItem from running on an empty list.
        if (pageAdapter.getCount() > 0) {
            pageChangeListener.onPageSelected(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void setListener() {
        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page, clamped at 0, so on the first page the click leaves the
                // pager where it is.
                int current = mViewPager.getCurrentItem();
                int target = current - 1;
                if (target < 0) {
                    target = 0;
                }
                mViewPager.setCurrentItem(target);
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = mViewPager.getCurrentItem();
                // Steps forward one page, clamped to the last index: with 3 images and current 2,
                // target 3 becomes 2.
                int target = current + 1;
                PagerAdapter adapter = mViewPager.getAdapter();
                if (adapter != null && target >= adapter.getCount()) {
                    target = adapter.getCount() - 1;
                }
                mViewPager.setCurrentItem(target);
            }
        });

        mUsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageAdapter != null) {
                    // Sends the friendId and imageId of the visible image; the screen stays open
                    // until the change event arrives.
                    ChairMessages.IntimateRoomImage image = pageAdapter.getItem(mViewPager.getCurrentItem());
                    ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getSettingCtrl()
                            .changeRoomImages(image.friendId, image.imageId);
                }

            }
        });

        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs on the main thread and closes the preview once the room image change is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomImageSuccess(RoomEvent.OnRoomImageChange onRoomImageChange) {
        finish();
    }

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
