/*
 * The launcher passes the URL as the "url" extra. initUI attaches a media controller, initData
 * reads the extra and starts playback, and onDestroy stops it.
 */
package com.melsaren.core.common.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melsaren.core.common.R;
import com.melsaren.core.common.base.BaseActivity;

/**
 * Plays a video from its URL, with the system's play/pause/seek controls.
 */
public class PlayVideoActivity extends BaseActivity {
    private VideoView videoView;

    public static void toPlayVideoActivity(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initUI() {
        base_title.setDefalutTtitle("视频");
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        // videoView is assigned in initUI, so this depends on initUI having run first.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Playback stops before super.onDestroy, releasing the player while the view still exists.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
