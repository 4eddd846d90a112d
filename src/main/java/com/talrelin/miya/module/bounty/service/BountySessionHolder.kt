package com.talrelin.miya.module.bounty.service

import app.proto.BountyConfigs
import com.vellara.api.bounty.service.BountySession

/** The player's game accounts, as the server last sent them. */
class BountySessionHolder : BountySession {
    var accounts: List<BountyConfigs.PlayerGameInfo> = emptyList()
        private set

    fun setAccounts(accounts: List<BountyConfigs.PlayerGameInfo>?) {
        this.accounts = accounts ?: emptyList()
    }
}
