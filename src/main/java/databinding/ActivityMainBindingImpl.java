package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.beltanex.ingrabber.R;

/**
 * Looks up the views of layout activity_main in the inflated root.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.viewPager));
    }
}
