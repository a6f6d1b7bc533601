/*
 * A full-screen activity that plays one fixed HLS live stream with ExoPlayer. onCreate hides the
 * status bar and action bar, then builds the player, binds it to the layout's player view,
 * prepares the HLS source and starts playback. The single player field is shared by setup and
 * teardown, and release runs on both back press and destroy.
 */
package com.elrozo.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.ui.PlayerView;

public final class Stream extends AppCompatActivity {
    /**
     * Null before onCreate builds it and again after releasePlayer frees it.
     */
    private ExoPlayer player;

    private void initializePlayer() {
        this.player = new ExoPlayer.Builder(this).build();
        PlayerView playerView = findViewById(R.id.player_view);
        Uri uri = Uri.parse("http://live.tvstation.example:19904/hls/live_tv.m3u8");
        playerView.setPlayer(this.player);
        // The data source factory sends the literal "user-agent" string as its user agent when
        // fetching the playlist and segments.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(new DefaultDataSourceFactory(this, "user-agent"))
                .createMediaSource(MediaItem.fromUri(uri));
        if (this.player != null)
            this.player.prepare(mediaSource);
        if (this.player != null)
            this.player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        ExoPlayer player = this.player;

        if (player == null) {
            return;

        }
        player.setPlayWhenReady(false);
        player.release();
        // Clearing the field makes the second release, from onDestroy after onBackPressed, return
        // early.
        this.player = null;
    }

    @Override
    public void onBackPressed() {
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        initializePlayer();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

}
