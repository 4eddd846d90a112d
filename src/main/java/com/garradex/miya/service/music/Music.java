package com.garradex.miya.service.music;

/**
 * One song of the player lists: a local file (MusicScaner, MusicMetadataReader) or a row of
 * LocalMusicDao. A song with an uploader came from the cloud list; one without is local.
 */
public class Music {
    private int id;
    private String name;
    private String path;
    private String album;
    private String artist;
    private long size;
    private int duration;
    private String uploader;
    private String cloudPath;
    private int songId;
    private int userid;
    private String mimeType;

    /** The server's songs as Music, in the same order (no local path yet); the lists show the name as the title line. */
    public static java.util.List<Music> warpList(java.util.List<app.proto.MusicProto.Song> songs) {
        java.util.List<Music> list = new java.util.ArrayList<>();
        for (app.proto.MusicProto.Song song : songs) {
            Music music = new Music();
            music.setSongId(song.songId);
            music.setName(song.name);
            music.setAlbum(song.name);
            music.setArtist(song.artist);
            music.setSize(song.size);
            music.setDuration(song.duration);
            music.setUploader(song.uploader);
            music.setCloudPath(song.cloudPath);
            music.setUserid(song.userid);
            list.add(music);
        }
        return list;
    }

    public Music() {
    }

    /**
     * The title is what the lists show as the song's album line.
     */
    public Music(String name, String path, String title, String artist, long size, int duration) {
        this.name = name;
        this.path = path;
        this.album = title;
        this.artist = artist;
        this.size = size;
        this.duration = duration;
    }

    public boolean isLocal() {
        return uploader == null;
    }

    /**
     * Two entries are one song when their song ids match (a cloud song and its downloaded row).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof Music && ((Music) o).songId == songId;
    }

    @Override
    public int hashCode() {
        return songId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public String getCloudPath() {
        return cloudPath;
    }

    public void setCloudPath(String cloudPath) {
        this.cloudPath = cloudPath;
    }

    public int getSongId() {
        return songId;
    }

    public void setSongId(int songId) {
        this.songId = songId;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
