/*
 * Keeps the tab strip and page container of the main layout, which ActivityMainBindingImpl finds
 * by id, and the view model stored by setViewModel. No getter exists, so only subclasses can read
 * the view model.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import mainscreen.MainViewModel;

/**
 * The binding of layout activity_main: its views by id and its view model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    protected MainViewModel mViewModel;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public void setViewModel(MainViewModel viewModel) {
        mViewModel = viewModel;
    }
}
