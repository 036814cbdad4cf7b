/*
 * Injection entry point for a DownloadFragment; HiltFragment calls it once.
 */
package app.download;

public interface FragmentInjector {
        void inject(DownloadFragment fragment);
    }
