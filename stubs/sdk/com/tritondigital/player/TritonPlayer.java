// Stand-in for the Triton Digital player SDK's TritonPlayer (no audio): moves through the player states when told to play, pause or stop, and keeps a position.
package com.tritondigital.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Plays the stream named by "stream_url", or else the station mount "station_mount". Connecting takes
 * one turn of the main thread; it fails with ERROR_NOT_FOUND when no stream is named and with
 * ERROR_NO_NETWORK while the device has no network. The duration of a stream is not known (0).
 */
public class TritonPlayer extends MediaPlayer {

    private final Context context;
    private final Bundle settings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable connect = this::onConnected;

    private long positionMs;
    private long playingSince = -1;

    public TritonPlayer(Context context, Bundle settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public void play() {
        int state = getState();
        if (state == STATE_PLAYING || state == STATE_CONNECTING || state == STATE_RELEASED) {
            return;
        }
        setState(STATE_CONNECTING);
        handler.post(connect);
    }

    private void onConnected() {
        String stream = settings.getString("stream_url", settings.getString("station_mount"));
        if (stream == null || stream.isEmpty()) {
            setErrorState(ERROR_NOT_FOUND);
        } else if (!hasNetwork()) {
            setErrorState(ERROR_NO_NETWORK);
        } else {
            playingSince = SystemClock.elapsedRealtime();
            setState(STATE_PLAYING);
        }
    }

    private boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void pause() {
        int state = getState();
        if (state == STATE_PLAYING || state == STATE_CONNECTING) {
            handler.removeCallbacks(connect);
            positionMs = getPosition();
            playingSince = -1;
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        int state = getState();
        if (state != STATE_STOPPED && state != STATE_RELEASED) {
            handler.removeCallbacks(connect);
            positionMs = 0;
            playingSince = -1;
            setState(STATE_STOPPED);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacks(connect);
        playingSince = -1;
        setState(STATE_RELEASED);
    }

    @Override
    public void seekTo(int position) {
        positionMs = Math.max(0, position);
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getPosition() {
        long playing = playingSince < 0 ? 0 : SystemClock.elapsedRealtime() - playingSince;
        return (int) (positionMs + playing);
    }
}
