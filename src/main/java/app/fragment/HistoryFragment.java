package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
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
  public static final int DEFAULT_VALUE;
  public FragmentHistoryBinding binding;
  public HistoryViewModel viewModel;
  public HistoryAdapter adapter;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding b = DataBindingUtil.inflate(
        inflater, R.layout.fragment_history, container, false
    );
    binding = (FragmentHistoryBinding) b;
    viewModel = new ViewModelProvider(this)
        .get(HistoryViewModel.class);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);

    AdRequest.Builder options = new AdRequest.Builder();
    AdRequest style = options.build();

    binding.styledView.loadAd(style);

    // Vertical list of history items
    Context ctx = binding.getRoot().getContext();
    final LinearLayoutManager lm = new LinearLayoutManager(ctx);

    binding.historyList.setLayoutManager(lm);
    // Keeps up to 20 off-screen item views ready for reuse.
    binding.historyList.setItemViewCacheSize(20);

    adapter = new HistoryAdapter();
    // Starts the history fetch. onResume starts the same fetch again.
    BuildersKt.launch(
        LifecycleOwnerKt.getLifecycleScope(this),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> FetchHistoryMediaKt.FetchHistoryMedia(this, continuation)
    );

    final LiveData liveData = viewModel.getHistoryMediaLiveData();
    // The observer is bound to the view's lifecycle owner.
    LifecycleOwner lo = getViewLifecycleOwner();

    // Registered before the adapter is attached, so updates reach the same adapter instance set
    // below.
    liveData.observe(lo, new HistoryObserver(this));

    binding.historyList.setAdapter(adapter);

    return binding.getRoot();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    BuildersKt.launch(
        LifecycleOwnerKt.getLifecycleScope(this),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> FetchHistoryMediaKt.FetchHistoryMedia(this, continuation)
    );
  }
}
