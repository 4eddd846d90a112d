/*
 * One player's row in a game result list, with a win icon, role text, avatar, nickname and follow
 * button. setTeamResult shows the game-side fields and remembers the player. If the user service
 * already returns that player's profile, it calls showUserInfo for the avatar, nickname and follow
 * button. onCallback repeats that profile step for the remembered player, so a later call can fill
 * in a profile that was missing at bind time. Tapping follow sends a friendship change for the
 * remembered player and hides the button.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.im.IImBasicMgr;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.basicmgr.IFriendShipCtrl;
import com.garradex.miya.service.user.IUserInfoMgr;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.talrelin.miya.game.R;
import com.talrelin.miya.game.presenter.UserMapPresenter;

import proto.game.GameMessages;
import proto.model.HallModels;

import java.util.HashMap;

public final class TeamResultView extends BaseMvpView<SimpleCallback, UserMapPresenter> implements SimpleCallback {
    private HashMap _$_findViewCache;
    /**
     * The currently bound player. It is null until setTeamResult runs, and both the follow click
     * and onCallback do nothing while it is null.
     */
    private GameMessages.GamePlayer teamResult;

    @Override
    public UserMapPresenter createPresenter() {
        return newPresenter();
    }

    /** The row's layout is inflated by its constructor. */
    @Override
    public int getContentViewId() {
        return 0;
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public TeamResultView(Context context) {
        this(context, null);
    }

    public TeamResultView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TeamResultView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_team_result, this, true);
        ((TextView) _$_findCachedViewById(R.id.tvFollow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (teamResult != null) {
                    Object imService = ServiceLocator.get(IImService.class);
                    IImBasicMgr iImBasicMgr = ((IImService) imService).getIImBasicMgr();
                    IFriendShipCtrl iFriendShipCtrl = iImBasicMgr.getIFriendShipCtrl();
                    GameMessages.GamePlayer player = teamResult;
                    // Relation value 1 is sent for the bound player, and the button is hidden at
                    // once without waiting for any result.
                    iFriendShipCtrl.modifyFriendShip(player.playerId, 1);
                    TextView followView = (TextView) _$_findCachedViewById(R.id.tvFollow);
                    followView.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void setTeamResult(GameMessages.GamePlayer result) {
        // Proceeds only once the row's layout holds a tvRole view; otherwise nothing is updated,
        // not even teamResult.
        if (((TextView) _$_findCachedViewById(R.id.tvRole)) != null) {
            if (result.win) {
                ImageView winIcon = (ImageView) _$_findCachedViewById(R.id.tvWin);
                winIcon.setVisibility(View.VISIBLE);
            } else {
                ImageView winIcon = (ImageView) _$_findCachedViewById(R.id.tvWin);
                winIcon.setVisibility(View.GONE);
            }
            TextView roleView = (TextView) _$_findCachedViewById(R.id.tvRole);
            roleView.setText(result.role);
            // Stored before showUserInfo runs, because that method does nothing while teamResult
            // is null.
            teamResult = result;
            Object userService = ServiceLocator.get(IUserService.class);
            app.proto.CommonProtos.PlayerInfo user = ((IUserService) userService).getUserInfoMgr().getUserInfo(result.playerId);
            // When no profile comes back, the avatar, nickname and follow button keep what they
            // showed before. For a reused row that can be another player's data until showUserInfo
            // runs again.
            if (user != null) {
                showUserInfo(user);
            }
        }
    }

    private final void showUserInfo(app.proto.CommonProtos.PlayerInfo user) {
        if (((TextView) _$_findCachedViewById(R.id.tvFollow)) != null && teamResult != null) {
            Context context = getContext();
            HeadImageLoader.loadHead(context, user.userInfo.icon, (ImageView) _$_findCachedViewById(R.id.ivUser), true);
            FilterSpecialCharTextView filterSpecialCharTextView = (FilterSpecialCharTextView) _$_findCachedViewById(R.id.tvNickname);
            filterSpecialCharTextView.setText(user.userInfo.nickname);
            Object userService = ServiceLocator.get(IUserService.class);
            IUserSession userSession = ((IUserService) userService).getUserSession();
            // The session's master profile id. Comparing it with the bound player hides the follow
            // button on that profile's own row.
            long id = userSession.getMasterProfile().getId();
            GameMessages.GamePlayer player = teamResult;
            if (player.playerId == id) {
                TextView followView = (TextView) _$_findCachedViewById(R.id.tvFollow);
                if (followView != null) {
                    followView.setVisibility(View.GONE);
                }
            } else if (user.relation == 2 || user.relation == 1) {
                TextView followView = (TextView) _$_findCachedViewById(R.id.tvFollow);
                if (followView != null) {
                    followView.setVisibility(View.GONE);
                }
            } else {
                TextView followView = (TextView) _$_findCachedViewById(R.id.tvFollow);
                if (followView != null) {
                    followView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    protected UserMapPresenter newPresenter() {
        return new UserMapPresenter();
    }

    @Override
    public void onCallback() {
        if (teamResult == null) {
            return;
        }
        Object userService = ServiceLocator.get(IUserService.class);
        IUserInfoMgr iUserInfoMgr = ((IUserService) userService).getUserInfoMgr();
        GameMessages.GamePlayer player = this.teamResult;
        app.proto.CommonProtos.PlayerInfo user = iUserInfoMgr.getUserInfo(player.playerId);
        if (user != null) {
            showUserInfo(user);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
