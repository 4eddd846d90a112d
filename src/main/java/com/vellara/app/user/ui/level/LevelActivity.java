/*
 * Shows the user's wealth, charm, devote and order levels, each with an icon, a value, a rank
 * text, the amount left to the next level and a progress bar. setView sets the title and calls the
 * profile manager's getMasterLevel. The level data reaches the screen through onLevelLoaded, which
 * passes it to showLevels. showLevels reads maxOrderLevel from the presenter, fills the wealth,
 * charm and devote sections, and shows the order section only for certain flag values. Each update
 * method uses the same steps: look up the thresholds of the current and next level in LevelData,
 * then show the distance and the percentage between them, or the max-level text and a full bar.
 */
package com.vellara.app.user.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.common.LevelData;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.progressbar.RectangleTextProgressView;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.StringUtils;
import com.dalsarel.image.api.ImageLoaderFactory;

import app.proto.PushProto;

@Route(path = "/user/ui/LevelConroller")
public class LevelActivity extends SplitSupportMVPActivity<LevelView, LevelPresenter> implements LevelView {
    @BindView(com.vellara.app.modules.user.R.id.devote_progress)
    RectangleTextProgressView devote_progress;
    @BindView(R.id.btnBack)
    ImageView mIvBack;
    @BindView(com.vellara.app.modules.user.R.id.iv_devote_level)
    ImageView mIvDevoteLevel;
    @BindView(com.vellara.app.modules.user.R.id.iv_order_level)
    ImageView mIvOrderLevel;
    @BindView(com.vellara.app.modules.user.R.id.iv_charm_level)
    ImageView mIvStarLevel;
    @BindView(com.vellara.app.modules.user.R.id.iv_wealth_level)
    ImageView mIvWealthLevel;
    @BindView(com.vellara.app.modules.user.R.id.rl_order_grade)
    LinearLayout mRlOrderLevel;
    @BindView(com.vellara.app.modules.user.R.id.charm_txt)
    TextView mTvCharm;
    @BindView(com.vellara.app.modules.user.R.id.charm_distance)
    TextView mTvCharmDistance;
    @BindView(com.vellara.app.modules.user.R.id.txtCharmRank)
    TextView mTvCharmRank;
    @BindView(com.vellara.app.modules.user.R.id.devote_txt)
    TextView mTvDevote;
    @BindView(com.vellara.app.modules.user.R.id.devote_distance)
    TextView mTvDevoteDistance;
    @BindView(com.vellara.app.modules.user.R.id.txtDevoteRank)
    TextView mTvDevoteRank;
    @BindView(com.vellara.app.modules.user.R.id.tv_order_distance)
    TextView mTvOrderDistance;
    @BindView(com.vellara.app.modules.user.R.id.tv_order_level_tips)
    TextView mTvOrderLevelTips;
    @BindView(com.vellara.app.modules.user.R.id.tv_order_quantity)
    TextView mTvOrderQuantity;
    @BindView(com.vellara.app.modules.user.R.id.tv_order_rank)
    TextView mTvOrderRank;
    @BindView(com.vellara.app.modules.user.R.id.txtRich)
    TextView mTvRich;
    @BindView(com.vellara.app.modules.user.R.id.txtWealthLevel)
    TextView mTvRichDistance;
    @BindView(com.vellara.app.modules.user.R.id.txtRichRank)
    TextView mTvRichRank;
    @BindView(R.id.txtTitle)
    TextView mTvTitle;
    @BindView(com.vellara.app.modules.user.R.id.order_progress)
    RectangleTextProgressView order_progress;
    @BindView(com.vellara.app.modules.user.R.id.star_progress)
    RectangleTextProgressView star_progress;
    @BindView(com.vellara.app.modules.user.R.id.wealth_progress)
    RectangleTextProgressView wealth_progress;
    /**
     * Stays 0 until showLevels copies the presenter's value; updateOrderLevel compares orderLevel
     * against it.
     */
    private int maxOrderLevel = 0;

    @Override
    protected LevelPresenter createPresenter() {
        return newPresenter();
    }

     protected LevelPresenter newPresenter() {
        return new LevelPresenter();
    }

     protected int getContentViewId() {
        return R.layout.user_activity_level;
    }

