/*
 * Robolectric tests that launch the Stream activity and check the player on its player view: after
 * startup the action bar is hidden and playback is buffering with play-when-ready set, and a back
 * press idles the player and finishes the activity.
 */
package com.elrozo.app;

import static org.junit.Assert.*;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamTest {
    @Test
    public void startPlaysTheStream() {
        Stream stream = Robolectric.setupActivity(Stream.class);
        PlayerView view = stream.findViewById(R.id.player_view);
        assertFalse(stream.getSupportActionBar().isShowing());
        // The state is read right after setup, so playback is expected to be requested but not yet
        // under way.
        assertEquals(Player.STATE_BUFFERING, view.getPlayer().getPlaybackState());
        assertTrue(view.getPlayer().getPlayWhenReady());
    }

    @Test
    public void backReleasesThePlayer() {
        Stream stream = Robolectric.setupActivity(Stream.class);
        PlayerView view = stream.findViewById(R.id.player_view);
        stream.onBackPressed();
        // The view must still hold a player after the back press, since the assert reads its
        // state.
        assertEquals(Player.STATE_IDLE, view.getPlayer().getPlaybackState());
        assertTrue(stream.isFinishing());
    }
}
