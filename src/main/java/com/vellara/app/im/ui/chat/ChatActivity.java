/*
 * Hosts a chat screen. It works out the friend from intent extras, loads a ChatFragment and
 * creates submodules that draw into giftAnimContainer. setView takes friendBean from injection,
 * the "FriendBean" extra or the "uid"/"nickName" extras. When the icon is missing it asks the
 * presenter for the profile, which comes back through onFriendInfo. It then creates a fragment,
 * reuses a restored one, or finishes. showGiftBoard builds the gift board on first use, and the
 * submodules created in setView are released in onWillDestroy.
 */
package com.vellara.app.im.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.gift.SubmoduleType;
import com.garradex.miya.service.im.bean.FriendBean;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.app.gift.ui.display.IGiftBoardView;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.chat.fragment.ChatFragment;
import com.submodule.ISubmodule;
import com.tencent.imsdk.TIMConversationType;
import com.submodule.SubmoduleRegistry;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.widget.BaseViewStub;

import app.proto.CommonProtos;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/im/ui/ChatActivity")
public class ChatActivity extends SplitSupportMVPActivity<ChatActivityView, ChatPresenter> implements ChatActivityView {
    private View giftBoardView;

    //聊天
    ChatFragment chatFragment;
    private FrameLayout giftAnimContainer;

    int entrance;

    public FriendBean friendBean;

    public String fromMatch;

    /**
     * Used as an index into TIMConversationType.values(), so a "type" extra outside that array's
     * range throws ArrayIndexOutOfBoundsException.
     */
    private int chatType = 1;

    /**
     * Filled by initSubModules and emptied by destroySubModules.
     */
    private List<ISubmodule> subModules = new ArrayList<>();


    @Override
    protected ChatPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void findView() {
        super.findView();
        ActivityStatusBar.setDrakStatusBar(this);
        giftAnimContainer = findViewById(R.id.giftAnimContainer);
        ServiceLocator.getService(IGiftModuleService.class).resetBigGift(SubmoduleType.CHAT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IGiftModuleService service = ServiceLocator.getService(IGiftModuleService.class);
        service.setChairGiftAnimation(false);
    }

    @Override
    public void setView() {
        super.setView();
        // The extras are read only when injection left friendBean null, so an injected friend
        // keeps chatType at its default of 1.
        if (friendBean == null && getIntent() != null) {
            friendBean = (FriendBean) getIntent().getSerializableExtra("FriendBean");
            long uid = getIntent().getLongExtra("uid", 0);
            String nickName = getIntent().getStringExtra("nickName");
            // With uid 12345 and no "FriendBean" extra, this builds a simple bean from "12345", an
            // empty icon and the given nickname; uid 0 or missing leaves friendBean null.
            if (friendBean == null && uid > 0) {
                friendBean = FriendBean.SimpleBean.createSimpleBean(uid + "", "", nickName);
            }
            chatType = getIntent().getIntExtra("type", 1);
        }
        // A bean with an empty icon path, such as the uid fallback, triggers a profile load. The
        // presenter reports the result to onFriendInfo.
        if (friendBean != null && friendBean.getId() > 0 && (friendBean.getIconPath() == null || friendBean.getIconPath().isEmpty())) {
            getPresenter().loadFriendInfo(friendBean.getId());
        }

        // A ChatFragment restored by the framework is kept. The activity finishes when there is
        // no fragment and no friend.
        ChatFragment restored = findFragment(ChatFragment.class);
        if (restored == null && friendBean != null) {
            chatFragment = ChatFragment.newInstance(
                    friendBean,
                    TIMConversationType.values()[chatType],
                    entrance,
                    false,
                    getIntent().getBooleanExtra("triggerSayHello", false));
            loadRootFragment(R.id.fragment_layout, chatFragment);
            // Submodules are set up only when a fragment is shown, so the finish branch creates
            // none.
            initSubModules();
        } else if (restored != null) {
            chatFragment = restored;
            initSubModules();
        } else {
            finish();
        }

    }

    private void initSubModules() {
        try {
            // Each class is instantiated by reflection, which needs an accessible no-argument
            // constructor. The first exception ends the loop, and modules already added stay in
            // subModules to be released later.
            for (Class moduleClass : SubmoduleRegistry.getInstance().getSubmoduleClasses()) {
                ISubmodule module = (ISubmodule) moduleClass.newInstance();
                module.init(giftAnimContainer, SubmoduleType.CHAT);
                subModules.add(module);
            }
        } catch (Exception e) {
            Logger.logThrowable("chatActivity initSubModule error", e);
            CoreEventBus.reportError("chatActivity initSubModule error", e);
        }
    }

    private void destroySubModules() {
        for (ISubmodule subModule : subModules) {
            subModule.release();
        }
        // Clearing after release means a second call finds nothing to release.
        subModules.clear();
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        destroySubModules();
    }

    protected ChatPresenter newPresenter() {
        return new ChatPresenter();
    }

    protected int getContentViewId() {
        return R.layout.im_activity;
    }

    @Override
    public void showGiftBoard() {
        // The gift board is built on the first call and reused afterwards. friendBean must be
        // non-null here, since its id is read on the next step.
        if (giftBoardView == null) {
            IGiftModuleService service = ServiceLocator.getService(IGiftModuleService.class);
            giftBoardView = service.createImGiftView(this, (BaseViewStub) findViewById(R.id.gift_board));
        }

        ((IGiftBoardView) giftBoardView).show(friendBean.getId());

        hideKeyboard();
    }

    private void hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so the
        // keyboard is left as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getApplication()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onFriendInfo(CommonProtos.UserInfoRes resp) {
        if (resp != null) {
            // A null response keeps the current friendBean. Otherwise the bean is replaced with
            // the server's id, icon and nickname.
            friendBean = FriendBean.createSimpleBean(resp.userInfo.id, resp.userInfo.icon, resp.userInfo.nickname);
        }
    }

}
