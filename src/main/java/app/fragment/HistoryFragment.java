/*
 * Shows the history screen. onCreateView inflates the data-binding layout, gets HistoryViewModel
 * through the Hilt-wrapped default factory from BaseHiltFragment, and binds it. It then loads an
 * AdRequest into styledView and sets up the list with a new HistoryAdapter. It launches
 * fetchHistoryMedia in the fragment's lifecycle scope and observes the view model's history
 * LiveData with a HistoryObserver that is given this fragment. onResume launches the same fetch,
 * so the history is fetched again each time the fragment resumes.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentHistoryBinding;
import app.history.HistoryAdapter;
import app.observer.HistoryObserver;

import com.google.android.gms.ads.AdRequest;

import com.beltanex.ingrabber.R;
import com.beltanex.ingrabber.ui.main_screen.history_screen.HistoryViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * This Fragment uses the full Hilt implementation
 */
public final class HistoryFragment extends BaseHiltFragment {
  public static final int DEFAULT_VALUE = 0;
  public FragmentHistoryBinding binding;
  public HistoryViewModel viewModel;
  public HistoryAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_history, container, false
    );
    // Scoped to the fragment rather than its view, so the same view model comes back when the view
    // is recreated.
    viewModel = new ViewModelProvider(this)
        .get(HistoryViewModel.class);
    binding.setViewModel(viewModel);
    // Lets LiveData used in the layout's expressions update the views; the owner here is the
    // fragment itself, not its view lifecycle owner.
    binding.setLifecycleOwner(this);

    AdRequest adRequest = new AdRequest.Builder().build();

    binding.styledView.loadAd(adRequest);

    // Vertical list of history items
    binding.historyList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
    // Keeps up to 20 off-screen item views that can be reattached without rebinding.
    binding.historyList.setItemViewCacheSize(20);

    adapter = new HistoryAdapter();
    // Starts the history fetch. onResume starts the same fetch again.
    BuildersKt.launch(
        LifecycleOwnerKt.getLifecycleScope(this),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> FetchHistoryMediaKt.fetchHistoryMedia(this, continuation)
    );

    final LiveData liveData = viewModel.getHistoryMediaLiveData();
    // The observer is bound to the view's lifecycle owner. It is registered before the adapter is
    // attached, so updates reach the same adapter instance set below.
    liveData.observe(getViewLifecycleOwner(), new HistoryObserver(this));

    binding.historyList.setAdapter(adapter);

    return binding.getRoot();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // On the first resume this is a second fetch, right after the one launched in onCreateView;
    // both jobs end with the lifecycle scope.
    BuildersKt.launch(
        LifecycleOwnerKt.getLifecycleScope(this),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> FetchHistoryMediaKt.fetchHistoryMedia(this, continuation)
    );
  }
}
