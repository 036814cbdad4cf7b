package videoscreen;

import androidx.lifecycle.ViewModel;

/**
 * The video viewer's view model; the activity holds the player.
 */
public final class VideoViewerViewModel extends ViewModel {
}
