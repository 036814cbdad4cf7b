/*
 * Shows download history rows from items using the history_item layout. Each bind loads the
 * thumbnail from imgUrl with Glide and puts tags in the description. It wires the repost view to a
 * ShareClickListener and the whole row to a MediaClickListener, both holding the bound item.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.beltanex.ingrabber.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.MediaClickListener;
import kotlin.jvm.internal.Intrinsics;
import model.DownloadMedia;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; after the list is replaced or changed,
     * the adapter must be notified before the rows update.
     */
    public List<DownloadMedia> items = new ArrayList<>();

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …tory_item, parent, false)");
        return new HistoryViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds a HistoryViewHolder for every view
        // type.
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        DownloadMedia item = items.get(position);
        View view = holder.itemView;
        Glide.with(view)
                .load(item.imgUrl)
                .into(holder.thumbnail);

        holder.description.setText(item.tags);
        // New listeners are set on every bind, so a recycled holder acts on its current item
        // rather than the one it showed before.
        holder.repost.setOnClickListener(new ShareClickListener(item, this));

        holder.itemView.setOnClickListener(new MediaClickListener(item));
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView description;
        public MaterialTextView repost;
        public ImageView thumbnail;

        /**
         * Looks up the three child views once per holder, so binds avoid findViewById; each one
         * must exist in history_item or the check throws.
         */
        public HistoryViewHolder(View view) {
            super(view);
            View thumbnailView = view.findViewById(R.id.thumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.id.thumbnail)");
            this.thumbnail = (ImageView) thumbnailView;
            View descriptionView = view.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.description)");
            this.description = (MaterialTextView) descriptionView;
            View repostView = view.findViewById(R.id.repost);
            Intrinsics.checkNotNullExpressionValue(repostView, "itemView.findViewById(R.id.repost)");
            this.repost = (MaterialTextView) repostView;
        }
    }
}
