package com.vellara.app.egg.serviceapi;

import android.content.Context;

/**
 * The room's egg entry: the egg panel and the egg dialog (EggModuleService carries them out).
 */
public interface EggService {
    void showEggPanel();

    void showEggDialog(Context context);

    void hideEggDialog();
}
