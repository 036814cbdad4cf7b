package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltanex.ingrabber.ui.image_view_screen.ImageViewerActivity;
import com.beltanex.ingrabber.ui.video_view_screen.VideoViewerActivity;

import model.DownloadMedia;

/**
 * A tapped history row: an image opens in the image viewer from its address, a video in the video
 * viewer from the saved file.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final DownloadMedia media;

    public MediaClickListener(DownloadMedia media) {
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent;
        if (media.isImage) {
            intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("image_url", media.imgUrl);
            intent.putExtra("is_local", false);
        } else {
            intent = new Intent(context, VideoViewerActivity.class);
            intent.putExtra("video_url", media.vidLocalPath);
            intent.putExtra("is_local", true);
        }
        context.startActivity(intent);
    }
}
