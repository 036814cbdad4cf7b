// Stand-in for ExoPlayer 2.16, which is not served on Maven Central.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import java.util.List;

public interface Player {

  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  /**
   * Only these methods are declared; ExoPlayer's Player also has play, pause, stop, getDuration
   * and many more.
   */
  void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition);

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  void seekTo(int mediaItemIndex, long positionMs);

  void prepare();

  void addListener(Listener listener);

  long getCurrentPosition();

  int getCurrentMediaItemIndex();

  MediaItem getCurrentMediaItem();

  int getPlaybackState();

  void release();

  /**
   * PositionInfo, Commands and Events are empty here, whereas in ExoPlayer they hold the position,
   * the available commands and the set of events that occurred.
   */
  final class PositionInfo {
  }

  final class Commands {
  }

  final class Events {
  }

  interface Listener {

    default void onSeekProcessed() {}

    default void onTracksChanged(
        TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onPlayerError(PlaybackException error) {}

    default void onPlayerErrorChanged(PlaybackException error) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onRenderedFirstFrame() {}

    default void onPositionDiscontinuity(
        PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    default void onAvailableCommandsChanged(Commands availableCommands) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onMetadata(Metadata metadata) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onTracksInfoChanged(TracksInfo tracksInfo) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    default void onCues(List<Cue> cues) {}

    default void onEvents(Player player, Events events) {}
  }
}
