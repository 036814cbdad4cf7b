/*
 * Keeps the settings layout's service switch, URL input layout and action button, which
 * ActivitySettingsBindingImpl passes in after finding them by id, and the view model stored by
 * setViewModel.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;
import com.beltanex.ingrabber.ui.settings.SettingsViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of layout activity_settings: its views by id and its view model.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public final SwitchMaterial serviceSwitch;
    public final TextInputLayout urlInputLayout;
    public final Button actionButton;
    protected SettingsViewModel mViewModel;

    /**
     * The arguments arrive as switch, input layout, then button. Callers must keep that order
     * because each is assigned to its own field.
     */
    protected ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount, SwitchMaterial serviceSwitch, TextInputLayout urlInputLayout, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.serviceSwitch = serviceSwitch;
        this.urlInputLayout = urlInputLayout;
        this.actionButton = actionButton;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        mViewModel = viewModel;
    }
}
