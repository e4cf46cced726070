/*
 * Starts a VideoView once its MediaPlayer reports the media as prepared, so playback begins only
 * when the player is ready.
 */
package app.listeners2;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
