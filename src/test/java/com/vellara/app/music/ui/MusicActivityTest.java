/*
 * Robolectric tests of the music player page opened through the /music/song route. hotSongs
 * navigates the route, builds MusicActivity from the recorded intent, switches to the hot songs
 * tab and waits for its seven rows. The cases then search, download songs into the my-songs list,
 * check the tab titles' layout, or play downloaded songs in the owner's room until the next one
 * starts. titles measures and lays out a list at 1080 by 1920 before reading each row's song name,
 * since rows are created during layout.
 */
package com.vellara.app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.music.Music;
import com.vellara.app.music.R;
import com.vellara.app.music.db.LocalMusicDao;
import com.vellara.app.music.ui.search.MusicSearchActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The music player screen as the room opens it: the server's hot songs, then a search. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest extends UserPagesTest {
    @Test
    public void hotSongsAndSearchComeFromTheServer() {
        MusicActivity page = openHotSongs("13900000034");

        // search_ll starts MusicSearchActivity. Robolectric only records the start, so the intent
        // is taken from the shadow application and used to build the search activity.
        page.findViewById(R.id.search_ll).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MusicSearchActivity search = Robolectric.buildActivity(MusicSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.music_search_et)).setText("周杰伦");
        search.findViewById(R.id.music_search_iv).performClick();
        RecyclerView found = search.findViewById(R.id.rv_search_music);
        // Exactly two server results must come back, and their order is checked first and second.
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        List<String> names = titles(found);
        assertEquals("晴天", names.get(0));
        assertEquals("夜曲", names.get(1));
    }

    /** A song on the phone without an album leaves the phone's songs after it in a search. */
    @Test
    public void aLocalSongWithoutAnAlbumLeavesTheNextFound() {
        MusicActivity page = openHotSongs("13900000038");
        // Two local songs are stored before the search: the first with a null album, the second
        // with album and artist set. Three rows must be found with 稻香 first, so the album-less
        // song stored before it does not keep it out.
        LocalMusicDao.getInstance().insert2(new Music("录音", "/sdcard/Music/a.mp3", null, "我", 1024, 30000));
        LocalMusicDao.getInstance().insert2(new Music("稻香", "/sdcard/Music/b.mp3", "稻香", "周杰伦", 1024, 30000));
        page.findViewById(R.id.search_ll).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MusicSearchActivity search = Robolectric.buildActivity(MusicSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.music_search_et)).setText("周杰伦");
        search.findViewById(R.id.music_search_iv).performClick();
        RecyclerView found = search.findViewById(R.id.rv_search_music);
        waitUntil(() -> found.getAdapter().getItemCount() == 3);
        assertEquals("稻香", titles(found).get(0));
    }

    /** A hot song's download (its file from the server's upload area) lists it in 我的歌曲, ready to play. */
    @Test
    public void aDownloadedHotSongIsListedInMySongs() {
        MusicActivity page = openHotSongs("13900000035");
        // The fragments are read straight from the activity's fields. The first hot row's download
        // icon starts the download, and its play icon showing marks the song as ready.
        RecyclerView hot = page.hotSongFragment.getView().findViewById(R.id.rv_my_music);
        hot.getChildAt(0).findViewById(R.id.iv_download).performClick();
        waitUntil(() -> hot.getChildAt(0).findViewById(R.id.iv_player_play).getVisibility() == View.VISIBLE);

        // After switching to the my-songs tab its adapter may not exist yet, hence the null check
        // in the wait.
        page.findViewById(R.id.tv_music_mysong_title).performClick();
        RecyclerView mine = page.mySongFragment.getView().findViewById(R.id.rv_my_music);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals("晴天", titles(mine).get(0));
    }

    /** The page opens on 我的歌曲 with 热门歌曲's title drawn beside it. */
    @Test
    public void bothTabTitlesShow() {
        loginAs("13900000037");
        ARouter.getInstance().build("/music/song").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MusicActivity page = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 1080 by 1920, since without a layout
        // pass widths stay zero. A positive width for the hot-song title shows it is drawn beside
        // the my-songs title.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(page.findViewById(R.id.tv_music_hotsong_title).getWidth() > 0);
    }

    /**
     * In the room a played song lasts as long as its file (the server's three seconds of
     * silence), its time runs as it plays on the room's engine, the server takes its report, and
     * at its end the next of 我的歌曲 plays.
     */
    @Test
    public void aSongPlayedInTheRoomRunsToTheNext() {
        // The owner's room is entered and RECORD_AUDIO is granted before the music page opens, so
        // playback runs on the room's engine.
        enterOwnRoom("13900000036");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MusicActivity page = hotSongs();
        RecyclerView hot = page.hotSongFragment.getView().findViewById(R.id.rv_my_music);
        // The first two hot rows are downloaded in turn, each waited on before the next, so my
        // songs ends with exactly two entries.
        for (int row = 0; row < 2; row++) {
            View song = hot.getChildAt(row);
            song.findViewById(R.id.iv_download).performClick();
            waitUntil(() -> song.findViewById(R.id.iv_player_play).getVisibility() == View.VISIBLE);
        }
        page.findViewById(R.id.tv_music_mysong_title).performClick();
        RecyclerView mine = page.mySongFragment.getView().findViewById(R.id.rv_my_music);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        // The my-songs order is captured before playing, because playback must move from the first
        // name to the second.
        List<String> names = titles(mine);

        mine.getChildAt(0).findViewById(R.id.iv_player_play).performClick();
        TextView name = page.findViewById(R.id.player_song_name_tv);
        TextView start = page.findViewById(R.id.player_time_start_tv);
        TextView end = page.findViewById(R.id.player_time_end_tv);
        // Playing the first row must show its name and an end time of 00:03, the file's
        // three-second length. The start time reaching 00:02 shows the clock moves as the song
        // plays.
        waitUntil(() -> names.get(0).contentEquals(name.getText()) && "00:03".contentEquals(end.getText()));
        waitUntil(() -> "00:02".contentEquals(start.getText()));
        // No log line may report a failed mp3 report.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("reportMP3 result: failure")));
        // When the first song ends, the second name must take its place.
        waitUntil(() -> names.get(1).contentEquals(name.getText()));
    }

    /** The music page as the room opens it (`/music/song`), on its hot songs: the server's seven, 晴天 first. */
    private MusicActivity openHotSongs(String phone) {
        loginAs(phone);
        return hotSongs();
    }

    private MusicActivity hotSongs() {
        // Navigation only records the start intent, and the activity is then built from that
        // intent.
        ARouter.getInstance().build("/music/song").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MusicActivity page = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
        // The page opens on my songs, so the hot-song title is clicked, and the fragment's view is
        // awaited before its list is read.
        page.findViewById(R.id.tv_music_hotsong_title).performClick();
        waitUntil(() -> page.hotSongFragment.getView() != null);
        RecyclerView hot = page.hotSongFragment.getView().findViewById(R.id.rv_my_music);
        waitUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 7);
        assertEquals("晴天", titles(hot).get(0));
        return page;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_song_name)).getText().toString());
        }
        return titles;
    }
}
