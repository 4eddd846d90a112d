package com.dalvenix.stubserver;

import app.proto.ChairMessages;
import app.proto.MusicProto;
import app.proto.SongMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room music: the server's song library (searched by keyword, paged), each user's own song
 * list (add, delete), the reports users make on songs and the song each plays in his room.
 */
final class SongCalls {
    static final String SERVANT = "index.IndexExtObj";
    static final String[][] LIBRARY = {
            {"晴天", "周杰伦"}, {"后来", "刘若英"}, {"小幸运", "田馥甄"}, {"起风了", "买辣椒也用券"},
            {"平凡之路", "朴树"}, {"夜曲", "周杰伦"}, {"光年之外", "邓紫棋"}};

    private final StubServer server;
    private final Map<String, byte[]> uploads;
    final List<MusicProto.Song> library = new ArrayList<>();
    final Map<Long, List<MusicProto.Song>> playerSongs = new ConcurrentHashMap<>();
    final Map<Integer, Integer> reports = new ConcurrentHashMap<>();
    /** The song each player plays in his room (ReportMp3: its name and length in s) until he pauses or stops it. */
    final Map<Long, ChairMessages.ReportMp3Req> playing = new ConcurrentHashMap<>();

    SongCalls(StubServer server, Map<String, byte[]> uploads) {
        this.server = server;
        this.uploads = uploads;
        for (int i = 0; i < LIBRARY.length; i++) {
            MusicProto.Song song = new MusicProto.Song();
            song.songId = 1001 + i;
            song.name = LIBRARY[i][0];
            song.artist = LIBRARY[i][1];
            song.uploader = "Miya";
            library.add(song);
            // A song whose file was not put in the upload area plays three seconds of silence.
            uploads.putIfAbsent(path(song), SILENCE);
        }
    }

    /**
     * Three seconds of silent MP3: 115 frames (MPEG-1 layer III, 128 kbit/s, 44.1 kHz, mono) of
     * 417 bytes, each a header and zeros (no side info: nothing to decode).
     */
    private static final byte[] SILENCE = new byte[115 * 417];

    static {
        for (int frame = 0; frame < SILENCE.length; frame += 417) {
            SILENCE[frame] = (byte) 0xFF;
            SILENCE[frame + 1] = (byte) 0xFB;
            SILENCE[frame + 2] = (byte) 0x90;
            SILENCE[frame + 3] = (byte) 0xC0;
        }
    }

    /** The song's file in the upload area. */
    private static String path(MusicProto.Song song) {
        return "/upload/songs/" + song.songId + ".mp3";
    }

