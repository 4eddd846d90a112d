/*
 * Shows the ranking list for one gift plus a fixed header row whose avatar opens the signed-in
 * user's own card. The presenter is created once from the giftId field and pushes data back
 * through showRankList for the list and showRankInfo for the header. findView must run before
 * setView and setListener, because both use the views it looks up. Avatar taps are not handled
 * here; they become user-card events posted on CoreEventBus.
 */
package com.vellara.app.hall.rank.gift.secondLevel;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.ActivityStatusBar;
import com.dalvenix.core.util.ResourceUtils;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.hall.DividerItemDecoration;
import com.vellara.app.hall.rank.adapter.GiftSecondLevelAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankItemBean;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.List;

/**
 * Registers this screen with ARouter under the path string, so it is opened by route rather than
 * by class.
 */
@Route(path = "/hall/RankGiftSecondLevelActivity")
public class RankGiftSecondLevelActivity extends SplitSupportMVPActivity<RankGiftSecondLevelView, RankGiftSecondLevelPresenter> implements RankGiftSecondLevelView {
    /**
     * Raw text id. A value that is null or not a decimal int leaves the presenter with id 0.
     */
    public String giftId;
    public String giftName;
    private ImageView backButton;
    private TextView titleText;
    private RecyclerView rankList;
    private TextView giftNumText;
    private ImageView giftImage;
    private GiftsBean giftData;
    private GiftSecondLevelAdapter adapter;
    TextView nameText;
    TextView gapText;
    TextView rankText;
    ImageView sexImage;
    ImageView levelImage;
    ImageView headImage;


    /**
     * Integer.parseInt throws NumberFormatException for both null and malformed text, so either
     * case keeps 0; for example "12a" gives a presenter for id 0. giftId must already be set when
     * this runs, because the field is read only here.
     */
    protected RankGiftSecondLevelPresenter buildPresenter() {
        int giftIdInt = 0;
        try {
            giftIdInt = Integer.parseInt(giftId);
        } catch (NumberFormatException e) {
        }
        return new RankGiftSecondLevelPresenter(giftIdInt);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_gift_secondlevel;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        // The title and back button ids come from the app-level R class; the remaining ids come
        // from the hall module's R.
        titleText = findViewById(com.vellara.app.R.id.txtTitle);
        // A null giftName is shown as empty text ahead of the
        // suffix.
        titleText.setText((giftName == null ? "" : giftName) + "榜");
        backButton = findViewById(com.vellara.app.R.id.btnBack);
        giftNumText = findViewById(R.id.rank_second_gift_num);
        giftImage = findViewById(R.id.rank_second_gift_imageview);
        rankList = findViewById(R.id.rlv_recyclerview);
        nameText = findViewById(R.id.rankName);
        gapText = findViewById(R.id.rank_gapval);
        rankText = findViewById(R.id.rankMsg);
        headImage = findViewById(R.id.rankImgHead);
        sexImage = findViewById(R.id.rankSex);
        levelImage = findViewById(R.id.imgWealthLevel);
    }


    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        // Removes this activity from CoreEventBus as it is torn down.
        CoreEventBus.unregister(this);
        finish();
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void setView() {
        // The adapter starts empty and is filled later by showRankList. The list is vertical,
        // which is LinearLayoutManager's default, with dividers drawn from the skin drawable.
        adapter = new GiftSecondLevelAdapter();
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.addItemDecoration(new DividerItemDecoration(this,1, com.vellara.skin.R.drawable.hall_rank_gift_bg));
        rankList.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the signed-in user's own profile id, not any ranked entry's id.
                CoreEventBus.post(new RoomEvents.UserCardEvent(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId(), false));
            }
        });
    }

    @Override
    protected BasePresenter createPresenter(){
        // Sends the base class's presenter creation to buildPresenter, which is where the gift id
        // is parsed.
        return buildPresenter();
    }

    @Override
    public void showRankList(RankItemBean rankItemBean) {
        Logger.info("hall_log", "RankGiftSecondLevelActivity initGiftData ");
        List<RankBean> rankBeanList = rankItemBean.getRanks();
        // Replaces the adapter's items with the ranks carried by the bean.
        adapter.setItems(rankBeanList);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showRankInfo(RankBean rankBean) {
        Logger.info("hall_log", "RankGiftSecondLevelActivity PlayRankCallBack ");
        // A null bean returns early, so the header keeps whatever it showed before.
        if (rankBean == null) {
            return;
        }
        nameText.setText(rankBean.getName());
        // The long gift id is narrowed to int for the lookup. If the gift is not found, the
        // previous gift image stays.
        giftData = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem((int) rankBean.getGiftId());
        if (giftData != null) {
            String giftImageUrl = giftData.getGiftIcon();
            com.vellara.app.glide.ImageLoader.loadImage(this, giftImageUrl, giftImage);
        }
        giftNumText.setText(String.valueOf("x " + rankBean.getGiftNum()));
        com.vellara.app.glide.ImageLoader.loadImage(this, rankBean.getIcon(), headImage, true);
        // Sex 1 and 2 pick the boy and girl icons; any other value keeps the current icon.
        if (rankBean.getSex() == 1) {
            sexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
        } else if (rankBean.getSex() == 2) {
            sexImage.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
        }
        levelImage.setImageResource(ClanColorUtils.getLevelIcon(rankBean.getLevel()));
        // Rank 0 and ranks above 50 both show "50+", appended directly after the label with no
        // space. Ranking 73 gives label + "50+", while ranking 7 gives label + " 7".
        if (rankBean.getRanking() == 0 || rankBean.getRanking() > 50) {
            rankText.setText(ResourceUtils.getStringResource(this, com.vellara.skin.R.string.star_myrank) + "50+");
        } else{
            rankText.setText(ResourceUtils.getStringResource(this, com.vellara.skin.R.string.star_myrank) + " " + rankBean.getRanking());
        }
        // The gap is shown only for ranks 2 to 50. First place, 0, negative values and ranks above
        // 50 all hide it.
        if (rankBean.getRanking() > 1 && rankBean.getRanking() <= 50) {
            gapText.setVisibility(View.VISIBLE);
            gapText.setText(ResourceUtils.getStringResource(this, com.vellara.skin.R.string.star_vaule) + " " + rankBean.getGapVal());
        } else {
            gapText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserInfo(long id) {
        Logger.info("hall_log", "RankGiftSecondLevelActivity showInfo id:%d " + id);
        // Posts the same card-request event as the header avatar, but for the given id.
        CoreEventBus.post(new RoomEvents.UserCardEvent(id, false));
    }
}
