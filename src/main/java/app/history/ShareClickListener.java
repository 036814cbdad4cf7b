/*
 * Handles taps on a history row's repost view. It turns the stored local path into a content Uri,
 * builds an ACTION_SEND intent with that Uri as EXTRA_STREAM and a read grant, and starts it
 * through a chooser. If no activity can take it, a toast is shown. Other failures are only
 * printed.
 */
package app.history;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import model.DownloadMedia;

/**
 * Sends the item's file to one fixed package through a chooser. Images use imgLocalPath; everything
 * else uses vidLocalPath.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final DownloadMedia downloadMedia;
    public final HistoryAdapter adapter;

    public ShareClickListener(DownloadMedia downloadMedia, HistoryAdapter historyAdapter) {
        this.downloadMedia = downloadMedia;
        this.adapter = historyAdapter;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        if (downloadMedia.isImage) {
            final String path = downloadMedia.imgLocalPath;
            Context context = view.getContext();
            // These checks sit outside the try, so a null imgLocalPath throws out of onClick
            // instead of reaching the catch below.
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // From Android 10 (Q) the stored path is parsed as a URI string as-is. Earlier, it
                // is wrapped as a File and passed through FileProvider under a fixed authority.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = Uri.parse(path);
                } else {
                    File file = new File(path);
                    // getUriForFile throws IllegalArgumentException when the file is not under a
                    // path configured for this authority; the outer catch only prints it.
                    uri = FileProvider.getUriForFile(context, "com.yourappid", file);
                }
                // Create share intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setPackage("com.instagram.android"); // Target app's package name

                // Lets the receiving app read the content Uri without holding storage permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    // The chooser is limited to the one package set on the intent; if none can
                    // handle it, ActivityNotFoundException leads to the toast.
                    context.startActivity(Intent.createChooser(intent, "Share images..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // Unlike the image branch, the path is not null-checked first; a null path fails in
            // Uri.parse or new File inside the try and is only printed.
            final String path = downloadMedia.vidLocalPath;
            Context context = view.getContext();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = Uri.parse(path);
                } else {
                    File file = new File(path);
                    uri = FileProvider.getUriForFile(context, "com.yourappid", file);
                }
                // Create share intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Same steps as the image branch; only the MIME type differs.
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setPackage("com.instagram.android"); // Target app's package name

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    context.startActivity(Intent.createChooser(intent, "Share images..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, "Please Install Instagram", Toast.LENGTH_LONG).show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
