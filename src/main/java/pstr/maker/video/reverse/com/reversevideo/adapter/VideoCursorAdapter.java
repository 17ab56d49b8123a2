/*
 * Binds rows of a media-store video cursor to list items that show a rounded thumbnail. Each row
 * offers delete behind a confirmation dialog, and tapping the row opens EditVideoActivity. For
 * each row, bindView looks up a stored thumbnail by the video's _id and loads it with the image
 * loader; if none is stored, it decodes one from the file at the row's _data path. The cursor is
 * shared and moves as rows are bound, so bindView stores the row's cursor position as a tag on the
 * row and on its delete views. Every click handler moves the cursor back to that tag before it
 * reads _data.
 */
package pstr.maker.video.reverse.com.reversevideo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.royalglobaldev.videocutter.vc.R;

import java.io.File;

import app.maker.video.reverse.com.reversevideo.EditVideoActivity;

public final class VideoCursorAdapter extends ResourceCursorAdapter {
    /**
     * The context this adapter was created with, used for queries, dialogs and activity starts.
     */
    Context appContext;
    /**
     * The caller supplies this loader, and it is used only for thumbnails found in the media
     * store.
     */
    ImageLoader imageLoader;

    /**
     * ResourceCursorAdapter inflates the given layout for each row. The cursor needs _id and _data
     * columns, because bindView reads both.
     */
    public VideoCursorAdapter(Context context, int layout, Cursor cursor, ImageLoader imageLoader) {
        super(context, layout, cursor);
        appContext = context;
        this.imageLoader = imageLoader;
    }

    // Crops the bitmap to a square and rounds its corners.
    public static Bitmap roundBitmap(Bitmap bitmap, int radius) {
        // The output side is the shorter of width and height: a 640x480 bitmap gives a 480x480
        // output.
        int dstWidth;
        int dstHeight;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= h) {
            dstWidth = w;
            dstHeight = w;
        } else {
            dstWidth = h;
            dstHeight = h;
        }
        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // This rectangle is used as both source and destination, so the copied square is the
        // top-left one. For 640x480 that is columns 0 to 479 of rows 0 to 479.
        Rect rect = new Rect(0, 0, dstWidth, dstWidth);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the output to transparent, so the corners outside the rounded rectangle stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was drawn, which cuts
        // the corners with a curve of radius pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private String getColumnString(Cursor cursor, String columnName) {
        // Reads the value at the cursor's current row, so callers must position the cursor first.
        // It throws IllegalArgumentException if the column is missing.
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    @Override
    public void bindView(View view, Context context, final Cursor cursor) {
        final ImageView thumbnail = view.findViewById(R.id.ivVideoThumb);
        TextView videoTitle = view.findViewById(R.id.tvVideoTitle);
        // Looks up a stored thumbnail for this video's _id; the cursor is closed once read.
        Cursor thumbCursor = appContext.getContentResolver().query(MediaStore.Video.Thumbnails.getContentUri("external"), new String[]{"video_id", "_id", "kind", "_data"}, "video_id = ?", new String[]{"" + cursor.getInt(cursor.getColumnIndex("_id"))}, null);
        // A count above zero means the media store has a thumbnail file. The first match's _data
        // path becomes a file: URI for the loader.
        if (thumbCursor.getCount() > 0) {
            thumbCursor.moveToFirst();
            // The options show a transparent placeholder while loading and for an empty URI, reset
            // the view before loading, cache in memory, downsample by powers of two and wait 100
            // ms before loading.
            this.imageLoader.displayImage(Uri.parse("file://" + thumbCursor.getString(thumbCursor.getColumnIndex("_data"))).toString(), thumbnail,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.color.trans).showImageForEmptyUri(R.color.trans).resetViewBeforeLoading().cacheInMemory()
                            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888)
                            .delayBeforeLoading(100).displayer(new SimpleBitmapDisplayer()).build(),
                    new ImageLoadingListener() {
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage != null) {
                                // Replaces the image the loader displayed with a copy rounded at
                                // radius 10.
                                thumbnail.setImageBitmap(VideoCursorAdapter.roundBitmap(loadedImage, 10));
                            }
                        }

                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
        } else {
            // Fallback: decodes a thumbnail from the video file itself during the bind, and leaves
            // the view unchanged if decoding returns null.
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(getColumnString(cursor, "_data"), MediaStore.Video.Thumbnails.MINI_KIND);
            if (thumb != null) {
                thumbnail.setImageBitmap(roundBitmap(thumb, 10));
            }
        }
        thumbCursor.close();
        // Records the row's cursor position, for example 2 for the third row. The row-tap handler
        // reads it back.
        view.setTag(Integer.valueOf(cursor.getPosition()));
        LinearLayout llDelete = view.findViewById(R.id.llDelete);
        llDelete.setTag(Integer.valueOf(cursor.getPosition()));
        // Hidden on every bind, so its click handler runs only if something else makes it visible.
        llDelete.setVisibility(View.GONE);
        llDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // The dialog is built on appContext, so the adapter must be created with an
                // activity context for the dialog to show.
                new AlertDialog.Builder(appContext).setMessage("Are you sure?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int choice) {
                        switch (choice) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // v is llDelete, whose tag holds the position from bind time.
                                // Moving the cursor back to it means _data comes from the
                                // confirmed row rather than from whichever row the shared cursor
                                // was bound to last.
                                cursor.moveToPosition(Integer.parseInt(v.getTag().toString()));
                                File f = new File(VideoCursorAdapter.this.getColumnString(cursor, "_data"));
                                // Scans only when the file existed and was deleted. Unlike the
                                // btnDelete path, this path shows no toast.
                                if (f.exists() && f.delete()) {
                                    MediaScannerConnection.scanFile(appContext, new String[]{f.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int choice) {

                    }
                }).show();
            }
        });
        // Same confirm-and-delete flow as llDelete, but it shows a toast after a successful
        // delete; a failed delete gives no message.
        view.findViewById(R.id.btnDelete).setTag(Integer.valueOf(cursor.getPosition()));
        view.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                new AlertDialog.Builder(appContext).setMessage("Are you sure?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int choice) {
                        switch (choice) {
                            case DialogInterface.BUTTON_POSITIVE:
                                cursor.moveToPosition(Integer.parseInt(v.getTag().toString()));
                                File f = new File(VideoCursorAdapter.this.getColumnString(cursor, "_data"));
                                if (f.exists() && f.delete()) {
                                    MediaScannerConnection.scanFile(appContext, new String[]{f.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                                    Toast.makeText(appContext, "Video Deleted Successfully", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int choice) {

                    }
                }).show();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the row tag set above to move the shared cursor back to the tapped row
                // before reading its path.
                cursor.moveToPosition(Integer.parseInt(v.getTag().toString()));
                final String path = VideoCursorAdapter.this.getColumnString(cursor, "_data");
                // Started from the adapter's context; the row's path goes in the "videopath" extra
                // with "fromList" set to true.
                Intent intent = new Intent(VideoCursorAdapter.this.appContext, EditVideoActivity.class);
                intent.putExtra("videopath", path);
                intent.putExtra("fromList", true);
                VideoCursorAdapter.this.appContext.startActivity(intent);
            }
        });
    }
}
