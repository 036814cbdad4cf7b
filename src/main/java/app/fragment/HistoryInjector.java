/*
 * Injection entry point that BaseHiltFragment casts its generated component to.
 */
package app.fragment;

public interface HistoryInjector {
  void inject(HistoryFragment fragment);
}
