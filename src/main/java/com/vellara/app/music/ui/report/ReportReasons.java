/*
 * Holds the four localized report reason strings. They are loaded once from app resources when the
 * class is first initialized, in the order shown on screen.
 */
package com.vellara.app.music.ui.report;

import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class ReportReasons {
    public static List<String> reasons = new ArrayList<>();

    static {
        // BaseApp's context must exist before the first access, because these strings are read
        // during class initialization.
        reasons.add(BaseApp.getContext().getResources().getString(R.string.music_song_report_sexy));
        reasons.add(BaseApp.getContext().getResources().getString(R.string.music_song_report_name_not_match_content));
        reasons.add(BaseApp.getContext().getResources().getString(R.string.music_song_report_bad_information));
        reasons.add(BaseApp.getContext().getResources().getString(R.string.music_song_report_ad));
    }
}
