/*
 * Shows the user's friends in a bottom-sliding dialog that is two thirds of the screen tall and
 * loads the list page by page. Building the dialog requests page 1 from the IM friendship
 * controller. Results come back later, not from the request call, via FriendListPresenter into
 * onFriendsLoaded. That method merges each page into the shared friends list, updates page and
 * reachedEnd, and redraws the list widget. Scrolling to the bottom requests page + 1 until an
 * empty page marks the end.
 */
package com.vellara.app.share;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendItem;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.dialog.MvpDialog;
import com.vellara.app.widgets.dialog.SimpleDialogHelper.SlideType;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class FriendListDialog extends MvpDialog implements FriendListCallback {

    /**
     * Holds every page applied so far, in arrival order; cleared only when page 1 arrives.
     */
    private final ArrayList<FriendItem> friends = new ArrayList<>();
    /**
     * Last page applied by onFriendsLoaded, so a bottom hit before any result already requests
     * page 2.
     */
    private int page = 1;
    /**
     * Set by an empty or null page and cleared again when page 1 arrives.
     */
    private boolean reachedEnd;

    @Override
    public BasePresenter createPresenter() {
        return getScope();
    }

    /**
     * Builds a new presenter on every call, so each createPresenter call gets its own instance.
     */
    public FriendListPresenter getScope() {
        return new FriendListPresenter();
    }

    private FriendListView listWidget;

    @Override
    protected void buildDialog() {
        super.buildDialog();
        // Starts with page 1; its result resets the list and reachedEnd in onFriendsLoaded.
        loadFriends(this.page);
    }

    private void loadFriends(int page) {
        IImService imService = SC.get(IImService.class);
        IImBasicMgr imBasicMgr = imService.getIImBasicMgr();
        imBasicMgr.getIFriendShipCtrl().querySocialList(2, page);
    }

    @Override
    public View onCreateDialogView() {
        Activity activity = this.getActivity();
        FriendListView view = new FriendListView((Context) activity);
        this.listWidget = view;
        view = this.listWidget;
        if (view != null) {
            // Requests the next page when the list is scrolled to the bottom
            view.setOnReachBottom(new Function0<Unit>() {

                private void loadNextPage() {
                    // After an empty page, reaching the bottom sends no more requests. The page
                    // only advances when a result arrives, so repeated bottom hits before that
                    // request the same page again; onFriendsLoaded appends each page once.
                    if (!FriendListDialog.this.reachedEnd) {
                        FriendListDialog.this.loadFriends(FriendListDialog.this.page + 1);
                    }

                }

                @Override
                public Unit invoke() {
                    this.loadNextPage();
                    return Unit.INSTANCE;
                }
            });
        }

        return (View) this.listWidget;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public SlideType getSlideType() {
        return SlideType.BOTTOM_SLID;
    }

    @Override
    public int getWidth() {
        return DisplayUtil.getScreenWidth();
    }

    @Override
    public int getHeight() {
        // Integer math, e.g. a 1920 px screen gives 1920 * 2 / 3 = 1280 px.
        return DisplayUtil.getScreenHeight() * 2 / 3;
    }

    @Override
    public void onFriendsLoaded(int page, List<? extends FriendItem> friends) {
        // A later page that already arrived (the answer to a repeated request) is not appended
        // again.
        if (page != 1 && page <= this.page) {
            return;
        }
        // Page 1 always passes the check above. For example, page 1 arriving after page 3 is
        // applied, and the list restarts from it.
        this.page = page;
        if (page == 1) {
            this.reachedEnd = false;
            this.friends.clear();
        }

        // A null or empty page still stores its number, then stops further bottom-hit requests.
        if (friends != null && !friends.isEmpty()) {
            this.friends.addAll(friends);
        } else {
            this.reachedEnd = true;
        }

        FriendListView view = this.listWidget;
        if (view != null) {
            // Always passes the whole accumulated list, not just the new page.
            view.showFriends(this.friends);
        }

    }

    public FriendListDialog(Activity act) {
        super(act);
    }
}
