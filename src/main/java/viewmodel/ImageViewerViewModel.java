package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The image viewer's view model, bound to activity_image_view; the intent holds the state.
 */
public final class ImageViewerViewModel extends ViewModel {
}
