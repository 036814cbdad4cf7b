/*
 * Keeps the player view of the video viewer layout, found by ActivityVideoViewerBindingImpl.
 * Unlike the other bindings here, it holds no view model.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The binding of layout activity_video_viewer: its views by id.
 */
public abstract class ActivityVideoViewerBinding extends ViewDataBinding {
    public final PlayerView playerView;

    protected ActivityVideoViewerBinding(Object bindingComponent, View root, int localFieldCount, PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }
}
