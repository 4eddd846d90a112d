package com.vellara.app.order.ui.recommend

import com.dalvenix.core.ui.mvp.BasePresenter
import com.vellara.service.protocol.suspends.ktx.OrderProtocol
import proto.nano.CommentProtos

/**
 * Asks for the players recommended beside a skill's page: those who take orders for the skill,
 * the page's own player left out.
 */
class RecommendSkillsPresenter : BasePresenter<RecommendSkillsCallback>() {

    fun queryRecommendSkills(skillId: Int, uid: Long) {
        launch {
            val result = OrderProtocol.recommendBillPlayerList(skillId, uid, getView())
            val res = CommentProtos.BillPlayerListRes()
            if (result.isSuccess() && result.res != null) {
                res.billPlayerList = result.res!!.billPlayerList
            }
            getView()?.showSkills(res)
        }
    }
}
