/*
 * Finishes a game download by unzipping the archive into the resource root and then publishing the
 * success. Publishing means posting a download-success event, reporting the cost time and the
 * result, marking the game as new, resetting progress, and deleting the zip. Returns true only if
 * every step completes. Any exception is logged and reported, skips the remaining steps and
 * returns false.
 */
package com.talrelin.miya.game.service

import app.proto.GameProto
import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.report.Report
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.util.FileUtil
import java.io.File

internal inline fun GameService.gameResDownloadFlag(
    zipFile: File,
    game_res_root: File,
    gameInfo: GameProto.GameInfo,
    endTime: Long,
    startTime: Long
): Boolean {
    try {

        FileUtil.unzip(zipFile.absolutePath, game_res_root.absolutePath, "")

        run {
            CoreEventBus.post(GameEvent.OnGameDownloadSuccess(gameInfo))
            // The report key has the form "gameId-cost", built from endTime minus startTime.
            Report.onGameDownloadCostTime(gameInfo.gameId.toString() + "-" + getCostTime(endTime - startTime))
            Report.onGameDownloadResult(gameInfo.gameId.toString() + "-true", "下载成功")
            updateNewGameFlag(gameInfo, true)

            //下载完成后 进度重置为0
            updateGameDownloadProgress(gameInfo,0)

            // The zip is deleted only after all the earlier steps succeed; a failure leaves it on
            // disk.
            zipFile.delete()
        }


    } catch (e: Exception) {
        Logger.info("exception occur ! msg:" + e.message)
        CrashProxy.postCatchedException(e)
        return false
    }
    return true
}
