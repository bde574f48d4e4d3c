/*
 * Shows a video's title and plays the file at its path with playback controls; play is the way in.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.seuy.acdsk.ohwbv.R;
import com.zenreria.zdzq.base.BaseActivity;

/**
 * Plays one local video with playback controls, under its title.
 */
public class SimplePlayer extends BaseActivity {

    /**
     * Puts path and title into the extras under the same keys that init reads back.
     */
    public static void play(Context context, String path, String title) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("path", path);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video);
        // MediaController supplies play, pause and seeking over the VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // Playback starts as soon as the screen is built.
        videoView.start();
    }
}
