/*
 * Builds the start screen in onCreate from static AppConfig switches. It requests storage access
 * and registers if enabled. It adds a banner only when a network is up, fills one list from the
 * app's video folder and another from the configured apps, and wires the list button.
 * AppConfig.clickCount is static, so it keeps counting across activity instances, and onDestroy
 * clears AdsHelper's static banner fields.
 */
package app.maker.video.reverse.com.reversevideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.royalglobaldev.videocutter.vc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import pstr.maker.video.reverse.com.reversevideo.adapter.VideoAdapter;

/**
 * The launcher: asks for storage, registers once, shows the banner, the saved videos and the more
 * apps grid, and opens the device video list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PermissionHelper.requestStoragePermission(this, this);
        if (AppConfig.enableGcm) {
            GcmRegistrar.checkAndRegister(this, getString(R.string.app_name), getPackageName());
        }
        if (AppConfig.showBannerAds && AdsHelper.isNetworkAvailable(this)) {
            AdsHelper.showBannerAd((FrameLayout) findViewById(R.id.bannerContainer), this);
        }

        // File.list() returns null when the folder doesn't exist or can't be read, and the check
        // below turns that into an empty list.
        String[] savedVideos = new File(Environment.getExternalStorageDirectory(),
                getString(R.string.my_video_folder_name)).list();
        ArrayList<String> videoNames = new ArrayList<String>();
        if (savedVideos != null) {
            videoNames.addAll(Arrays.asList(savedVideos));
        }
        ((RecyclerView) findViewById(R.id.savedVideos)).setAdapter(new VideoAdapter(videoNames));

        // Without both conditions the grid gets no adapter and shows nothing.
        if (AppConfig.enableMoreApps && AppConfig.moreApps != null) {
            ((RecyclerView) findViewById(R.id.moreApps)).setAdapter(new MoreAppsAdapter(AppConfig.moreApps, this));
        }

        findViewById(R.id.btnVideoList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.clickCount++;
                // With an interval of 3, clicks 3, 6 and 9 show the interstitial, and every click,
                // those included, still starts the video list.
                if (AppConfig.showInterstitialAds && AppConfig.clickCount % AppConfig.interstitialInterval == 0) {
                    AdsHelper.showInterstitialAd(MainActivity.this);
                }
                startActivity(new Intent(MainActivity.this, VideoListActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static banner and its handler would otherwise keep this activity and its layout.
        AdsHelper.bannerAdView = null;
        AdsHelper.messageHandler = null;
    }
}
