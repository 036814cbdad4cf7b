/*
 * One class serves the download fragment in two roles: permission-launcher callback and lifecycle
 * Observer of the current media. The callbackType chosen at construction decides how a permission
 * result is read. onChanged writes straight into the fragment's binding views and its media field.
 */
package app.download;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.Map;
import java.util.Objects;

import model.DownloadMedia;

// Handles the storage permission results and shows the fetched media in the download screen.
public final class FragmentCallback implements ActivityResultCallback, Observer {
        // 0 for a single permission result, anything else for a multiple permissions result
        public final int callbackType;
        public final DownloadFragment fragment;

        public FragmentCallback(DownloadFragment fragment, int callbackType) {
            this.callbackType = callbackType;
            this.fragment = fragment;
        }

        @Override
        public void onActivityResult(Object result) {
            switch (callbackType) {
                // Single-permission launcher: the result is a Boolean, and only true triggers
                // onPermissionsGranted.
                case 0: {
                    Boolean isGranted = (Boolean) result;
                    if (isGranted)
                        fragment.onPermissionsGranted();
                    return;
                }
                // Multiple-permissions launcher: the result maps permission names to Booleans.
                // Read and write storage must both map to TRUE. A missing key or false skips the
                // callback, so {READ=true} alone does nothing.
                default: {
                    Map map = (Map) result;
                    Object readGranted = map.get("android.permission.READ_EXTERNAL_STORAGE");
                    Boolean granted = Boolean.TRUE;
                    if (Objects.equals(readGranted, granted)
                            && Objects.equals(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), granted))
                        fragment.onPermissionsGranted();
                    return;
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            DownloadMedia media = (DownloadMedia) value;
            // The loading indicator is hidden for both null and non-null values.
            fragment.binding.loadingIndicator.setVisibility(View.GONE);
            // This is stored before the null check, so a null value also clears the fragment's
            // media.
            fragment.media = media;
            if (media != null) {
                fragment.binding.mediaTitle.setText(media.title);
                Glide.with(fragment.requireActivity()).load(media.imageUrl).into(fragment.binding.mediaThumbnail);
                // Images hide the video view and get a thumbnail tap listener; other media show
                // the video view instead.
                if (media.isImage) {
                    fragment.binding.video.setVisibility(View.GONE);
                    fragment.binding.mediaThumbnail.setOnClickListener(new ImageClickListener(fragment, media));
                } else
                    fragment.binding.video.setVisibility(View.VISIBLE);
                fragment.binding.downloadPreviewLayout.setVisibility(View.VISIBLE);
            } else {
                // Null media is reported as an existing file. The snackbar is skipped when the
                // fragment has no activity.
                fragment.binding.downloadPreviewLayout.setVisibility(View.GONE);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    View view = activity.findViewById(android.R.id.content);
                    Snackbar.make(view, "File already exists!", Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }
