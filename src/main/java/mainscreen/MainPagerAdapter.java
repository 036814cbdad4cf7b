/*
 * Supplies the main screen's two ViewPager2 pages. FragmentStateAdapter tags each page f plus its
 * position, so the download test finds the Download page as f0.
 */
package mainscreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.download.DownloadFragment;
import app.fragment.HistoryFragment;

/**
 * The main screen's pages: Download at position 0, History at 1.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields a History page. Each call creates a new fragment.
        return position == 0 ? new DownloadFragment() : new HistoryFragment();
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment. Raising the count without adding a branch would
        // show extra History pages.
        return 2;
    }
}
