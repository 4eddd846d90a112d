/*
 * Turns the fragment's requests into IIntimateService calls and turns the service's bus events,
 * delivered on the main thread, into callbacks on the view. The list, dialog, popup, dismissal and
 * config handlers return early when no view is attached. Several handlers act only on events
 * tagged type 1 or on results for the signed-in user. The title config from
 * IntimateConfigChangeEvent is kept here so the fragment can read the limits directly; they read 0
 * until that event arrives.
 */
package com.vellara.app.user.ui.mewo.intimate;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：挚友列表
 */
public class IntimateFriendsPresenter extends BasePresenter<IntimateHistoryCallback> {

    /**
     * Read once from the session at construction and used to filter list results, whereas
     * getMasterUserId reads the session again on each call.
     */
    private long masterUserId;

    /**
     * These three title limits are filled by onIntimateUpdate and stay 0 until the first config
     * event reaches an attached view.
     */
    private int maxTitleLength = 0;

    private int titleGold = 0;

    private int titleMinLevel = 0;

    public IntimateFriendsPresenter() {
        masterUserId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    public void queryIntimates2() {
        ServiceLocator.getService(IIntimateService.class).queryIntimates(masterUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerIntimateFriend(IntimateEvent.OnPlayerIntimateFriendEvent event) {
        // Ignores list results for other players, so a query about another user does not replace
        // this list.
        if (event == null || masterUserId != event.getPlayerId()) {
            return;
        }
        if (event.isSuccess()) {
            if (getView() != null) {
                getView().showIntimateList(new java.util.ArrayList<>(event.getIntimateFriends()));
            }
        } else {
            // On failure the event's message is shown as a toast and the list is left unchanged.
            ToastUtil.show(event.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDeleteIntimateDialog(IntimateEvent.IntimateDeleteDialogEvent event) {
        if (event == null) {
            return;
        }
        // Only events tagged view type 1 open the dialog on this fragment.
        if (getView() != null && event.getViewType() == 1) {
            getView().addFriend(event.getFriendId(), event.getFriendName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDeleteFriendPopup(IntimateEvent.IntimateDeletePopupEvent event) {
        if (getView() != null && event.getViewType() == 1) {
            getView().updateIntimacy(event.getFriendId(), event.getFriendName(), event.getX(), event.getY());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissIntimate(IntimateEvent.DismissIntimateEvent event) {
        LogUtil.debug("IntimateFriendsPresenter", "onDismissIntimate");
        if (event == null) {
            return;
        }
        if (event.isSuccess()) {
            // Only successful dismissals of type 1, the type that dismissIntimate2 sends, trigger
            // refresh; failures cause no view callback.
            if (getView() != null && event.getmType() == 1) {
                getView().refresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateUpdate(IntimateEvent.IntimateConfigChangeEvent event) {
        // When no view is attached the config is dropped, not stored, so the limits keep their
        // previous values.
        if (getView() == null || event == null) {
            return;
        }
        // The values are stored before clearState so that the fragment reads the new limits
        // through the getters.
        maxTitleLength = event.getTitleMaxLen();
        titleGold = event.getTitleGold();
        titleMinLevel = event.getTitleMinLevel();
        getView().clearState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimateTitleChange(IntimateEvent.IntimateTitleChange event) {
        if (getView() == null || event == null) {
            return;
        }
        // Error 0 means success, and removeFriend then writes the new title into the matching row;
        // a non-zero error causes no view callback.
        if (event.getError() == 0) {
            getView().removeFriend(event.getFriendId(), event.getTitle());
        } else {
            event.getError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppEvent.OnOffEvent event) {
        if (getView() == null) {
            return;
        }
        // Type 100 is the same switch that isIntimateEnabled reads, and its state sets whether the
        // list rows are editable.
        if (event.getType() == 100) {
            getView().setLoading(event.isOpen());
        }
    }

    public boolean isIntimateEnabled() {
        return ServiceLocator.getService(IAppService.class).getAppSession().getOnOffStatus(100);
    }

    public void changeTitle(long masterUserId, long friendId, String title) {
        ServiceLocator.getService(IIntimateService.class).intimateTitleChange(masterUserId, friendId, title);
    }

    public int getMaxTitleLength() {
        return maxTitleLength;
    }

    public int getTitleGold() {
        return titleGold;
    }

    public int getTitleMinLevel() {
        return titleMinLevel;
    }

    public long getMasterUserId() {
        // Reads the id from the session on each call, unlike the masterUserId field cached at
        // construction.
        return ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    public void fetchIntimateConfig() {
        ServiceLocator.getService(IIntimateService.class).getIntimateConfig();
    }

    public void startTitleChange() {
        // The fragment sends this before its own validation checks, so the request goes out even
        // when the edit is refused.
        ServiceLocator.getService(IIntimateService.class).changeIntimateTitle();
    }
}
