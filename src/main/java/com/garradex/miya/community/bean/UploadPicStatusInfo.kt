/*
 * Holds one picture upload's result: local path, optional remote path, success flag and error
 * text.
 */
package com.garradex.miya.community.bean

data class UploadPicStatusInfo(
        val localPath:String,
        val remotePath:String?,
        val uploadStatus:Boolean,
        val errMsg:String?
)
