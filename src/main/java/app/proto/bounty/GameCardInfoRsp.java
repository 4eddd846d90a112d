package app.proto.bounty;

import app.proto.BountyProtocol;

/** The answer of GameCardInfo: a user's game cards, read by the zone as a GameCardInfo. */
public final class GameCardInfoRsp extends BountyProtocol.GameCardInfo {
}
