/*
 * Handles the result of one scene resource download. On success it records the local path under
 * the item's id with type 2 in the service's arrays, and it reports both outcomes.
 */
package com.talrelin.miya.module.cp.service

import pb.nano.BlinddateExt
import com.garradex.miya.service.gift.DownloadUtils
import com.garradex.miya.service.report.Report
import com.dalvenix.core.log.Logger

class SceneDownloadCallback(
        private val url: String,
        private val item: BlinddateExt.BlindDateResItem,
        private val service: CPService
) : DownloadUtils.IDownload {
    override fun onComplete(path: String?) {
        Logger.debug("CPService", "download success:   path === $path   url === $url")
        service.mCpScenePathArray.append(item.id, path)
        service.mCpSceneResType.append(item.id, 2)
        // The report uses result code 1 for success and -1 for failure, with the id narrowed to
        // Int.
        Report.DownloadBlindSceneLottieResult(item.id.toInt(), 1)

    }

    override fun onError() {
        Logger.error("CPService", "download error: $url")
        Report.DownloadBlindSceneLottieResult(item.id.toInt(), -1)
    }

}
