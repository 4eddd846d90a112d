package com.vellara.app.push.service

import app.proto.BountyConfigs
import app.proto.GoodsProto
import app.proto.SystemProto
import app.proto.TaskProto

/** Shows what the pushes bring: awards, the sign-in effect, notices and recommendations. */
interface PushManager2 : PushDialogController {
    fun init()

    fun showAward(award: TaskProto.AwardInfo)

    fun playSignEffect(signConfigType: Int)

    fun showDialogNotice(notice: SystemProto.DialogNotice)

    fun showFirstTimeFollow(notice: GoodsProto.FirstTimeFollowNotice)

    fun onBountyInfoPush(info: BountyConfigs.BountyInfo)

    fun onAccostRecommendPush(recommend: GoodsProto.AccostRecommend)
}
