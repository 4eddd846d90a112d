package com.vellara.app.gift.notice.card

import android.graphics.Bitmap
import com.dalvenix.core.storage.StorageDirs
import com.dalvenix.core.ui.mvp.MvpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves the drawn notice card as a picture file (the write on the IO dispatcher) and tells the page
 * where it went, so that the page can show it saved or share it.
 */
class NoticeCardPresenter : MvpPresenter<NoticeCardView>() {

    fun saveCard(card: Bitmap?) {
        val giftId = getView()?.giftId ?: 0
        launch {
            val file = File(StorageDirs.getInstance().getDir(StorageDirs.DirType.APP_ROOT),
                    "notice_card_" + giftId + "_" + System.currentTimeMillis() + ".png")
            val saved = withContext(Dispatchers.IO) {
                try {
                    card != null && FileOutputStream(file).use { card.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } catch (e: IOException) {
                    false
                }
            }
            getView()?.onSaveFinished(saved, if (saved) file.absolutePath else "")
        }
    }

    /** The share goes out from the saved file; nothing else is kept for it. */
    fun onShare() {
    }
}
