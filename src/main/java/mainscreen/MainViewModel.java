package mainscreen;

import androidx.lifecycle.ViewModel;

/**
 * The main screen's view model, bound to activity_main; the tabs hold the state.
 */
public final class MainViewModel extends ViewModel {
}
