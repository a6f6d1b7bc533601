package com.elrozo.app;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.c_2;

import b.a.a.a.e;
import b.a.a.a.f;
import b.a.a.a.h0.q.j;
import b.a.a.a.i;
import b.a.a.a.k0.l;
import b.a.a.a.z;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Full-screen activity that plays one fixed HLS stream URL.
 */
public final class Stream extends c_2 {
    private z player;

    public Stream() {
        new Handler();
    }

    private final void initializePlayer() {
        this.player = i.a(new f(this), new b.a.a.a.j0.b_2(), new e());
        SimpleExoPlayerView playerView = findViewById(R.id.player_view);
        Uri uri = Uri.parse("http://live.tvstation.example:19904/hls/live_tv.m3u8");
        playerView.setPlayer(this.player);
        j mediaSource = new j.a_2(new l(this, "user-agent"))
                .a(uri);
        if (this.player != null)
            this.player.a(mediaSource);
        if (this.player != null)
            this.player.a(true);
    }

    private final void releasePlayer() {
        z player = this.player;

        // Nothing to release when no player was ever assigned.
        if (player == null) {
            return;

        }
        player.a(false);
        player.a();
    }

    @Override
    public void onBackPressed() {
        // The player is released before super.onBackPressed, which may finish the activity.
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
        androidx.appcompat.app.a_2 supportActionBar = k();
        if (supportActionBar != null) {
            supportActionBar.i();
        }

        // Must follow setContentView, because initializePlayer looks up R.id.player_view, which
        // exists only in the inflated layout.
        initializePlayer();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

}
