/*
 * Fetch callback run when a download request resolves: it may record the file's location on the
 * media, then publishes that media through the view model.
 */
package app.download;

import android.net.Uri;
import android.os.Build;

import com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

import model.DownloadMedia;

public final class DownloadPathConsumer implements Func<Request> {
        public final DownloadMedia downloadMedia;
        public final Uri downloadCompleteURI;
        public final DownloadViewModel viewModel;

        public DownloadPathConsumer(DownloadMedia downloadMedia, Uri downloadCompleteURI, DownloadViewModel viewModel) {
            this.downloadMedia = downloadMedia;
            this.downloadCompleteURI = downloadCompleteURI;
            this.viewModel = viewModel;
        }

        @Override
        public void call(Request result) {
            // The URI string is stored only from Android Q on; on older versions the media's path
            // fields are left as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (downloadMedia.isImage)
                    downloadMedia.imgLocalPath = String.valueOf(downloadCompleteURI);
                else
                    downloadMedia.vidLocalPath = String.valueOf(downloadCompleteURI);
            }
            // This runs on every version, so the view model receives the media after each call.
            viewModel.setCurrentMedia(downloadMedia);
        }
    }