    @Override
     public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        ButterKnife.bind(this);
    }

    @Override
     public void setView() {
        this.mTvTitle.setText(getString(com.vellara.skin.R.string.personal_level));
        ServiceLocator2.getService(IUserService.class).getUserBasicMgr().getProfileManager().getMasterLevel();
    }

    @Override
     public void setListener() {
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked(View view) {
        if (view.getId() == com.vellara.app.R.id.btnBack) {
            finish();
        }
    }

    @Override
    public void onLevelLoaded(PushProto.GetLevelResponse getLevelResponse) {
        showLevels(getLevelResponse);
    }

    public void showLevels(PushProto.GetLevelResponse getLevelResponse) {
        // A null response leaves every view as it was.
        if (getLevelResponse == null) {
            return;
        }
        // This must be read before updateOrderLevel runs, because that method decides the
        // max-level case from this field.
        this.maxOrderLevel = getPresenter().getMaxOrderLevel();
        updateRichLevel(getLevelResponse.wealthRank, getLevelResponse.wealth);
        updateCharmLevel(getLevelResponse.charmRank, getLevelResponse.charm);
        updateDevoteLevel(getLevelResponse.devoteRank, getLevelResponse.devote);
        int flagsKV = ((IUserService) ServiceLocator2.getService(IUserService.class)).getUserSession().getFlagInfo().getFlagsKV(1);
        // Only flag values 2 and 3 show the order section; otherwise both order views are removed.
        if (flagsKV == 2 || flagsKV == 3) {
            updateOrderLevel(getLevelResponse.orderCount, getLevelResponse.orderLevel, getLevelResponse.orderRank);
            return;
        }
        this.mRlOrderLevel.setVisibility(View.GONE);
        this.mTvOrderLevelTips.setVisibility(View.GONE);
    }

    /**
     * The icon and the level used for the thresholds come from the master profile's wealth level,
     * while the value text, distance and progress use the value from the response.
     */
    private void updateRichLevel(int rank, long value) {
        this.mIvWealthLevel.setImageResource(ClanColorUtils.getWealthLevelIcon(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getWealthLevel()));
        this.mTvRich.setText(getString(com.vellara.skin.R.string.personal_rich_value, new Object[]{Long.valueOf(value)}));
        // A rank of 0 or above 1000 shows the generic 1000rank text; ranks from 1 to 1000 are
        // formatted into the rank string. The other sections use the same rule.
        if (rank == 0 || rank > 1000) {
            this.mTvRichRank.setText(getString(com.vellara.skin.R.string.personal_level_1000rank));
        } else {
            this.mTvRichRank.setText(getString(com.vellara.skin.R.string.personal_level_rank, new Object[]{Integer.valueOf(rank)}));
        }
        int wealthLevel = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getWealthLevel();
        // Levels 60 and above show the max-level text and a full bar; below that, the thresholds
        // of level and level+1 are read.
        if (wealthLevel < 60) {
            int wealth = LevelData.getWealth(wealthLevel);
            int wealth2 = LevelData.getWealth(wealthLevel+1);
            Logger.info("get master level success", "get master level success ::: wealthValue === %d    nextWealthValue ===%d", new Object[]{Integer.valueOf(wealthLevel), Integer.valueOf(wealth2)});
            // The distance replaces a "*" placeholder in the resource string instead of being
            // passed as a format argument.
            this.mTvRichDistance.setText(getString(com.vellara.skin.R.string.personal_rich_distance).replace("*", (wealth2 - value) + ""));
            // The numerator is cast to double, so the division keeps its fraction. With thresholds
            // 1000 and 2000 and a value of 1500, the bar shows round(500/1000*100) = 50. A value
            // below the current threshold gives a negative result, which is clamped to 0.
            this.wealth_progress.setProgress(Math.max((int) Math.round((double) (value - wealth) / (wealth2 - wealth) * 100.0d), 0));
            return;
        }
        this.mTvRichDistance.setText(getString(com.vellara.skin.R.string.max_level));
        this.wealth_progress.setProgress(100);
    }

    private void updateCharmLevel(int rank, long value) {
        this.mIvStarLevel.setImageResource(ClanColorUtils.getCharmLevelIcon(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getCharmLevel()));
        this.mTvCharm.setText(getString(com.vellara.skin.R.string.personal_star_value, new Object[]{Long.valueOf(value)}));
        if (rank == 0 || rank > 1000) {
            this.mTvCharmRank.setText(getString(com.vellara.skin.R.string.personal_level_1000rank));
        } else {
            this.mTvCharmRank.setText(getString(com.vellara.skin.R.string.personal_level_rank, new Object[]{Integer.valueOf(rank)}));
        }
        // Unlike wealth, the charm level for the thresholds is derived from the value itself,
        // while the icon above uses the profile's charm level.
        int charmLevel = LevelData.getCharmLevel(value);
        if (charmLevel < 60) {
            int charm = LevelData.getCharm(charmLevel);
            int nextCharm = LevelData.getCharm(charmLevel+1);
            this.mTvCharmDistance.setText(getString(com.vellara.skin.R.string.personal_star_distance).replace("*", (nextCharm - value) + ""));
            // The percentage is kept in a variable so the log line below can report it.
            int round = (int) Math.round((double) (value - charm) / (nextCharm - charm) * 100.0d);
            this.star_progress.setProgress(Math.max(round, 0));
            Logger.info("kaiAstroLevel", "kaiAstroLevel:::  charm === %d  , charmLevel === %d , charmValue === %d  , nextCharmValue === %d  p=%d ", new Object[]{Long.valueOf(value), Integer.valueOf(charmLevel), Integer.valueOf(charm), Integer.valueOf(nextCharm), Integer.valueOf(round)});
            return;
        }
        this.mTvCharmDistance.setText(getString(com.vellara.skin.R.string.max_level));
        this.star_progress.setProgress(100);
    }

    private void updateDevoteLevel(int rank, int devoteTime) {
        ImageView imageView = this.mIvDevoteLevel;
        // Integer division by 60 drops the remainder, e.g. 150 becomes 2. The icon, the value text
        // and the level all use this reduced value.
        int devoteValue = devoteTime / 60;
        imageView.setImageResource(ClanColorUtils.getDevoteLevelIcon(LevelData.getDevoteLevel(devoteValue)));
        this.mTvDevote.setText(getString(com.vellara.skin.R.string.personal_devote_value, new Object[]{Integer.valueOf(devoteValue)}));
        if (rank == 0 || rank > 1000) {
            this.mTvDevoteRank.setText(getString(com.vellara.skin.R.string.personal_level_1000rank));
        } else {
            this.mTvDevoteRank.setText(getString(com.vellara.skin.R.string.personal_level_rank, new Object[]{Integer.valueOf(rank)}));
        }
        int devoteLevel = LevelData.getDevoteLevel(devoteValue);
        // The devote scale caps at level 20 rather than 60.
        if (devoteLevel < 20) {
            int devote = LevelData.getDevote(devoteLevel);
            int devote2 = LevelData.getDevote(devoteLevel+1);
            this.mTvDevoteDistance.setText(getString(com.vellara.skin.R.string.personal_devote_distance).replace("*", (devote2 - devoteValue) + ""));
            this.devote_progress.setProgress(Math.max((int) Math.round((double) (devoteValue - devote) / (devote2 - devote) * 100.0d), 0));
            return;
        }
        this.mTvDevoteDistance.setText(getString(com.vellara.skin.R.string.max_level));
        this.devote_progress.setProgress(100);
    }

    private void updateOrderLevel(long orderCount, int orderLevel, int rank) {
        String orderIcon = LevelData.getOrderIcon(orderLevel);
        // The icon is loaded from the CDN only when LevelData returns a non-empty path; otherwise
        // the image view keeps its previous content.
        if (StringUtils.isNotEmpty(orderIcon)) {
            ImageLoaderFactory.getInstance().loadImage(this.mIvOrderLevel, PathData.getOssCdnUrl(orderIcon));
        }
        this.mTvOrderQuantity.setText(getString(com.vellara.skin.R.string.order_quantity, new Object[]{Long.valueOf(orderCount)}));
        if (rank == 0 || rank > 1000) {
            this.mTvOrderRank.setText(getString(com.vellara.skin.R.string.personal_level_1000rank));
        } else {
            this.mTvOrderRank.setText(getString(com.vellara.skin.R.string.personal_level_rank, new Object[]{Integer.valueOf(rank)}));
        }
        int maxLevel = this.maxOrderLevel;
        // Only an exact match with maxOrderLevel counts as the top level.
        if (orderLevel == maxLevel) {
            this.mTvOrderDistance.setText(getString(com.vellara.skin.R.string.max_level));
            this.order_progress.setProgress(100);
            return;
        }
        // Order thresholds are read at orderLevel-1 and orderLevel, one step lower than the other
        // sections. With 100 and 300 and orderCount 200, the distance is 100 and the bar shows 50.
        long order = LevelData.getOrder(orderLevel - 1);
        long order2 = LevelData.getOrder(orderLevel);
        this.mTvOrderDistance.setText(getString(com.vellara.skin.R.string.personal_order_distance, new Object[]{Long.valueOf(order2 - orderCount)}));
        this.order_progress.setProgress(Math.max((int) Math.round((double) (orderCount - order) / (order2 - order) * 100.0d), 0));
    }
}
