/*
 * Plays one video, passed as a "video_url" intent extra, in an ExoPlayer shown by the layout's
 * player view. onCreate turns the extra into videoUri or shows a snackbar when it is missing or
 * empty. The lifecycle callbacks then build the player with startPlayback and tear it down with
 * releasePlayer: onStart and onStop on SDK N and above, onResume and onPause below. The fields
 * playWhenReady, currentItemIndex and playbackPosition carry the playback state from one release
 * to the next start. The activity listens to its own player, and the keep-screen-on flag is driven
 * by state changes. It also joins LocaleHelper.listeners so that a language change recreates it,
 * and leaves them on destroy.
 */
package com.beltanex.ingrabber.ui.video_view_screen;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.snackbar.Snackbar;
import com.beltanex.ingrabber.R;

import java.util.Collections;
import java.util.List;

import app.di.Initializable;

import databinding.ActivityVideoViewerBinding;

import locale.LocaleHelper;

import videoscreen.VideoViewerViewModel;

/**
 * Implements Player.Listener so startPlayback can register the activity itself for player events,
 * and Initializable so LocaleHelper can call initialize.
 */
public final class VideoViewerActivity extends AppCompatActivity implements Player.Listener, Initializable
{

    /**
     * Null until the first startPlayback; each start replaces it with a freshly built player, and
     * releasePlayer releases it.
     */
    public ExoPlayer player;
    /**
     * Set only in onCreate when the extra is a non-empty string; otherwise it keeps its default of
     * null.
     */
    public Uri videoUri;

    public ActivityVideoViewerBinding binding;

    /**
     * Starts true so the first playback begins by itself once prepared; after that it holds the
     * value saved by releasePlayer.
     */
    public boolean playWhenReady = true;
    /**
     * Both start at zero, so the first start seeks to the beginning of the single item; after a
     * release at 12,500 ms the next start seeks to item 0 at 12500.
     */
    public int currentItemIndex;
    public long playbackPosition;

    public final void startPlayback()
    {
        // Initialize the player and attach it to the view.

        player = new ExoPlayer.Builder(this).build();

        // The view is handed each new player, because a released player can't be used again.
        binding.playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        // The true argument resets the position, but the seekTo below then moves to the saved item
        // and position.
        player.setMediaItems(Collections.singletonList(mediaItem), true);
        player.setPlayWhenReady(playWhenReady);
        // The index is always 0 here because the list holds one item; the position is in
        // milliseconds.
        player.seekTo(currentItemIndex, playbackPosition);
        player.prepare();

        // From here on, state changes of this player reach onPlayerStateChanged.
        player.addListener(this);
    }

    public final void releasePlayer()
    {
        // State is read before the release, so the next startPlayback resumes where this one
        // stopped.
        playWhenReady = player.getPlayWhenReady();
        // Read before release; a released player can't report its position.
        playbackPosition = player.getCurrentPosition();
        currentItemIndex = player.getCurrentMediaItemIndex();

        // The field still refers to the released player until the next startPlayback replaces it.
        player.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_viewer);

        VideoViewerViewModel viewModel = new ViewModelProvider(this).get(VideoViewerViewModel.class);

        // Register this activity so that initialize() recreates it when needed.
        if(!LocaleHelper.listeners.contains(this))
        {
            LocaleHelper.listeners.add(this);
        }

        // Get the Intent extras
        String videoUrl = null;

        // With no extras videoUrl stays null; with extras but no "video_url" key it becomes "".
        // Both reach the snackbar branch.
        Bundle extrasGetUri = getIntent().getExtras();
        if(extrasGetUri != null)
        {
            videoUrl = extrasGetUri.getString("video_url", "");
        }

        Bundle extrasLocalVideo = getIntent().getExtras();
        if(extrasLocalVideo != null)
        {
            // The local video flag is read but not used.
            extrasLocalVideo.getBoolean("is_local", false);
        }

        //noinspection ConstantConditions
        if(videoUrl != null && !videoUrl.equals(""))
        {
            // Stored for startPlayback, which reads it when the activity next starts or resumes.
            videoUri = Uri.parse(videoUrl);
        }
        else
        {
            // android.R.id.content is the root of the activity's content, so the snackbar needs no
            // view from the binding.
            Snackbar.make(findViewById(android.R.id.content),
                "Video Not Available!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initialize()
    {
        // recreate runs the stop and destroy callbacks, so the player is released and this
        // instance leaves LocaleHelper.listeners before the new instance adds itself in onCreate.
        recreate();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart/onStop and onResume/onPause use the same test on Util.SDK_INT, so each start is
        // matched by exactly one release.
        if(Util.SDK_INT >= Build.VERSION_CODES.N)
        {
            // On N and above the activity can be visible in multi-window mode without being
            // resumed, so the player starts as soon as the activity is visible.
            startPlayback();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Below N, starting waits for onResume and is undone in onPause.
        if(Util.SDK_INT < Build.VERSION_CODES.N)
        {
            startPlayback();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(Util.SDK_INT < Build.VERSION_CODES.N)
        {
            releasePlayer();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if(Util.SDK_INT >= Build.VERSION_CODES.N)
        {
            // Releasing on stop frees the player while the activity is hidden; the saved position
            // lets onStart pick up from the same point.
            releasePlayer();
        }
    }

    /** A destroyed screen leaves the language listeners, so it is neither kept nor recreated again. */
    @Override
    public void onDestroy()
    {
        LocaleHelper.listeners.remove(this);
        super.onDestroy();
    }

    /**
     * Example: buffering with playWhenReady true keeps the screen on; a pause (false) or
     * STATE_ENDED lets it turn off.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
    {
        // The screen stays on while the player is to play, unless it is idle or has ended.
        binding.playerView.setKeepScreenOn(playbackState != Player.STATE_IDLE
                && playbackState != Player.STATE_ENDED && playWhenReady);
    }

    /**
     * The callbacks from here on only forward to the interface defaults; onPlayerStateChanged above is
     * the only one with its own behaviour.
     */
    @Override
    public void onSeekProcessed()
    {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
    {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState)
    {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying)
    {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted)
    {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading)
    {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onLoadingChanged(boolean isLoading)
    {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
    {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode)
    {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayerError(PlaybackException error)
    {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error)
    {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
    {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters)
    {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onPositionDiscontinuity(int reason)
    {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason)
    {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onRenderedFirstFrame()
    {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason)
    {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled)
    {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands)
    {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason)
    {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason)
    {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata)
    {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public void onMetadata(Metadata metadata)
    {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo info)
    {
        Player.Listener.super.onDeviceInfoChanged(info);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height)
    {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTracksInfoChanged(TracksInfo info)
    {
        Player.Listener.super.onTracksInfoChanged(info);
    }

    @Override
    public void onVideoSizeChanged(VideoSize size)
    {
        Player.Listener.super.onVideoSizeChanged(size);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters)
    {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onCues(List cues)
    {
        Player.Listener.super.onCues(cues);
    }

    /**
     * The source is the player built in startPlayback, as this activity registers only with that
     * player.
     */
    @Override
    public void onEvents(Player source, Player.Events events)
    {
        Player.Listener.super.onEvents(source, events);
    }
}
