/*
 * Keeps the two views of the history layout, which a subclass looks up in the inflated root, and
 * the view model that setViewModel stores. The component, root and local field count go to
 * ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel;
import com.google.android.gms.ads.AdView;

/**
 * The binding of layout fragment_history: its views by id and its view model.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
    public final RecyclerView historyList;
    public final AdView styledView;
    protected HistoryViewModel mViewModel;

    protected FragmentHistoryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView historyList, AdView styledView) {
        super(bindingComponent, root, localFieldCount);
        this.historyList = historyList;
        this.styledView = styledView;
    }

    /**
     * Only stores the reference. There is no getter, so only subclasses can read the view model
     * back.
     */
    public void setViewModel(HistoryViewModel viewModel) {
        mViewModel = viewModel;
    }
}
