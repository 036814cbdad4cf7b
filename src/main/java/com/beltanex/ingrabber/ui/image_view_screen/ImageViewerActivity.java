package com.beltanex.ingrabber.ui.image_view_screen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.di.Initializable;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.beltanex.ingrabber.R;

import databinding.ActivityImageViewBinding;

import java.util.List;

import registry.ViewerRegistry;

import viewmodel.ImageViewerViewModel;

/**
 * Shows one image passed through intent extras. It restarts itself when the registry calls
 * initialize.
 */
public final class ImageViewerActivity extends AppCompatActivity
        implements Initializable {

    public ActivityImageViewBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_view);

        ImageViewerViewModel viewModel = new ViewModelProvider(this).get(ImageViewerViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Register this screen as a listener
        List<Initializable> listeners = ViewerRegistry.listeners;
        // The contains check keeps this instance from being added twice if registration runs
        // again.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }

        Bundle extras = getIntent().getExtras();
        // With extras present but no key, the result is "". With no extras at all, it is null.
        // Both show the "Image Not Available!" message below.
        String data = extras == null ? null : extras.getString("image_url", "");

        if (data == null || data.equals("")) {
            binding.imageView.setVisibility(View.GONE);
            Snackbar.make(findViewById(android.R.id.content), "Image Not Available!", Snackbar.LENGTH_SHORT).show();
        } else {
            binding.imageView.setVisibility(View.VISIBLE);

            // Glide loads remote addresses, local file paths and content URIs alike, so is_local
            // needs no branch of its own.
            Glide.with(this)
                    .load(data)
                    .into(binding.imageView);
        }
    }

    /** A destroyed screen leaves the registry, so it is neither kept nor restarted again. */
    @Override
    public void onDestroy() {
        ViewerRegistry.listeners.remove(this);
        super.onDestroy();
    }

    /**
     * recreate() rebuilds the activity, which runs onCreate again and re-reads the same intent.
     */
    @Override
    public void initialize() {
        // Just restart.
        recreate();
    }
}
