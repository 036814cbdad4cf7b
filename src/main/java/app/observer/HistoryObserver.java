package app.observer;

import androidx.lifecycle.Observer;

import java.util.List;

import app.fragment.HistoryFragment;
import model.DownloadMedia;

/**
 * Puts the saved media into the history list and refreshes its rows.
 */
public final class HistoryObserver implements Observer<List<DownloadMedia>> {
    public final HistoryFragment fragment;

    public HistoryObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<DownloadMedia> media) {
        fragment.adapter.items = media;
        fragment.adapter.notifyDataSetChanged();
    }
}