    void register() {
        server.on(SERVANT, "GetSong", call -> {
            call.uid();
            SongMessages.GetSongReq req = call.body(new SongMessages.GetSongReq());
            List<MusicProto.Song> found = new ArrayList<>();
            for (MusicProto.Song song : library) {
                if (req.keyword.isEmpty() || song.name.contains(req.keyword) || song.artist.contains(req.keyword)) {
                    found.add(song);
                }
            }
            SongMessages.GetSongRsp rsp = new SongMessages.GetSongRsp();
            rsp.songs = page(found, req.page, req.pageSize);
            return rsp;
        });
        server.on(SERVANT, "GetPlayerSong", call -> {
            SongMessages.GetPlayerSongReq req = call.body(new SongMessages.GetPlayerSongReq());
            SongMessages.GetPlayerSongRsp rsp = new SongMessages.GetPlayerSongRsp();
            rsp.songs = page(songsOf(call.uid()), req.page, req.pageSize);
            return rsp;
        });
        server.on(SERVANT, "AddPlayerSong", call -> {
            SongMessages.AddPlayerSongReq req = call.body(new SongMessages.AddPlayerSongReq());
            List<MusicProto.Song> mine = songsOf(call.uid());
            MusicProto.Song song = find(req.songId);
            if (song == null) throw new StubServer.CallError(1, "歌曲不存在");
            if (find(mine, req.songId) == null) mine.add(song);
            SongMessages.AddPlayerSongRsp rsp = new SongMessages.AddPlayerSongRsp();
            rsp.songs = mine.toArray(new MusicProto.Song[0]);
            return rsp;
        });
        server.on(SERVANT, "DelPlayerSong", call -> {
            SongMessages.DeletePlayerSongReq req = call.body(new SongMessages.DeletePlayerSongReq());
            List<MusicProto.Song> mine = songsOf(call.uid());
            mine.remove(find(mine, req.songId));
            SongMessages.DeletePlayerSongRsp rsp = new SongMessages.DeletePlayerSongRsp();
            rsp.songs = mine.toArray(new MusicProto.Song[0]);
            return rsp;
        });
        server.on(SERVANT, "ReportSong", call -> {
            call.uid();
            SongMessages.ReportSongReq req = call.body(new SongMessages.ReportSongReq());
            if (find(req.songId) == null) throw new StubServer.CallError(1, "歌曲不存在");
            reports.merge(req.songId, 1, Integer::sum);
            return new SongMessages.ReportSongRsp();
        });
        server.on("room.RoomExtObj", "ReportMp3", call -> {
            long uid = call.uid();
            server.state.currentRoom(uid);
            ChairMessages.ReportMp3Req req = call.body(new ChairMessages.ReportMp3Req());
            if (req.isPlay) playing.put(uid, req);
            else playing.remove(uid);
            return new ChairMessages.ReportMp3Rsp();
        });
    }

    /** The length of an MP3 file in ms: its Layer III frames after any ID3v2 tag. */
    static long mp3Millis(byte[] b) {
        int i = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                ? 10 + ((b[6] & 0x7F) << 21 | (b[7] & 0x7F) << 14 | (b[8] & 0x7F) << 7 | (b[9] & 0x7F)) : 0;
        int[] mpeg1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] mpeg2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        double seconds = 0;
        while (i + 4 <= b.length && (b[i] & 0xFF) == 0xFF && (b[i + 1] & 0xE6) == 0xE2) {
            int version = (b[i + 1] >> 3) & 3, bitrate = (b[i + 2] >> 4) & 15, rate = (b[i + 2] >> 2) & 3;
            if (version == 1 || bitrate == 0 || bitrate == 15 || rate == 3) break;
            int sampleRate = new int[]{44100, 48000, 32000}[rate] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            int kbps = (version == 3 ? mpeg1 : mpeg2)[bitrate];
            int samples = version == 3 ? 1152 : 576;
            i += samples / 8 * kbps * 1000 / sampleRate + ((b[i + 2] >> 1) & 1);
            seconds += (double) samples / sampleRate;
        }
        return Math.round(seconds * 1000);
    }

    private List<MusicProto.Song> songsOf(long uid) {
        return playerSongs.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
    }

    private MusicProto.Song find(int songId) {
        return find(library, songId);
    }

    private static MusicProto.Song find(List<MusicProto.Song> songs, int songId) {
        for (MusicProto.Song song : songs) {
            if (song.songId == songId) return song;
        }
        return null;
    }

    /**
     * A page of the songs, each with the address of its file in the server's upload area (the app
     * downloads it from there), the file's size and its length in ms.
     */
    private MusicProto.Song[] page(List<MusicProto.Song> songs, int page, int pageSize) {
        for (MusicProto.Song song : songs) {
            song.cloudPath = "http://127.0.0.1:" + server.getShortLinkPort() + path(song);
            byte[] file = uploads.getOrDefault(path(song), SILENCE);
            song.size = file.length;
            song.duration = (int) mp3Millis(file);
        }
        int from = Math.max(0, (page - 1) * pageSize);
        int to = pageSize <= 0 ? songs.size() : Math.min(songs.size(), from + pageSize);
        return from >= to ? new MusicProto.Song[0] : songs.subList(from, to).toArray(new MusicProto.Song[0]);
    }
}
