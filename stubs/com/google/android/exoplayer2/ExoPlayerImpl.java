// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Plays nothing: keeps the items, playWhenReady, index and position (which never advances), and
 * posts each state or playWhenReady change to the listeners on the player's Looper.
 */
final class ExoPlayerImpl implements ExoPlayer {

  /** The reason given to onPlayWhenReadyChanged: a change requested through setPlayWhenReady. */
  private static final int REASON_USER_REQUEST = 1;

  private final Handler handler;
  private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
  private List<MediaItem> mediaItems = new ArrayList<>();
  private boolean playWhenReady;
  private int mediaItemIndex;
  private long positionMs;
  private int playbackState = STATE_IDLE;
  private boolean released;

  ExoPlayerImpl(Looper looper) {
    handler = new Handler(looper);
  }

  @Override
  public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
    if (released) {
      return;
    }
    this.mediaItems = new ArrayList<>(mediaItems);
    if (resetPosition) {
      mediaItemIndex = 0;
      positionMs = 0;
    }
    if (playbackState != STATE_IDLE) {
      load();
    }
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (released || this.playWhenReady == playWhenReady) {
      return;
    }
    this.playWhenReady = playWhenReady;
    boolean pwr = playWhenReady;
    int state = playbackState;
    // Neither here nor in setState is onIsPlayingChanged sent, unlike ExoPlayer, which reports it
    // whenever isPlaying changes.
    post(() -> {
      for (Listener listener : listeners) {
        listener.onPlayWhenReadyChanged(pwr, REASON_USER_REQUEST);
        listener.onPlayerStateChanged(pwr, state);
      }
    });
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  /**
   * Any index and position are stored with no range check and no listener event, whereas ExoPlayer
   * throws IllegalSeekPositionException for an index past a non-empty playlist and reports a
   * position discontinuity.
   */
  @Override
  public void seekTo(int mediaItemIndex, long positionMs) {
    if (released) {
      return;
    }
    this.mediaItemIndex = mediaItemIndex;
    this.positionMs = positionMs;
  }

  @Override
  public void prepare() {
    if (released || playbackState != STATE_IDLE) {
      return;
    }
    load();
  }

  /** Nothing to load: an empty playlist ends at once, otherwise BUFFERING then READY. */
  private void load() {
    if (mediaItems.isEmpty()) {
      setState(STATE_ENDED);
    } else {
      setState(STATE_BUFFERING);
      setState(STATE_READY);
    }
  }

  private void setState(int state) {
    if (playbackState == state) {
      return;
    }
    playbackState = state;
    boolean pwr = playWhenReady;
    post(() -> {
      for (Listener listener : listeners) {
        listener.onPlaybackStateChanged(state);
        listener.onPlayerStateChanged(pwr, state);
      }
    });
  }

  private void post(Runnable event) {
    handler.post(() -> {
      if (!released) {
        event.run();
      }
    });
  }

  @Override
  public void addListener(Listener listener) {
    if (!released) {
      listeners.add(listener);
    }
  }

  @Override
  public long getCurrentPosition() {
    return positionMs;
  }

  @Override
  public int getCurrentMediaItemIndex() {
    return mediaItemIndex;
  }

  @Override
  public MediaItem getCurrentMediaItem() {
    return mediaItemIndex < mediaItems.size() ? mediaItems.get(mediaItemIndex) : null;
  }

  @Override
  public int getPlaybackState() {
    return playbackState;
  }

  @Override
  public void release() {
    if (released) {
      return;
    }
    released = true;
    listeners.clear();
    handler.removeCallbacksAndMessages(null);
    playbackState = STATE_IDLE;
  }
}
