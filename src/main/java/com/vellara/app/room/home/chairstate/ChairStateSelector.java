/*
 * Picks the chair-area state object for the current user's role. Each state is created on first
 * access through a Kotlin Lazy delegate and then reused, and all of them share the presenter given
 * to the constructor. getChairState re-reads admin and owner status on every call, so a role
 * change switches between the manager and member state on the next refresh.
 */
package com.vellara.app.room.home.chairstate;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ChairStateSelector {

    private final Lazy rankState$delegate;
    private final Lazy managerState$delegate;
    private final Lazy memberState$delegate;
    private final RoomOperationViewPresenter presenter;

    public ChairStateSelector(RoomOperationViewPresenter presenter) {
        this.presenter = presenter;
        this.rankState$delegate = LazyKt.lazy(new Function0<RankChairState>() {
            public RankChairState invoke() {
                return new RankChairState(ChairStateSelector.presenterOf(ChairStateSelector.this));
            }
        });
        this.managerState$delegate = LazyKt.lazy(new Function0<ManagerChairState>() {
            public ManagerChairState invoke() {
                return new ManagerChairState(ChairStateSelector.presenterOf(ChairStateSelector.this));
            }
        });
        this.memberState$delegate = LazyKt.lazy(new Function0<MemberChairState>() {
            public MemberChairState invoke() {
                return new MemberChairState(ChairStateSelector.presenterOf(ChairStateSelector.this));
            }
        });
    }

    /**
     * Static accessor the anonymous factories use to reach their selector's presenter.
     */
    public static final RoomOperationViewPresenter presenterOf(ChairStateSelector $this) {
        return $this.presenter;
    }

    private final ManagerChairState getManagerState() {
        return (ManagerChairState) this.managerState$delegate.getValue();
    }

    private final MemberChairState getMemberState() {
        return (MemberChairState) this.memberState$delegate.getValue();
    }

    public final ChairState getChairState() {
        // Admins and the owner both get the manager state; the non-short-circuit or evaluates both
        // presenter checks on every call.
        boolean isAdminOrRoomOwner = (this.presenter.isMeAdmin() | this.presenter.isMeRoomOwner());
        return isAdminOrRoomOwner ? (ChairState) getManagerState() : (ChairState) getMemberState();

    }
}
