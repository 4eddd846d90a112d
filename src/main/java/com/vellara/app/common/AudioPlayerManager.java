/*
 * Plays audio from a local file, an http(s) URL or a path relative to the CDN host, using a small
 * pool of MediaPlayer objects. play takes a player from the idle queue or creates one (at most
 * three live), prepares it asynchronously and records it in maps keyed both by resolved path and
 * by player. The completion and error listeners use those maps to find the caller's callback, then
 * drop the entries and either re-queue the player (completion) or release it (error). stop,
 * stopAll and isPlaying resolve paths the same way so their lookups match the stored keys.
 */
package com.vellara.app.common;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.garradex.miya.service.app.AppEvent;
import com.lansabex.utils.TextUtil;
import com.talrelin.miya.config.DefaultServerHostInit;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class AudioPlayerManager {

	private static AudioPlayerManager instance;

	/**
	 * Players created by obtainPlayer minus those released; obtainPlayer creates a new player only
	 * while this is below 3.
	 */
	private int activeCount = 0;
	/**
	 * Capacity 3, so offer in recycle returns false instead of throwing when three players are
	 * already queued.
	 */
	private Queue<MediaPlayer> idlePlayers = new ArrayBlockingQueue<>(3);
	/**
	 * Kept as the inverse of pathByPlayer by addCache and the remove methods, so a player can be
	 * found from its resolved path and the path from its player.
	 */
	private Map<String, MediaPlayer> playersByPath = new ConcurrentHashMap<>();
	private Map<MediaPlayer, String> pathByPlayer = new ConcurrentHashMap<>();
	/**
	 * Keyed by resolved path, so a later play of the same path with a callback replaces the
	 * earlier one.
	 */
	private Map<String, PlayCallback> callbacks = new ConcurrentHashMap<>();
	/**
	 * Held around every map update that touches more than one map, so the path and player maps
	 * change together.
	 */
	private Object lock = new Object();

	private AudioPlayerManager() {

	}

	public static AudioPlayerManager getInstance() {
		InstanceHolder.ensureInitialized();
		return instance;
	}

	/**
	 * Non-empty strings naming an existing file, or starting with "http" in any case (https
	 * included), are returned unchanged. Anything else, empty included, gets the CDN host
	 * prefixed, e.g. "a/b.mp3" becomes cdnUrl + "/a/b.mp3".
	 */
	private String resolvePath(String r) {
		if (!TextUtil.isEmpty(r) && (new File(r).exists() || r.toLowerCase().startsWith("http"))) {
			return r;
		}
		// 处理cdn
		return DefaultServerHostInit.getCdnUrl() + "/" + r;
	}

	public synchronized void play(String path, boolean loop, PlayCallback callback) {
		MediaPlayer mp = null;
		try {
			if (!canPlay()) {
				return;
			}

			// Null when the queue is empty and three players are already live; then nothing plays
			// and the callback is not called.
			mp = obtainPlayer();
			LogUtil.d(this, "startPlay %s,loop %b,mp %s", path, loop, mp);
			path = resolvePath(path);
			if (mp != null) {
				// A pooled player may be stopped or completed, and setDataSource needs the idle
				// state that reset gives.
				mp.reset();
				mp.setDataSource(BaseApp.getContext(), Uri.parse(path));
				// Playback starts only once preparation finishes, so play returns before any sound
				// is heard.
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mediaPlayer) {
						mediaPlayer.start();
					}
				});
				mp.setLooping(loop);
				mp.prepareAsync();
				// Entries are added after prepareAsync, so the error listener and the catch block
				// below can both find and remove them by player.
				addCache(path, mp, callback);
			}
		} catch (Exception e) {
			EventBus.reportError(e, "startPlay error");
			if (mp != null) {
				removeCacheByPlayer(mp);
				release(mp);
			}
			if (callback != null) {
				callback.onError2();
			}
		}
	}

	/**
	 * 从池中获取未使用的MediaPlayer
	 */
	private synchronized MediaPlayer obtainPlayer() {
		MediaPlayer mediaPlayer = idlePlayers.poll();
		if ((mediaPlayer == null || mediaPlayer.isPlaying()) && activeCount < 3) {
			mediaPlayer = new MediaPlayer();
			LogUtil.d(this, "new MediaPlayer:%s,size:%d", mediaPlayer, idlePlayers.size());
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// A looping player is skipped here, so its callback never gets onComplete. The
					// callback is fetched before removeCacheByPlayer, which deletes the path it is
					// looked up by.
					if (mp != null && !mp.isLooping()) {
						LogUtil.i(this, "onCompletion %s,size:%d", mp, idlePlayers.size());
						PlayCallback callback = getCallback(mp);
						if (callback != null) {
							callback.onComplete();
						}
						removeCacheByPlayer(mp);
						// Completed players go back to the idle queue with their listeners still
						// attached, ready for reuse by play.
						recycle(mp);
					}
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
					if (mediaPlayer != null) {
						LogUtil.i(this, "onError %s,what:%d,extra:%d", mediaPlayer, i, i1);
						PlayCallback callback = getCallback(mediaPlayer);
						if (callback != null) {
							callback.onError2();
						}
						removeCacheByPlayer(mediaPlayer);
						release(mediaPlayer);
					}
					// Under Android's MediaPlayer contract, returning false also makes the
					// framework call the completion listener.
					return false;
				}
			});
			// Counts only newly created players; polled players from the queue are already
			// counted.
			activeCount++;
		}
		return mediaPlayer;
	}

	/**
	 * Two-step lookup, player to path to callback; null when the player is untracked or was played
	 * without a callback.
	 */
	private PlayCallback getCallback(MediaPlayer mediaPlayer) {
		String path = pathByPlayer.get(mediaPlayer);
		if (path != null) {
			return callbacks.get(path);
		}
		return null;
	}

	public synchronized void stop(String path) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			LogUtil.i(this, "stopPlay %s", path);
			path = resolvePath(path);
			MediaPlayer mediaPlayer;
			synchronized (lock) {
				mediaPlayer = playersByPath.get(path);
			}
			if (mediaPlayer != null) {
				LogUtil.d(this, "real stop");
				// stop followed by reset returns the player to the idle state before it is pooled;
				// a path that is not tracked does nothing.
				mediaPlayer.stop();
				mediaPlayer.reset();
				recycle(mediaPlayer);
				removeCache(path);
			}
		} catch (Exception e) {
			EventBus.reportError(e, "startPlay error");
		}
	}

	/**
	 * onError2 covers both exceptions thrown inside play and asynchronous player errors;
	 * onComplete fires only for non-looping playback that ends.
	 */
	public interface PlayCallback {
		void onError2();

		void onComplete();
	}

	/**
	 * Stops and re-queues every tracked player, clears all three maps and posts a
	 * MediaPlayerEvent. Players are not reset here; play resets them when it reuses them.
	 */
	public void stopAll() {
		LogUtil.d(this, "stopAllMediaPlayer");
		synchronized (lock) {
			for (Map.Entry<MediaPlayer, String> entry : pathByPlayer.entrySet()) {
				MediaPlayer mediaPlayer = entry.getKey();
				mediaPlayer.stop();
				recycle(mediaPlayer);
			}
			clearCache();
			EventBus.post(new AppEvent.MediaPlayerEvent());
		}
	}

	/**
	 * A tracked player that is still preparing reports false, as does any path never played or
	 * already stopped.
	 */
	public boolean isPlaying(String path) {
		MediaPlayer mediaPlayer;
		synchronized (lock) {
			mediaPlayer = playersByPath.get(resolvePath(path));
		}
		if (mediaPlayer == null) {
			return false;
		}
		return mediaPlayer.isPlaying();
	}

	/**
	 * A null callback leaves any earlier callback for the same path in place.
	 */
	private void addCache(String path, MediaPlayer mediaPlayer, PlayCallback callback) {
		LogUtil.i(this, "addCache %s:%s size:%d-%d", path, mediaPlayer, pathByPlayer.size(), playersByPath.size());
		synchronized (lock) {
			MediaPlayer previous = playersByPath.put(path, mediaPlayer);
			// When the path was already bound to another player, that player's reverse entry is
			// dropped so the two maps stay inverse.
			if (previous != null && previous != mediaPlayer) {
				pathByPlayer.remove(previous);
			}
			pathByPlayer.put(mediaPlayer, path);
			if (callback != null) {
				callbacks.put(path, callback);
			}
		}
	}

	private void removeCache(String path) {
		synchronized (lock) {
			MediaPlayer mediaPlayer = playersByPath.get(path);
			if (mediaPlayer != null) {
				LogUtil.i(this, "removeCache %s,size:%d-%d", mediaPlayer, pathByPlayer.size(), playersByPath.size());
				pathByPlayer.remove(mediaPlayer);
			}
			playersByPath.remove(path);
			callbacks.remove(path);
		}
	}

	private void removeCacheByPlayer(MediaPlayer mediaPlayer) {
		synchronized (lock) {
			String path = pathByPlayer.get(mediaPlayer);
			if (path != null) {
				LogUtil.i(this, "removeCache %s,size:%d-%d", mediaPlayer, pathByPlayer.size(), playersByPath.size());
				playersByPath.remove(path);
				callbacks.remove(path);
			}
			pathByPlayer.remove(mediaPlayer);
		}
	}

	/**
	 * Takes no lock itself; stopAll calls it while holding lock.
	 */
	private void clearCache() {
		pathByPlayer.clear();
		playersByPath.clear();
		callbacks.clear();
	}

	private void release(MediaPlayer mediaPlayer) {
		LogUtil.i(this, "release %s", mediaPlayer);
		mediaPlayer.release();
		// Frees a slot so obtainPlayer may create a replacement player.
		--activeCount;
	}

	/**
	 * Checks by identity first so a player is never queued twice.
	 */
	private synchronized void recycle(MediaPlayer mediaPlayer) {
		if (!isPooled(mediaPlayer)) {
			LogUtil.i(this, "offerMediaPlayer %s", mediaPlayer);
			idlePlayers.offer(mediaPlayer);
		}
	}

	private synchronized boolean isPooled(MediaPlayer mediaPlayer) {
		Iterator<MediaPlayer> iterator = idlePlayers.iterator();
		while (iterator.hasNext()) {
			MediaPlayer next = iterator.next();
			if (next == mediaPlayer) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 是否可以播放
	 */
	public boolean canPlay() {
		return true;
	}

	/**
	 * getInstance calls ensureInitialized, which loads this class; the JVM runs its static
	 * initializer once, creating the single instance.
	 */
	private static class InstanceHolder {
		static {
			instance = new AudioPlayerManager();
		}

		// Calling this triggers the holder's static initializer.
		private static void ensureInitialized() {
		}
	}
}
