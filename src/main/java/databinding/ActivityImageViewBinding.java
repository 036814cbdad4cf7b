/*
 * Keeps the single image view that ActivityImageViewBindingImpl finds in the root, and the view
 * model passed to setViewModel. The base class receives the component, root and field count
 * unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import viewmodel.ImageViewerViewModel;

/**
 * The binding of layout activity_image_view: its views by id and its view model.
 */
public abstract class ActivityImageViewBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected ImageViewerViewModel mViewModel;

    protected ActivityImageViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public void setViewModel(ImageViewerViewModel viewModel) {
        mViewModel = viewModel;
    }
}
