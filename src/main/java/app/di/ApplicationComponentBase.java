package app.di;

/**
 * ApplicationComponentImpl extends this and supplies the interface methods.
 */
public abstract class ApplicationComponentBase implements AppInjector, dagger.hilt.android.internal.managers.c_2.a_2, qa.a_2 {
}
