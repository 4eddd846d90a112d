/*
 * Shows a list of songs with play, pause, download and download-progress controls, and drives
 * playback and downloads through the music service found via ServiceLocator. Each bind picks
 * exactly one of four state views for a row from the song's file existence, the song id held in
 * MusicConfig and the service's playing state. Taps call the service, then post a SongListRefresh
 * on the EventBus. Download callbacks look up the row by its adapter position in the attached
 * RecyclerView, so onAttachedToRecyclerView must run before any download reports back.
 */
package com.vellara.app.music.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.MusicConfig;
import com.garradex.miya.service.music.PlayerEvent;
import com.garradex.miya.service.music.SongEvent;
import com.dalvenix.core.util.FileUtils;
import com.vellara.app.download.Downloader;
import com.vellara.app.download.DownloadListener;
import com.vellara.app.music.R;
import com.vellara.app.music.download.MusicDownloader;
import com.vellara.app.music.metadata.MusicMetadataReader;
import com.vellara.app.utils.PermissionDialogUtil;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.progressbar.DonutProgress;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.text.DecimalFormat;

import pub.devrel.easypermissions.EasyPermissions;

public class MusicAdapter extends BaseRecyclerAdapter<Music, MusicAdapter.SongViewHolder> {

    /**
     * Passed on in the SongEvent posted when a download completes.
     */
    public boolean playAfterDownload = true;
    /**
     * Captured in onAttachedToRecyclerView; findSongViewHolder dereferences it, and startDownload
     * uses its context.
     */
    private RecyclerView recyclerView;

    public MusicAdapter() {
    }

    public void setPlayAfterDownload(boolean playAfterDownload) {
        this.playAfterDownload = playAfterDownload;
    }

