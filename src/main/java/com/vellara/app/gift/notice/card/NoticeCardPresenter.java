package com.vellara.app.gift.notice.card;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dalvenix.core.storage.StorageDirs;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the drawn notice card as a picture file (off the main thread) and tells the page where it
 * went, so that the page can show it saved or share it.
 */
public class NoticeCardPresenter extends MvpPresenter<NoticeCardView> {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void saveCard(final Bitmap card) {
        NoticeCardView view = getView();
        final int giftId = view != null ? view.getGiftId() : 0;
        new Thread(() -> {
            File file = new File(StorageDirs.getInstance().getDir(StorageDirs.DirType.APP_ROOT),
                    "notice_card_" + giftId + "_" + System.currentTimeMillis() + ".png");
            boolean saved = false;
            if (card != null) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    saved = card.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    saved = false;
                }
            }
            final boolean success = saved;
            main.post(() -> {
                NoticeCardView target = getView();
                if (target != null) {
                    target.onSaveFinished(success, success ? file.getAbsolutePath() : "");
                }
            });
        }).start();
    }

    /** The share goes out from the saved file; nothing else is kept for it. */
    public void onShare() {
    }
}
