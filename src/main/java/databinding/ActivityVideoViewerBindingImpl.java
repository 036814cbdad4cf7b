package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.beltanex.ingrabber.R;

/**
 * Looks up the views of layout activity_video_viewer in the inflated root.
 */
public class ActivityVideoViewerBindingImpl extends ActivityVideoViewerBinding {
    public ActivityVideoViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.playerView));
    }
}
