package com.drarerex.android.appx_connect;

import androidx.annotation.Nullable;

import com.drarerex.android.appx_connect.model.AppXConnectError;

/**
 * A device that AppX Connect plays on. The manager gives each device its listeners; a device reports
 * its connection to the device listener and its playback through notifyStateChanged and
 * notifyPosition, which reach the playback listeners while it is the current device.
 */
public abstract class AppXConnectDevice {

    private String deviceId;
    private String deviceName;
    private String address;
    private boolean positionEnabled;
    private DeviceListener deviceListener;
    private DeviceSessionListener stateListener;

    /**
     * Set by the manager that holds this device.
     */
    AppXConnectManager manager;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getPositionEnabled() {
        return positionEnabled;
    }

    public void setPositionEnabled(boolean positionEnabled) {
        this.positionEnabled = positionEnabled;
    }

    @Nullable
    public DeviceListener getDeviceListener() {
        return deviceListener;
    }

    public void setDeviceListener(@Nullable DeviceListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    @Nullable
    public DeviceSessionListener getStateListener() {
        return stateListener;
    }

    public void setStateListener(@Nullable DeviceSessionListener stateListener) {
        this.stateListener = stateListener;
    }

    public void notifyStateChanged(AppXConnectPlayState playbackState, @Nullable AppXConnectError error) {
        if (manager != null) {
            manager.onDeviceStateChanged(this, playbackState, error);
        }
    }

    public void notifyPosition(@Nullable Integer position) {
        if (manager != null && position != null) {
            manager.onDevicePositionChanged(this, position);
        }
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract AppXConnectDeviceType getType();

    public abstract void load(AppXConnectTrack track);

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    /**
     * The volume level.
     */
    @Nullable
    public abstract Integer getVolumeLevel();

    /**
     * The maximum volume level.
     */
    public abstract int getMaxVolumeLevel();

    /**
     * Sets the volume level.
     */
    public abstract void setVolumeLevel(int volume);

    /**
     * The playback position in seconds.
     */
    @Nullable
    public abstract Integer getPlaybackPosition();

    /**
     * Seeks to a position in seconds.
     */
    public abstract void seekTo(int seconds);

    /**
     * The track duration in seconds.
     */
    @Nullable
    public abstract Integer getDuration();
}
