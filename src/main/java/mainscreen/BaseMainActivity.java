/*
 * Injects MainActivity through the component that HiltActivity passes to inject once the context
 * is available.
 */
package mainscreen;

import app.di.HiltActivity;

import com.beltanex.ingrabber.ui.main_screen.MainActivity;

/**
 * The Hilt base of MainActivity.
 */
public abstract class BaseMainActivity extends HiltActivity {
    @Override
    public void inject(Object component) {
        ((MainActivityInjector) component).injectMainActivity((MainActivity) this);
    }
}
