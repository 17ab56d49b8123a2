/*
 * Injection runs first, then the layout is set and its video view is given the path from the
 * launching intent.
 */
package app.maker.video.reverse.com.reversevideo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.royalglobaldev.videocutter.vc.R;

/**
 * Shows the video passed in the "videopath" extra; its FFmpeg object is injected through
 * EditVideoComponent.
 */
public class EditVideoActivity extends AppCompatActivity {

    FFmpeg ffmpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditVideoComponent.editVideoComponentBuilder().build().injectMembers(this);
        setContentView(R.layout.activity_edit_video);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        // getStringExtra yields null when the extra is absent, and that null goes straight to
        // setVideoPath.
        videoView.setVideoPath(getIntent().getStringExtra("videopath"));
    }
}
