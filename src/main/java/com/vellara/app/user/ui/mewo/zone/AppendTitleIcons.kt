/*
 * Appends each rank icon to the name text in list order, loading each one on the IO dispatcher,
 * then hands the finished text to the activity.
 */
package com.vellara.app.user.ui.mewo.zone

import android.text.SpannableStringBuilder
import app.proto.CommonProtos
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appendTitleIcons(iconList: List<CommonProtos.RankItem>, ssb: SpannableStringBuilder, activity: MyZoneActivity) {
    for (item in iconList) {
        try {
            withContext(Dispatchers.IO) {
                appendRankIcon(item, ssb, activity)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; other failures skip only that
            // icon.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    activity.setPlayerNameText(ssb)
}
