package app.di;

/**
 * ActivityComponentImpl extends this and supplies the interface methods.
 */
public abstract class ActivityComponentBase implements u9.c_2, x9.c_2, oa.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, qa.a_2 {
}
