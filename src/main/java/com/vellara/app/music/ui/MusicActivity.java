/*
 * Music screen with two tabs, my songs and hot songs, sharing one container, plus search, a more
 * menu and a bottom player bar. findView creates both fragments once, and switchFragment swaps
 * them by hiding the current one and adding or showing the target. currentFragment tracks which
 * one is visible. Tab clicks recolour the titles and indicators to match. Player events delivered
 * on the main thread hide or show the bottom bar.
 */
package com.vellara.app.music.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.music.R;
import com.vellara.app.music.player.MusicBottomPlayer;
import com.vellara.app.music.ui.hotsong.HotSongFragment;
import com.vellara.app.music.ui.mysong.MySongFragment;
import com.vellara.app.music.ui.search.MusicSearchActivity;
import com.vellara.app.music.view.MusicMenuPopup;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/music/song")
public class MusicActivity extends SplitSupportMVPActivity<Object, MusicActivityPresenter> {

    @BindView(R.id.btn_music_back)
    ImageView mBtnMusicBack;
    @BindView(R.id.tv_music_mysong_title)
    TextView mTvMusicMysongTitle;
    @BindView(R.id.tv_music_mysong_indicator)
    View mTvMusicMysongIndicator;
    @BindView(R.id.tv_music_hotsong_title)
    TextView mTvMusicHotsongTitle;
    @BindView(R.id.tv_music_hotsong_indicator)
    View mTvMusicHotsongIndicator;
    @BindView(R.id.btn_music_more)
    ImageView mBtnMusicMore;
    @BindView(R.id.rl_music_container)
    FrameLayout mRlMusicContainer;
    @BindView(R.id.bottom_music_player)
    MusicBottomPlayer mMusicBottomPlayer;
    MySongFragment mySongFragment;
    HotSongFragment hotSongFragment;
    /**
     * Holds the fragment now visible in the container; switchFragment reads it to hide the old tab
     * and updates it before returning.
     */
    Fragment currentFragment;
    /**
     * Created on the first more-button click and reused afterwards.
     */
    MusicMenuPopup morePopup;


    @Override
    protected MusicActivityPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply another presenter.
     */
    protected MusicActivityPresenter newPresenter() {
        return new MusicActivityPresenter();
    }

    protected int getContentViewId() {
        return R.layout.music_contaier;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 发生状态恢复时，直接关闭页面
        if (savedInstanceState != null) {
            finish();
        }
    }

    @Override
    public void findView() {
        // 5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(ContextCompat.getColor(BaseApp.getContext(), com.vellara.skin.R.color.color_4D0E0E0B));
        }

        // Both fragments are created up front so that tab switches only hide and show them; only
        // my songs is added now.
        mySongFragment = MySongFragment.newInstance();
        hotSongFragment = HotSongFragment.newInstance();
        // commitAllowingStateLoss lets this first transaction run even after state was saved; a
        // restored instance does not depend on it because onCreate finishes it.
        switchFragment(mySongFragment).commitAllowingStateLoss();


    }

    @Override
    public void setView() {
        // Binds the @BindView fields and the @OnClick handler through MusicActivity_ViewBinding;
        // those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.warn("MusicActivity", "onSaveInstanceState");
        // Stores the master profile's id under key_userid before the framework saves its own
        // state.
        outState.putSerializable("key_userid", ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
    }

    /**
     * Hides the bottom player bar when a MusicPlayerHidden event arrives; it runs on the main
     * thread because it touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlayHidden(PlayerEvent.MusicPlayerHidden evt) {
        mMusicBottomPlayer.setVisibility(View.GONE);
    }

    /**
     * Shows the bar again when a RoomPlayerInit event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlayShow(PlayerEvent.RoomPlayerInit evt) {
        mMusicBottomPlayer.setVisibility(View.VISIBLE);
    }


    /**
     * One handler serves all five clickable views and dispatches on view id.
     */
    @OnClick({R.id.btn_music_back, R.id.tv_music_mysong_title, R.id.tv_music_hotsong_title, R.id.btn_music_more, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_music_back:
                finish();
                break;
            case R.id.tv_music_mysong_title:
                // Tab clicks use a plain commit, unlike the first commit in findView, and then
                // recolour the tab titles.
                switchFragment(mySongFragment).commit();
                updateTabIndicators(true);
                break;
            case R.id.tv_music_hotsong_title:
                switchFragment(hotSongFragment).commit();
                updateTabIndicators(false);
                break;
            case R.id.search_ll:
                startActivity(new Intent(this, MusicSearchActivity.class));
                break;
            case R.id.btn_music_more:
                if (morePopup == null) {
                    morePopup = new MusicMenuPopup(this);
                }
                morePopup.toggle(mBtnMusicMore);
                break;
        }
    }

    /**
     * Builds the transaction but does not commit it; each caller commits it. A fragment not yet
     * added is added with its class name as tag, after the current one is hidden. An added
     * fragment is shown and the current one hidden. Clicking the visible tab again hides and then
     * shows the same fragment, so it stays visible.
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.rl_music_container, fragment, fragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return transaction;
    }

    /**
     * The chosen tab turns white with its indicator visible. The other turns grey with its
     * indicator INVISIBLE, which keeps its layout space so the titles do not shift.
     */
    private void updateTabIndicators(boolean mySongs) {
        if (mySongs) {
            mTvMusicMysongTitle.setTextColor(ContextCompat.getColor(BaseApp.getApplication(), com.vellara.skin.R.color.white));
            mTvMusicMysongIndicator.setVisibility(View.VISIBLE);
            mTvMusicHotsongTitle.setTextColor(ContextCompat.getColor(BaseApp.getApplication(), com.vellara.skin.R.color.color_FF8A8A8A));
            mTvMusicHotsongIndicator.setVisibility(View.INVISIBLE);
        } else {
            mTvMusicHotsongTitle.setTextColor(ContextCompat.getColor(BaseApp.getApplication(), com.vellara.skin.R.color.white));
            mTvMusicHotsongIndicator.setVisibility(View.VISIBLE);
            mTvMusicMysongTitle.setTextColor(ContextCompat.getColor(BaseApp.getApplication(), com.vellara.skin.R.color.color_FF8A8A8A));
            mTvMusicMysongIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
