/*
 * Contract for injecting the application object; ApplicationComponentImpl implements it with an
 * empty body.
 */
package app.di;

import com.beltanex.ingrabber.AppClass;

public interface AppInjector {
    void inject(AppClass app);
}
