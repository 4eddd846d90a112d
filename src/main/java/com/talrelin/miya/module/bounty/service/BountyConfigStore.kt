package com.talrelin.miya.module.bounty.service

import app.proto.BountyConfigs
import com.vellara.api.bounty.service.BountyConfigManager

/** The bounty configs, as the server last sent them, by config id. */
class BountyConfigStore : BountyConfigManager {
    @Volatile
    private var configs: Map<Long, BountyConfigs.BountyConfig> = emptyMap()

    fun setConfigs(configs: List<BountyConfigs.BountyConfig>?) {
        this.configs = configs.orEmpty().associateBy { it.id }
    }

    override fun getConfig(configId: Long): BountyConfigs.BountyConfig? = configs[configId]
}
