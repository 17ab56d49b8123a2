/*
 * Shows the promoted-apps list in a RecyclerView. Each row's thumbnail is loaded from the catalog
 * server by image name, and tapping it opens the item's link with a view intent.
 */
package app.maker.video.reverse.com.reversevideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.royalglobaldev.videocutter.vc.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * The adapter reads this list directly for the item count and for every bind, so it must be
     * non-null before the adapter is attached.
     */
    ArrayList<MoreAppItem> moreApps = null;
    Context context;

    public MoreAppsAdapter(ArrayList<MoreAppItem> moreApps, Context context) {
        this.moreApps = moreApps;
        this.context = context;
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;


        public MoreAppsViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.more_app_thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return moreApps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because newViewHolder only ever creates MoreAppsViewHolder rows.
        bindMoreApp((MoreAppsViewHolder) holder, position);
    }

    public void bindMoreApp(final MoreAppsViewHolder viewHolder, final int position) {
        // The URL is catalogUrl, then the folder with its space encoded as %20, then the name. For
        // example, an item named a.png loads catalogUrl + More%20Apps/a.png, with the loading
        // drawable shown until it arrives.
        Glide.with(context).load(AppConfig.catalogUrl + "More%20Apps/"+ moreApps.get(position).getImageName())
                .placeholder(R.drawable.loading)
                .centerCrop()
                .into(viewHolder.thumbnail);

        // A new listener is set on every bind, so a recycled thumbnail opens the link for its
        // current position.
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps.get(position).getLink())));
            }
        });
    }


    public MoreAppsViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid, parent, false);

        return new MoreAppsViewHolder(v);
    }
}
