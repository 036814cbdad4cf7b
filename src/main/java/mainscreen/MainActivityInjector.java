package mainscreen;

import com.beltanex.ingrabber.ui.main_screen.MainActivity;

/**
 * Implemented by the activity component; BaseMainActivity calls it once per activity.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
