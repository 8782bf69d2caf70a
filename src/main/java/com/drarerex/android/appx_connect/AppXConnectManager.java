package com.drarerex.android.appx_connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.drarerex.android.appx_connect.destinations.ReceiverDevice;
import com.drarerex.android.appx_connect.destinations.phone.PhoneDevice;
import com.drarerex.android.appx_connect.model.AppXConnectError;
import com.drarerex.android.appx_connect.model.AppXConnectTritonSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Plays tracks on the current device, this phone until another one is chosen, and passes the
 * device's playback and connection to the listeners. Discovery adds the cast receivers it finds to
 * the discovered devices, after the phone.
 */
public class AppXConnectManager {

    private static final AppXConnectTritonSettings tritonSettings = new AppXConnectTritonSettings();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AppXConnectDevice> discoveredDevices = new ArrayList<>();
    private final List<PlaybackListener> playbackListeners = new CopyOnWriteArrayList<>();
    private final List<DeviceListener> deviceListeners = new CopyOnWriteArrayList<>();
    private final DeviceListener deviceEvents = new DeviceEvents();

    private AppXConnectDevice currentDevice;
    private AppXConnectTrack track;
    private DeviceSessionListener sessionListener;
    private List<AppXConnectDeviceType> discoveryTypes = new ArrayList<>();
    private final Runnable discovery = this::discover;

    public AppXConnectManager(Context context) {
        this.context = context.getApplicationContext();
        currentDevice = new PhoneDevice(this.context, CoroutineScopeKt.MainScope());
        attach(currentDevice);
    }

    /**
     * The settings the phone's streaming player is built with.
     */
    public static AppXConnectTritonSettings getTritonSettings() {
        return tritonSettings;
    }

    public void addPlaybackListener(PlaybackListener listener) {
        if (!playbackListeners.contains(listener)) {
            playbackListeners.add(listener);
        }
    }

    public void removePlaybackListener(PlaybackListener listener) {
        playbackListeners.remove(listener);
    }

