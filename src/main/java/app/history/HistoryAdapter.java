package app.history;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.i_2;
import com.google.android.material.textview.MaterialTextView;
import com.beltanex.ingrabber.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listener.MediaClickListener;
import app.model.DownloadMedia;
import s2.g_2;
import s2.n_2;

import z2.j_2;

/**
 * Each row shows a thumbnail, a description and a repost action for one DownloadMedia.
 */
public final class HistoryAdapter extends RecyclerView.d_2 {
    public List<DownloadMedia> items = new ArrayList<>();

    @Override
    public HistoryViewHolder g(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        g_2.f(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        g_2.e(view, "from(parent.context)\n   …tory_item, parent, false)");
        return new HistoryViewHolder(view);
    }


    @Override
    public int c() {
        return items.size();
    }

    @Override
    public void f(RecyclerView.a0_2 viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        g_2.f(holder, "holder");
        // position must be within items, or get throws.
        DownloadMedia item = items.get(position);
        View view = holder.a;
        n_2 retriever = com.bumptech.glide.b_2.c(view.getContext());
        Objects.requireNonNull(retriever);
        // Pick the request manager of the fragment or activity that hosts the item view
        i_2 requestManager;
        // When j_2.h() is true, the application context is used, so the load follows no fragment
        // or activity lifecycle.
        if (!j_2.h()) {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = n_2.a(view.getContext());
            if (activity != null) {
                if (activity instanceof s_2) {
                    s_2 fragmentActivity = (s_2) activity;
                    // The map is cleared before filling and after the walk, so no fragment is kept
                    // between binds.
                    retriever.w.clear();
                    n_2.c(fragmentActivity.K().L(), retriever.w);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.n_2 fragment = null;
                    // Climbs from the item view toward the content view and reassigns view. It
                    // stops at the first view mapped to a fragment, or at a parent that is not a
                    // View.
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.w.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.w.clear();
                    // With no matching fragment, the activity's manager is used.
                    if (fragment != null) {
                        Objects.requireNonNull(fragment.L(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (j_2.h()) {
                            requestManager = retriever.f(fragment.L().getApplicationContext());
                        } else {
                            if (fragment.I() != null) {
                                retriever.z.a(fragment.I());
                            }
                            e0_2 childFragmentManager = fragment.K();
                            Context context = fragment.L();
                            View fragmentView;
                            boolean isVisible;
                            // Counts as visible only when its view exists, is attached to a window
                            // and has visibility 0 (VISIBLE).
                            if (fragment.e0() && !fragment.P && (fragmentView = fragment.V) != null
                                    && fragmentView.getWindowToken() != null
                                    && fragment.V.getVisibility() == 0) {
                                isVisible = true;
                            } else {
                                isVisible = false;
                            }
                            requestManager = retriever.k(context, childFragmentManager, fragment, isVisible);
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same walk for framework fragments from getFragmentManager.
                    retriever.x.clear();
                    retriever.b(activity.getFragmentManager(), retriever.x);
                    View content = activity.findViewById(android.R.id.content);
                    Fragment frameworkFragment = null;
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        frameworkFragment = retriever.x.getOrDefault(view, null);
                        if (frameworkFragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.x.clear();
                    if (frameworkFragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A framework fragment found without an activity fails the bind with
                        // IllegalArgumentException.
                        if (frameworkFragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!j_2.h()) {
                            if (frameworkFragment.getActivity() != null) {
                                retriever.z.a(frameworkFragment.getActivity());
                            }
                            FragmentManager childFragmentManager = frameworkFragment.getChildFragmentManager();
                            requestManager = retriever.d(frameworkFragment.getActivity(), childFragmentManager,
                                    frameworkFragment, frameworkFragment.isVisible());
                        } else {
                            requestManager = retriever.f(frameworkFragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // When no activity is found for the view's context, the application context is
                // used.
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(view.getContext().getApplicationContext());
        }
        requestManager
                .k(item.thumbnailUrl)
                .v(holder.thumbnail);

        holder.description.setText(item.description);
        // Listeners are replaced on every bind, so a recycled row never acts on its previous item.
        holder.repost.setOnClickListener(new ShareClickListener(item, this));

        holder.a.setOnClickListener(new MediaClickListener(item));
    }

    /**
     * Looks up the three child views once per holder. A layout with other view types fails these
     * casts with ClassCastException.
     */
    public static final class HistoryViewHolder extends RecyclerView.a0_2 {
        public MaterialTextView description;
        public MaterialTextView repost;
        public ImageView thumbnail;

        public HistoryViewHolder(View view) {
            super(view);
            View thumbnailView = view.findViewById(R.id.thumbnail);
            g_2.e(thumbnailView, "itemView.findViewById(R.id.thumbnail)");
            this.thumbnail = (ImageView) thumbnailView;
            View descriptionView = view.findViewById(R.id.description);
            g_2.e(descriptionView, "itemView.findViewById(R.id.description)");
            this.description = (MaterialTextView) descriptionView;
            View repostView = view.findViewById(R.id.repost);
            g_2.e(repostView, "itemView.findViewById(R.id.repost)");
            this.repost = (MaterialTextView) repostView;
        }
    }
}
