/*
 * Feedback screen: the user types text and submits it, and the screen shows a loader, sends the
 * text and closes itself one second later with a toast. ButterKnife injects the views in findView.
 * The isLogin extra picks how the text is sent: the user service's feed service when true, the
 * presenter otherwise.
 */
package com.vellara.app.user.ui.setting;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

@Route(path = "/user/ui/setting/FeedActivity")
public class FeedActivity extends SplitSupportMVPActivity<Object, FeedPresenter> {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.tv_sumbit)
    TextView mTvSumbit;

    @BindView(R.id.ll_pb_loading)
    LinearLayout mLlPbLoading;
    @BindView(com.vellara.app.R.id.txtTitle)
    TextView mTitleTv;
    /**
     * Starts as true and is replaced in findView by the isLogin extra, which also defaults to true
     * when absent.
     */
    boolean loggedIn = true;

    @Override
    protected FeedPresenter createPresenter() {
        return newPresenter();
    }

    protected FeedPresenter newPresenter() {
        return new FeedPresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_feed;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
        loggedIn = getIntent().getBooleanExtra("isLogin", true);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        // mTitleTv stays null until ButterKnife.bind in findView has run, so this depends on
        // findView having run first.
        mTitleTv.setText(getString(com.vellara.skin.R.string.console_feedback));
    }

    @OnClick(R.id.tv_sumbit)
    public void onSumbit() {
        // Whitespace-only input trims to empty and shows the empty-feedback toast instead of being
        // sent.
        String mContent = mEtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(mContent)) {
            // Disabling the button and showing the loader block a second submit while the delayed
            // close is pending.
            mTvSumbit.setClickable(false);
            mLlPbLoading.setVisibility(View.VISIBLE);
            if (loggedIn) {
                ServiceLocator2.get(IUserService.class).getUserBasicMgr().getFeedService().uploadLogFile(mContent, 0);
            } else {
                // With no presenter nothing is sent, yet the delayed close below still runs.
                if (null != mPresenter) {
                    mPresenter.sendFeedback(mContent);
                }
            }
            // The close is time-based and does not wait for a send result; if getMHandler returns
            // null, the loader stays visible and the button stays disabled.
            Handler mHandler = getMHandler();
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once unbind has cleared the bound fields, this check skips the toast and
                        // finish.
                        if (mLlPbLoading != null) {
                            mLlPbLoading.setVisibility(View.GONE);
                            ToastUtils.show3(getString(com.vellara.skin.R.string.feedback_tip));
                            finish();
                        }
                    }
                }, 1000);
            }
        } else {
            ToastUtils.show3(getString(com.vellara.skin.R.string.feedback_empty_tip));
        }
    }

    @OnClick(com.vellara.app.R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }
}
