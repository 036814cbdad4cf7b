package app.di;

import app.download.FragmentInjector;

import app.fragment.HistoryInjector;

/**
 * FragmentComponentImpl extends this and supplies both inject methods.
 */
public abstract class FragmentComponentBase implements FragmentInjector,
        HistoryInjector, oa.a_2.b_2, qa.a_2 {
}
