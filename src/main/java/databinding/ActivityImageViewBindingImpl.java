package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.beltanex.ingrabber.R;

/**
 * Looks up the views of layout activity_image_view in the inflated root.
 */
public class ActivityImageViewBindingImpl extends ActivityImageViewBinding {
    public ActivityImageViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.imageView));
    }
}
