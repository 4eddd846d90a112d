package com.vellara.app.download.helper

import java.io.File

object FileHelper {

    /**
     * Deletes a file, or a directory with everything in it; false when something stayed.
     */
    @JvmStatic
    fun delete(file: File?): Boolean {
        return file != null && file.deleteRecursively()
    }
}
