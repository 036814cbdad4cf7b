/*
 * Builds the download screen's binding by looking up each of its fourteen views by id in the
 * inflated root. It passes them to FragmentDownloadBinding with zero local observable fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.beltanex.ingrabber.R;

import com.beltanex.ingrabber.databinding.FragmentDownloadBinding;

/**
 * Looks up the views of layout fragment_download in the inflated root.
 */
public class FragmentDownloadBindingImpl extends FragmentDownloadBinding {
    public FragmentDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The ids follow the parent constructor's parameter order. An id missing from the layout
        // is passed on as null, because findViewById returns null when nothing matches.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.adView),
                root.findViewById(R.id.urlInput),
                root.findViewById(R.id.pasteButton),
                root.findViewById(R.id.checkButton),
                root.findViewById(R.id.resetButton),
                root.findViewById(R.id.downloadButton),
                root.findViewById(R.id.loadingBar),
                root.findViewById(R.id.posterImage),
                root.findViewById(R.id.mediaDesTxt),
                root.findViewById(R.id.isPrivate),
                root.findViewById(R.id.statusText),
                root.findViewById(R.id.downloadingLayout),
                root.findViewById(R.id.resultView),
                root.findViewById(R.id.downloadProgress));
    }
}
