// Stand-in for the Triton Digital player SDK's MediaPlayer (no audio): player states, error codes and the state listener.
package com.tritondigital.player;

/**
 * A player that reports each state it enters to its state listener.
 */
public abstract class MediaPlayer {

    public static final int STATE_COMPLETED = 200;
    public static final int STATE_CONNECTING = 201;
    public static final int STATE_ERROR = 202;
    public static final int STATE_PLAYING = 203;
    public static final int STATE_RELEASED = 204;
    public static final int STATE_STOPPED = 205;
    public static final int STATE_PAUSED = 206;

    public static final int ERROR_NO_NETWORK = 217;
    public static final int ERROR_NOT_FOUND = 404;

    public interface OnStateChangedListener {
        void onStateChanged(MediaPlayer player, int state);
    }

    private OnStateChangedListener stateListener;
    private int state = STATE_STOPPED;
    private int lastErrorCode;

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public int getState() {
        return state;
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    protected void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(this, newState);
        }
    }

    protected void setErrorState(int errorCode) {
        lastErrorCode = errorCode;
        setState(STATE_ERROR);
    }

    public static String debugErrorToStr(int errorCode) {
        switch (errorCode) {
            case ERROR_NO_NETWORK:
                return "ERROR_NO_NETWORK";
            case ERROR_NOT_FOUND:
                return "ERROR_NOT_FOUND";
            default:
                return "ERROR_" + errorCode;
        }
    }

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract void seekTo(int positionMs);

    public abstract int getDuration();

    public abstract int getPosition();
}