    @Override
    public SongViewHolder customViewHolder(ViewGroup parent, int viewType) {
        return createSongViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        bindSongViewHolder(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(SongViewHolder holder) {
        onSongViewAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(SongViewHolder holder) {
        onSongViewDetached(holder);
    }

    public SongViewHolder createSongViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_mysong_item, parent, false);
        return new SongViewHolder(convertView);
    }

    /**
     * Every attached row registers the adapter on the EventBus and installs the shared item click
     * listener; the listener plays a song only when its file exists on disk, then redraws every
     * row so the highlight follows the new song.
     */
    public void onSongViewAttached(final SongViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        EventBus.register(MusicAdapter.this);
        setOnItemClickListener(new OnItemClickListener<Music>() {
            @Override
            public void onItemClick(Music data, int position, View view) {

                if (FileUtils.isFileExist(data.getPath())) {
                    ServiceLocator.getService(IMusicService.class).play(data);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void onSongViewDetached(SongViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EventBus.unregister(MusicAdapter.this);
    }

    /**
     * Position of the row last bound as the current song; -1 until such a row has been bound, and
     * it is not cleared when other rows bind.
     */
    public int playingPosition = -1;

    /**
     * Download state wins over play state: the file check at the end runs after the current-song
     * branch. For a song whose id matches MusicConfig but whose file is missing, the first
     * condition fails, the else branch shows nothing because the file is missing, and the final
     * check shows the download icon.
     */
    public void bindSongViewHolder(final SongViewHolder holder, final int position) {
        final Music music = mDataList.get(position);
        holder.nameText.setText(music.getAlbum());
        holder.artistText.setText(music.getArtist());
        // The long size is narrowed to int before formatting.
        holder.sizeText.setText(formatSize((int) music.getSize()));
        // A song with an uploader shows the formatted uploader label; otherwise only the local
        // label is shown.
        if (music.getUploader() != null) {
            holder.localText.setVisibility(View.GONE);
            holder.uploaderText.setVisibility(View.VISIBLE);
            String temp = holder.itemView.getContext().getString(com.vellara.skin.R.string.music_uploader);
            holder.uploaderText.setText(String.format(temp, music.getUploader()));
        } else {
            holder.localText.setVisibility(View.VISIBLE);
            holder.uploaderText.setVisibility(View.GONE);
        }
        // A row counts as the current song only when its id equals MusicConfig's song id and its
        // file exists.
        if (music.getSongId() == MusicConfig.getInstance().getSongId() && FileUtils.isFileExist(music.getPath())) {
            holder.selectView.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(ContextCompat.getColor(BaseApp.getApplication(), com.vellara.skin.R.color.COLOR_DT10));
            playingPosition = position;
            // While the service is playing, the row offers pause; otherwise it offers play.
            if (ServiceLocator.getService(IMusicService.class).getMusicContext().isPlaying()) {
                showOnlyView(holder, holder.pauseIcon);
            } else {
                if (FileUtils.isFileExist(music.getPath())) {
                    showOnlyView(holder, holder.playIcon);
                }
            }
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.nameText.setTextColor(ContextCompat.getColor(BaseApp.getApplication(), com.vellara.skin.R.color.COLOR_DT1));
            if (FileUtils.isFileExist(music.getPath())) {
                showOnlyView(holder, holder.playIcon);
            }

        }
        if (!FileUtils.isFileExist(music.getPath())) {
            showOnlyView(holder, holder.downloadIcon);
        }
        // Pausing swaps the row to the play icon right away rather than waiting for the posted
        // refresh.
        holder.pauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator.getService(IMusicService.class).pause();
                showOnlyView(holder, holder.playIcon);
                EventBus.post(new PlayerEvent.SongListRefresh());
            }
        });

        // From Android M on, playback first checks RECORD_AUDIO against the view's Activity, or
        // the top Activity of the app stack if the view context is not one. A missing permission
        // only shows the permission tip and does not play; with no Activity at all, playback goes
        // ahead without the check.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Context context = holder.playIcon.getContext();
                    Activity activity = null;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = BaseApp.gStack.getTopActivity();
                    }
                    if (activity != null) {
                        if (!EasyPermissions.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                            String string = BaseApp.getContext().getString(com.vellara.skin.R.string.permission_mic);
                            //权限申请
                            PermissionDialogUtil.showPermissionTip(activity, string, 1, Manifest.permission.RECORD_AUDIO);
                        } else {
                            MusicAdapter.this.playOrResume(music, position, holder);
                        }
                    } else {
                        //ignore permission
                        MusicAdapter.this.playOrResume(music, position, holder);
                    }
                } else {
                    MusicAdapter.this.playOrResume(music, position, holder);
                }
            }
        });

        // The progress layout appears at once, before the first progress callback arrives.
        holder.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload(position);
                showOnlyView(holder, holder.progressLayout);
            }
        });
    }

    /**
     * A new playback goes through the item click listener, which requires the file to exist. This
     * happens when the service is idle or MusicConfig points at another song; otherwise the paused
     * current song is resumed. Either way the row switches to the pause icon.
     */
    private void playOrResume(Music music, int position, SongViewHolder holder) {
        if (ServiceLocator.getService(IMusicService.class).getMusicContext().isIDLE()
                || MusicConfig.getInstance().getSongId() != music.getSongId()) {
            mItemClickListener.onItemClick(music, position, holder.itemView);
        } else {
            ServiceLocator.getService(IMusicService.class).resume();
        }
        showOnlyView(holder, holder.pauseIcon);
        EventBus.post(new PlayerEvent.SongListRefresh());
    }

    /**
     * Hides all four state views, then shows the given one, so a row never shows two controls at
     * once.
     */
    public void showOnlyView(SongViewHolder holder, View onlyView) {
        holder.playIcon.setVisibility(View.GONE);
        holder.pauseIcon.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        holder.downloadIcon.setVisibility(View.GONE);
        onlyView.setVisibility(View.VISIBLE);
    }


    /**
     * Integer division picks the largest unit the size reaches at least once, then formats to one
     * decimal. 1536 gives 1536/1024 = 1, so the result is "1.5KB"; 1048576 gives "1.0MB"; 500
     * reaches no unit and gives "500B", as does any negative size.
     */
    public String formatSize(int size) {
        String unit = "B";
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        int g = 1024 * 1024 * 1024;
        int mb = 1024 * 1024;
        int kb = 1024;
        if ((size / g) >= 1) {
            unit = "GB";
            return decimalFormat.format((float) size / g) + unit;
        } else if ((size / mb) >= 1) {
            unit = "MB";
            return decimalFormat.format((float) size / mb) + unit;
        } else if ((size / kb) >= 1) {
            unit = "KB";
            return decimalFormat.format((float) size / kb) + unit;
        }
        return size + unit;
    }

    /**
     * Looks up each row view once so binds only set text, colours and visibility.
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView selectView;
        public TextView nameText;
        public TextView artistText;
        public TextView uploaderText;
        public TextView sizeText;
        public TextView localText;
        public ImageView downloadIcon;
        public ImageView pauseIcon;
        public ImageView playIcon;
        public DonutProgress downloadProgress;
        public RelativeLayout progressLayout;

        public SongViewHolder(View itemView) {
            super(itemView);
            selectView = (TextView) itemView.findViewById(R.id.tv_select);
            nameText = (TextView) itemView.findViewById(R.id.tv_song_name);
            artistText = (TextView) itemView.findViewById(R.id.tv_songer);
            uploaderText = (TextView) itemView.findViewById(R.id.tv_song_uploader);
            sizeText = (TextView) itemView.findViewById(R.id.tv_song_size);
            localText = (TextView) itemView.findViewById(R.id.tv_song_local);
            downloadIcon = (ImageView) itemView.findViewById(R.id.iv_download);
            pauseIcon = (ImageView) itemView.findViewById(R.id.iv_player_pasue);
            playIcon = (ImageView) itemView.findViewById(R.id.iv_player_play);
            progressLayout = (RelativeLayout) itemView.findViewById(R.id.progress_down_rl);
            downloadProgress = (DonutProgress) itemView.findViewById(R.id.iv_progress_down);
        }
    }

    /**
     * Ceiling division into pages of 20: 41 items give (41 + 19) / 20 = 3, and an empty list gives
     * 0.
     */
    public int getPageCount() {
        return (getDataList().size() + 20 - 1) / 20;
    }

    public void startDownload(final int position) {

        final Music music = getItem(position);
        // Context is null when the adapter is not attached to a RecyclerView.
        Context context = recyclerView != null ? recyclerView.getContext() : null;
        MusicDownloader.getInstance().downloadSong(context, music, new DownloadListener() {
            @Override
            public void onComplete(Downloader downloader) {
                // Clears the download record set in onStart, then gives the song its new file path
                // so later binds find the file.
                ServiceLocator.getService(IMusicService.class).getMusicContext().removeDownload(music.getSongId());
                ServiceLocator.getService(IMusicService.class).updateMyMusic(music.getSongId());
                music.setPath(downloader.getFilePath());
                try {
                    // Reads the duration from the downloaded file; on failure the error is logged
                    // and the song keeps its old duration.
                    long duration = MusicMetadataReader.parseMusic(downloader.getFilePath()).getDuration();
                    music.setDuration((int) duration);
                } catch (Exception e) {
                    LogUtil.error("MusicAdapter", "download complete but get music duration fail!!");
                }
                // The holder is null when the row is off screen; it then gets the play icon on its
                // next bind, because its path now points at the downloaded file.
                if (findSongViewHolder(position) != null) {
                    showOnlyView(findSongViewHolder(position), findSongViewHolder(position).playIcon);
                }
                // Two SongEvents follow each completed download, the first carrying the song and
                // the playAfterDownload flag.
                EventBus.post(new SongEvent(music, 6, playAfterDownload));
                EventBus.post(new SongEvent(7));
            }

            @Override
            public void onProgressChange(Downloader downloader, long totalSize, long curSize) {
                // Percent as a whole number, 0 when the total is unknown: 2,500,000 of 10,000,000
                // bytes gives 25.
                long progress = totalSize > 0 ? curSize * 100 / totalSize : 0;
                LogUtil.debug("MusicAdapter", "totalSizes=" + totalSize + ",curSize=" + curSize + ",progress=" + progress);
                if (findSongViewHolder(position) != null) {
                    showOnlyView(findSongViewHolder(position), findSongViewHolder(position).progressLayout);
                    findSongViewHolder(position).downloadProgress.setProgress(totalSize > 0 ? curSize * 100.0F / totalSize : 0);
                }

            }

            @Override
            public void onError(Downloader downloader, int errorCode, String msg) {
                // A failed download drops its record, and a visible row returns to the download
                // icon so it can be retried.
                ServiceLocator.getService(IMusicService.class).getMusicContext().removeDownload(music.getSongId());
                if (findSongViewHolder(position) != null) {
                    showOnlyView(findSongViewHolder(position), findSongViewHolder(position).downloadIcon);
                }
            }

            @Override
            public void onStart(Downloader downloader) {
                // Records the song as downloading in the service's music context until onComplete
                // or onError removes it.
                ServiceLocator.getService(IMusicService.class).getMusicContext().setDownload(music.getSongId(), music);
            }
        });
    }

    /**
     * Returns null when no laid-out row has this adapter position.
     */
    private SongViewHolder findSongViewHolder(final int position) {
        return (SongViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }


}