    public void addDeviceListener(DeviceListener listener) {
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public void removeDeviceListener(DeviceListener listener) {
        deviceListeners.remove(listener);
    }

    public void removeAllListeners() {
        playbackListeners.clear();
        deviceListeners.clear();
    }

    /**
     * Stops the current device, so that it reports the track before as stopped, and loads the track
     * into it; it stays the track that a device switch moves on.
     */
    public void prepareTrack(AppXConnectTrack track) {
        AppXConnectLogger.log("prepareTrack() | " + track.getId());
        currentDevice.stop();
        this.track = track;
        currentDevice.load(track);
    }

    public void play() {
        currentDevice.play();
    }

    public void pause() {
        currentDevice.pause();
    }

    public void stop() {
        currentDevice.stop();
    }

    /**
     * Seeks the current device to a position in seconds.
     */
    public void seekTo(int position) {
        currentDevice.seekTo(position);
    }

    /**
     * The playback position of the current device in seconds, 0 when it has none.
     */
    public int getPosition() {
        Integer position = currentDevice.getPlaybackPosition();
        return position == null ? 0 : position;
    }

    /**
     * The duration of the current device's track in seconds, 0 when it has none.
     */
    public int getDuration() {
        Integer duration = currentDevice.getDuration();
        return duration == null ? 0 : duration;
    }

    /**
     * The volume level of the current device.
     */
    public int getVolume() {
        Integer volume = currentDevice.getVolumeLevel();
        return volume == null ? 0 : volume;
    }

    public AppXConnectDevice getCurrentDevice() {
        return currentDevice;
    }

    public AppXConnectDevice getConnectedDevice() {
        return currentDevice;
    }

    /**
     * The phone and every receiver discovery found. The list stays the same object.
     */
    public List<AppXConnectDevice> getDiscoveredDevices() {
        return discoveredDevices;
    }

    /**
     * Leaves the current device, which reports itself lost and then, once disconnected, updated;
     * then connects the new one, which reports itself found and then connected, and plays the track
     * there.
     */
    public void switchDevice(AppXConnectDevice device) {
        AppXConnectDevice previous = currentDevice;
        if (previous == device) {
            return;
        }
        AppXConnectLogger.log("switchDevice() | " + device.getDeviceName());
        attach(device);
        deviceEvents.onDeviceLost(previous);
        previous.disconnect();
        currentDevice = device;
        deviceEvents.onDeviceFound(device);
        device.connect();
    }

    /**
     * Looks for the given kinds of receiver; each new one is added to the discovered devices and
     * handed to the listener, which also hears the devices' volume changes until discovery stops.
     */
    public void startDiscovery(List<AppXConnectDeviceType> types, DeviceSessionListener listener) {
        sessionListener = listener;
        discoveryTypes = new ArrayList<>(types);
        for (AppXConnectDevice device : discoveredDevices) {
            device.setStateListener(listener);
        }
        mainHandler.removeCallbacks(discovery);
        mainHandler.post(discovery);
    }

    public void stopDiscovery() {
        mainHandler.removeCallbacks(discovery);
        sessionListener = null;
        for (AppXConnectDevice device : discoveredDevices) {
            device.setStateListener(null);
        }
    }

    private void discover() {
        for (AppXConnectDeviceType type : discoveryTypes) {
            for (AppXConnectDevice found : ReceiverDevice.discover(context, type)) {
                if (find(found.getDeviceId()) == null) {
                    attach(found);
                    AppXConnectLogger.log("Device found: " + found.getDeviceName());
                    if (sessionListener != null) {
                        sessionListener.onDeviceAdded(found);
                    }
                }
            }
        }
    }

    @Nullable
    private AppXConnectDevice find(String deviceId) {
        for (AppXConnectDevice device : discoveredDevices) {
            if (device.getDeviceId().equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    private void attach(AppXConnectDevice device) {
        device.manager = this;
        device.setDeviceListener(deviceEvents);
        device.setStateListener(sessionListener);
        if (!discoveredDevices.contains(device)) {
            discoveredDevices.add(device);
        }
    }

    void onDeviceStateChanged(AppXConnectDevice device, AppXConnectPlayState state, @Nullable AppXConnectError error) {
        if (device != currentDevice) {
            return;
        }
        String slug = track == null ? null : track.getMetadata().getSlug();
        for (PlaybackListener listener : playbackListeners) {
            listener.onPlayStateChanged(state, slug, error);
        }
        if (state == AppXConnectPlayState.COMPLETED) {
            for (PlaybackListener listener : playbackListeners) {
                listener.onLoading();
            }
        }
    }

    void onDevicePositionChanged(AppXConnectDevice device, int position) {
        if (device != currentDevice) {
            return;
        }
        String slug = track == null ? null : track.getMetadata().getSlug();
        for (PlaybackListener listener : playbackListeners) {
            listener.onPositionChanged(position, slug);
        }
    }

    /**
     * What the devices report about their connection; a device that connects as the current one
     * gets the track and plays it.
     */
    private class DeviceEvents implements DeviceListener {
        @Override
        public void onDeviceFound(AppXConnectDevice device) {
            for (DeviceListener listener : deviceListeners) {
                listener.onDeviceFound(device);
            }
        }

        @Override
        public void onDeviceConnected(AppXConnectDevice device) {
            for (DeviceListener listener : deviceListeners) {
                listener.onDeviceConnected(device);
            }
            if (device == currentDevice && track != null) {
                device.load(track);
                device.play();
            }
        }

        @Override
        public void onDeviceLost(AppXConnectDevice device) {
            for (DeviceListener listener : deviceListeners) {
                listener.onDeviceLost(device);
            }
        }

        @Override
        public void onDeviceUpdated(AppXConnectDevice device) {
            for (DeviceListener listener : deviceListeners) {
                listener.onDeviceUpdated(device);
            }
        }
    }
}
