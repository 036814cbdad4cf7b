package app.download;

import android.os.Build;

import callback.Consumer;

import com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel;

import downloader.DownloadResult;

import model.DownloadMedia;

import ref.ValueRef;

public final class DownloadPathConsumer implements Consumer<DownloadResult> {
        public final DownloadMedia downloadMedia;
        public final ValueRef downloadCompleteURI;
        public final DownloadViewModel viewModel;

        public DownloadPathConsumer(DownloadMedia downloadMedia, ValueRef downloadCompleteURI, DownloadViewModel viewModel) {
            this.downloadMedia = downloadMedia;
            this.downloadCompleteURI = downloadCompleteURI;
            this.viewModel = viewModel;
        }

        @Override
        public void accept(DownloadResult result) {
            // The saved URI is recorded only on Android 10 (Q) and later. On older levels the
            // media is passed on without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (downloadMedia.isImage)
                    downloadMedia.savedImageUri = String.valueOf(downloadCompleteURI.value);
                else
                    downloadMedia.savedVideoUri = String.valueOf(downloadCompleteURI.value);
            }
            // This runs on every SDK level, so the view model always receives the media.
            viewModel.currentMedia = downloadMedia;
        }
    }
