package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.data.event.SkillOrderEvent;
import com.vellara.service.protocol.OrderProtocol;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads what the skill detail page shows: the player with his skills, the skill's homepage
 * picture, the user's profile (for the follow state), and follows the player.
 */
public final class SkillDetailsPresenter extends MvpPresenter<SkillDetailsView> {

    /** The profile query's origin, so that only this page's answers reach it. */
    private static final int QUERY_FROM = 3;

    public final void queryUserInfo(long uid) {
        ServiceLocator2.get(IUserService.class).getUserBasicMgr().getProfileManager().asyncGetProfile(QUERY_FROM, uid);
    }

    public final void queryPlayer(long playerId) {
        OrderProto.PlayerInfoRequest req = new OrderProto.PlayerInfoRequest();
        req.playerId = playerId;
        new OrderProtocol.BillPlayerInfoProtocol(req) {
            @Override
            public void onResponse(OrderProto.PlayerInfo2 response, boolean fromCache) {
                SkillDetailsView view = getView();
                if (view != null) {
                    view.onPlayerUpdated(response);
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                SkillDetailsView view = getView();
                if (view != null) {
                    view.onErrorAndExit(error.getMessage());
                }
            }
        }.execute();
    }

    public final void querySkillHomepage(final long playerId, final int skillId) {
        OrderProto.PlayerInfoRequest req = new OrderProto.PlayerInfoRequest();
        req.playerId = playerId;
        req.skillId = skillId;
        new OrderProtocol.PlayerHomepageProtocol(req) {
            @Override
            public void onResponse(OrderProto.PlayerHomepageRes response, boolean fromCache) {
                SkillDetailsView view = getView();
                if (view != null) {
                    view.onSkillOrderLoaded(new SkillOrderEvent(playerId, skillId, response));
                }
            }
        }.execute();
    }

    /**
     * The coupons the price banner is reckoned from: while none are kept, this fetches them for
     * the page's next bind.
     */
    public final void querySkillDetail(long playerId, int skillId) {
        ServiceLocator2.get(OrderService.class).getOrderMgr().getCurrentOrders();
    }

    public final void follow(long uid) {
        ServiceLocator2.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(uid, 1);
    }

    /** The skill's level of that id as the order settings name it; null when they don't know it. */
    public final OrderProto.SkillLevel getSkillLevel(int skillId, int level) {
        OrderProto.UncertifiedSkill skill = ServiceLocator2.get(OrderService.class).getSettingMgr().findSkill(skillId);
        if (skill != null) {
            for (OrderProto.SkillLevel skillLevel : skill.skillLevels) {
                if (skillLevel.id == level) {
                    return skillLevel;
                }
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProfile(EventProfile.GetProfileRsp event) {
        SkillDetailsView view = getView();
        if (view != null && event.getQueryFrom() == QUERY_FROM && event.getUserProfile() != null) {
            view.onUserUpdated(event.getUserProfile());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFocus(ImEvent.FocusEvent event) {
        SkillDetailsView view = getView();
        if (view != null) {
            view.onFocusChanged(event);
        }
    }
}
