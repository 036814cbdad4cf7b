package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.m_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentHistoryBinding;
import app.coroutines.CoroutineBuilders;
import app.history.HistoryAdapter;
import app.observer.HistoryObserver;
import app.style.ViewStyle;

import com.beltanex.ingrabber.R;
import com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel;

/**
 * This Fragment uses the full Hilt implementation
 */
public final class HistoryFragment extends BaseHiltFragment {
  public static final int DEFAULT_VALUE;
  public FragmentHistoryBinding binding;
  public HistoryViewModel viewModel;
  public HistoryAdapter adapter;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding b = d_2.c(
        inflater, R.layout.fragment_history, container, false
    );
    binding = (FragmentHistoryBinding) b;
    viewModel = new d0_2(this)
        .a(HistoryViewModel.class);
    binding.setViewModel(viewModel);
    binding.m(this);

    ViewStyle.Options options = new ViewStyle.Options();
    ViewStyle style = new ViewStyle(options);

    binding.styledView.applyStyle(style);

    // Vertical list of history items
    Context ctx = binding.u.getContext();
    final LinearLayoutManager lm = new LinearLayoutManager(ctx);

    binding.historyList.setLayoutManager(lm);
    // Keeps up to 20 off-screen item views ready for reuse.
    binding.historyList.setItemViewCacheSize(20);

    adapter = new HistoryAdapter();
    // Starts the history fetch. u0 starts the same fetch again.
    CoroutineBuilders.launch(
        m_2.c(this),
        null,
        null,
        new FetchHistoryMedia(this, null),
        3, null
    );

    final LiveData liveData = viewModel.historyMedia;
    // The observer is bound to the view's lifecycle owner. If that owner is null, there is no view
    // yet and this throws.
    y0_2 lo = e0;
    if (lo == null) {
      throw new IllegalStateException(
          "Can't access the Fragment View's LifecycleOwner when getView() is null i.e.,"
              + " before onCreateView() or after onDestroyView()"
      );
    }

    // Registered before the adapter is attached, so updates reach the same adapter instance set
    // below.
    liveData.d(lo, new HistoryObserver(this));

    binding.historyList.setAdapter(adapter);

    return binding.u;
  }
  
  @Override
  public void u0() {
    T = true;
    CoroutineBuilders.launch(
        m_2.c(this),
        null,
        null,
        new FetchHistoryMedia(this, null),
        3, null
    );
  }
}
