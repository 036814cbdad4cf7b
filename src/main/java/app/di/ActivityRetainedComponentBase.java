package app.di;

/**
 * ActivityRetainedComponentImpl extends this and supplies the interface methods.
 */
public abstract class ActivityRetainedComponentBase implements ma.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, qa.a_2 {
}
