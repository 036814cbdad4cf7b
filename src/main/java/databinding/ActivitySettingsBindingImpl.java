package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.beltanex.ingrabber.R;

/**
 * Looks up the views of layout activity_settings in the inflated root.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.serviceSwitch),
                root.findViewById(R.id.urlInputLayout),
                root.findViewById(R.id.actionButton));
    }
}
