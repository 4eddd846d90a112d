package com.dalvenix.core.util

/**
 * A dialog that DialogManager queues: shown with showDialog, it tells its dismiss callback when it
 * closes; one that is not available is skipped.
 */
interface CommonDialog {
    fun showDialog()

    fun setOnDismissCallback(callback: DialogDismissListener)

    fun isDialogAvailable(): Boolean = true
}
