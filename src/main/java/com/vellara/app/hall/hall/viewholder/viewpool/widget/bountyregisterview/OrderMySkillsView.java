package com.vellara.app.hall.hall.viewholder.viewpool.widget.bountyregisterview;

import app.proto.BountyProtocol;
import app.proto.BountyPushOuterClass;

/**
 * The bounty register card's view (BountyRegisterView): bounties added and changed by the server.
 */
public interface OrderMySkillsView {
    void addBounty(BountyPushOuterClass.PlayerBountyInfo playerBountyInfo);

    void updateBounty(BountyProtocol.BountyInfo bountyInfo);
}
