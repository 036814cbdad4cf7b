/*
 * Click handler that opens ImageViewerActivity for one media item, passing its imgUrl as image_url
 * and is_local as false.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import com.beltanex.ingrabber.ui.image_view_screen.ImageViewerActivity;

import model.DownloadMedia;

public final class ImageClickListener implements View.OnClickListener {
        public final DownloadFragment fragment;
        public final DownloadMedia media;

        public ImageClickListener(DownloadFragment fragment, DownloadMedia media) {
            this.fragment = fragment;
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // requireContext throws IllegalStateException if the click arrives after the fragment
            // has lost its context.
            Intent slide = new Intent(fragment.requireContext(), ImageViewerActivity.class);
            slide.putExtra("image_url", media.imgUrl);
            slide.putExtra("is_local", false);
            fragment.startActivity(slide);
        }
    }
