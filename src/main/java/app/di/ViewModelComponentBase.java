package app.di;

/**
 * ViewModelComponentImpl extends this and supplies the interface methods.
 */
public abstract class ViewModelComponentBase implements oa.b_2.b_3, qa.a_2 {
}
