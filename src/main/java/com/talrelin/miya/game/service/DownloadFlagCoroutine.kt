/*
 * Unzips a downloaded game into gameDownloadPath, then posts OnGameDownloadSuccess, reports cost
 * and result, sets the new-game flag, resets progress to 0 and deletes the zip. Any exception
 * makes it return false and goes to CrashProxy, but steps already done are not undone.
 */
package com.talrelin.miya.game.service

import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.report.Report
import com.dalvenix.core.EventBus
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.util.FileUtil
import proto.game.GameMessages
import java.io.File

private suspend fun GameService.downloadFlagCoroutine(
    zipFile: File,
    gameDownloadPath: File,
    gameInfo: app.proto.GameProto.GameInfo,
    end: Long,
    start: Long
): Boolean {
    var result = true
    try {
        FileUtil.unzip(zipFile.absolutePath, gameDownloadPath.absolutePath, "")
        EventBus.post(GameEvent.OnGameDownloadSuccess(gameInfo))
        // For start 1000 and end 4500, getCostTime receives 3500.
        val downloadCostTime = end - start
        Report.onGameDownloadCostTime(gameInfo.gameName + "-" + getCostTime(downloadCostTime))
        Report.onGameDownloadResult(gameInfo.gameName + "-" + true, "下载成功")
        updateNewGameFlag(gameInfo, true)
        updateGameDownloadProgress(gameInfo, 0)
        zipFile.delete()
    } catch (e: Exception) {
        result = false
        LogUtil.info("exception occur ! msg:" + e.message)
        CrashProxy.postCatchedException(e)
    }
    return result
}
