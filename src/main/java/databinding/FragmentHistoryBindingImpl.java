package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.beltanex.ingrabber.R;

import app.binding.FragmentHistoryBinding;

/**
 * Looks up the views of layout fragment_history in the inflated root.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {
    public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.historyList),
                root.findViewById(R.id.styledView));
    }
}
