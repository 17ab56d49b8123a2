/*
 * Lists video files from the Video Cutter folder on external storage in a RecyclerView, where each
 * row shows a thumbnail and the file name with share, delete and play actions. The adapter keeps
 * only file names and adds folderPath in front of each one to reach the file. Each bind gives the
 * row's VideoViewHolder a new VideoActionListener. The holder passes clicks on its share, delete
 * and name views to that listener with its adapter position, and the listener picks the action by
 * view id. deleteVideo removes the file through FileUtils.deleteFile and only then drops the name
 * from the list and notifies the RecyclerView.
 */
package pstr.maker.video.reverse.com.reversevideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.royalglobaldev.videocutter.vc.R;

import java.io.File;
import java.util.ArrayList;

import pstr.maker.video.reverse.com.reversevideo.util.FileUtils;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Holds file names relative to folderPath, one per row. The constructor stores the caller's
     * list object itself, so removals here also change that list.
     */
    private ArrayList<String> videoPaths = new ArrayList();
    String mimeType = "video/mp4";
    /**
     * Root for every row's file. It ends with a slash so names can be appended directly: the name
     * "a.mp4" becomes <external storage>/Video Cutter/a.mp4.
     */
    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video Cutter/";

    public static class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * This field is static, so it holds the context of the most recently created holder, and
         * every listener uses that context to start activities and show toasts.
         */
        public static Context context;
        public ItemClickListener listener;
        TextView nameView;
        ImageView shareButton;
        ImageView deleteButton;
        ImageView thumbnailView;

        public interface ItemClickListener {
            void onItemAction(View view, int position, boolean isLongClick);
        }

        VideoViewHolder(View view) {
            super(view);
            this.shareButton = view.findViewById(R.id.share_button);
            this.deleteButton = view.findViewById(R.id.delete_button);
            this.nameView = view.findViewById(R.id.video_name);
            this.thumbnailView = view.findViewById(R.id.video_photo);
            context = view.getContext();
            // Only these three views get click listeners, and no long-click listener is registered
            // in this class.
            this.shareButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            this.nameView.setOnClickListener(this);
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.listener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's current adapter position, which is the index the listener reads
            // from videoPaths.
            this.listener.onItemAction(view, getAdapterPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            this.listener.onItemAction(view, getAdapterPosition(), true);
            return true;
        }
    }

    class VideoActionListener implements VideoViewHolder.ItemClickListener {
        VideoActionListener() {
        }

        @Override
        public void onItemAction(View view, int position, boolean isLongClick) {
            // The clicked view's id selects the action, and long clicks do nothing in any branch.
            if (view.getId() == R.id.share_button) {
                if (!isLongClick) {
                    File path = new File(VideoAdapter.this.folderPath + VideoAdapter.this.videoPaths.get(position));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Title");
                    // Shares the file as a file: Uri inside a chooser, with the fixed subject
                    // "Title".
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(path));
                    VideoViewHolder.context.startActivity(Intent.createChooser(share, "share:"));
                    return;
                }
                return;
            } else if (view.getId() == R.id.delete_button) {
                if (!isLongClick) {
                    // Passes the shared static context, which deleteVideo uses for its toast and
                    // its media scan.
                    VideoAdapter.this.deleteVideo(position, VideoViewHolder.context);
                    return;
                }
                return;
            } else if (view.getId() == R.id.video_name && !isLongClick) {
                String videoPath = VideoAdapter.this.folderPath + VideoAdapter.this.videoPaths.get(position);
                File path = new File(videoPath);
                // The view target is a bare path parsed as a Uri with no scheme; setDataAndType on
                // the next line replaces it with the file's file: Uri, which players match.
                Intent play = new Intent(Intent.ACTION_VIEW, Uri.parse(videoPath));
                play.setDataAndType(Uri.fromFile(path), "video/mp4");
                VideoViewHolder.context.startActivity(play);
                return;
            } else {
                return;
            }
        }
    }

    public VideoAdapter(ArrayList<String> videoPaths) {
        this.videoPaths = videoPaths;
    }

    @Override
    public int getItemCount() {
        return this.videoPaths.size();
    }

    /**
     * Deletes the file behind position and, if that succeeded, drops the row, then asks the media
     * scanner to forget the file.
     */
    public void deleteVideo(final int position, final Context context) {
        Log.d("jdoe", "deleteRingtone " + this.folderPath + this.videoPaths.get(position));
        File f = new File(this.folderPath + this.videoPaths.get(position));
        if (!f.exists()) {
            f.mkdirs();
        }
        // The row goes and success is reported only once deleteFile has removed the file.
        if (!FileUtils.deleteFile(new File(this.folderPath + this.videoPaths.get(position)))) {
            return;
        }
        // Removing the row only after a successful delete keeps the list in step with the folder.
        removeItem(position);
        Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
        // Tells the media scanner about the deleted path so it can update its entry; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{f.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder videoViewHolder, int position) {
        bindVideo((VideoViewHolder) videoViewHolder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Runs on every bind, so a new VideoActionListener replaces the holder's previous one. The
     * thumbnail is decoded from the file on each bind and is set only when decoding returns a
     * bitmap.
     */
    public void bindVideo(VideoViewHolder viewHolder, final int position) {
        viewHolder.setItemClickListener(new VideoActionListener());
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(this.folderPath + this.videoPaths.get(position), MediaStore.Video.Thumbnails.MINI_KIND);
        if (thumb != null) {
            viewHolder.thumbnailView.setImageBitmap(thumb);
        }
        // The row shows the stored list entry exactly as it is, which is the bare file name.
        viewHolder.nameView.setText(this.videoPaths.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }

    public VideoViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView adds the view itself.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_video, viewGroup, false));
    }

    /**
     * Later rows shift up by one index: removing position 1 from [a, b, c] leaves [a, c], and c is
     * now at position 1.
     */
    public void removeItem(int position) {
        this.videoPaths.remove(position);
        notifyItemRemoved(position);
    }
}
