/*
 * Keeps the fourteen views of the download layout and the view model. A subclass such as
 * FragmentDownloadBindingImpl finds the views in the inflated root and passes them in. The
 * constructor forwards the component, root and field count to ViewDataBinding, then stores each
 * view in its own field. The view model is written by setViewModel and read back by getViewModel.
 */
package com.beltanex.ingrabber.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel;
import com.google.android.gms.ads.AdView;

/**
 * The binding of layout fragment_download: its views by id and its view model.
 */
public abstract class FragmentDownloadBinding extends ViewDataBinding {
    public final AdView adView;
    public final EditText urlInput;
    public final Button pasteButton;
    public final Button checkButton;
    public final Button resetButton;
    public final Button downloadButton;
    public final ProgressBar loadingBar;
    public final ImageView posterImage;
    public final TextView mediaDesTxt;
    /**
     * A TextView despite its name. The download test expects it to be GONE for a public post.
     */
    public final TextView isPrivate;
    public final TextView statusText;
    public final LinearLayout downloadingLayout;
    public final LinearLayout resultView;
    public final ProgressBar downloadProgress;
    protected DownloadViewModel mViewModel;

    /**
     * Several parameters share a type: four Buttons, three TextViews, two ProgressBars and two
     * LinearLayouts. Swapping two of them still compiles but wires the wrong view, so the caller's
     * argument order must match this list exactly.
     */
    protected FragmentDownloadBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, EditText urlInput, Button pasteButton, Button checkButton, Button resetButton, Button downloadButton, ProgressBar loadingBar, ImageView posterImage, TextView mediaDesTxt, TextView isPrivate, TextView statusText, LinearLayout downloadingLayout, LinearLayout resultView, ProgressBar downloadProgress) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.urlInput = urlInput;
        this.pasteButton = pasteButton;
        this.checkButton = checkButton;
        this.resetButton = resetButton;
        this.downloadButton = downloadButton;
        this.loadingBar = loadingBar;
        this.posterImage = posterImage;
        this.mediaDesTxt = mediaDesTxt;
        this.isPrivate = isPrivate;
        this.statusText = statusText;
        this.downloadingLayout = downloadingLayout;
        this.resultView = resultView;
        this.downloadProgress = downloadProgress;
    }

    /**
     * Returns null until setViewModel has been called.
     */
    public DownloadViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(DownloadViewModel viewModel) {
        mViewModel = viewModel;
    }
}
