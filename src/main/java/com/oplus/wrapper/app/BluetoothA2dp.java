/*
 * Wraps android.bluetooth.BluetoothA2dp. Static helpers take the platform proxy and a
 * BluetoothDevice to connect, disconnect, read or set the connection policy and priority, and read
 * or set the active device. Deprecated instance methods do the same on a wrapper. Every
 * constructor and method throws RuntimeException, so any call fails at run time.
 */
package com.oplus.wrapper.app;

import android.bluetooth.BluetoothDevice;

public class BluetoothA2dp {
    @Deprecated
    public BluetoothA2dp(android.bluetooth.BluetoothA2dp bluetoothA2dp) {
        throw new RuntimeException("stub");
    }

    public static boolean connect(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    public static boolean disconnect(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    /**
     * Connection policy and priority come as separate getter and setter pairs; each setter takes
     * the int value after the device and returns a boolean.
     */
    public static int getConnectionPolicy(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    public static int getPriority(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    public static boolean setActiveDevice(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    public static boolean setConnectionPolicy(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice, int connectionPolicy) {
        throw new RuntimeException("stub");
    }

    public static boolean setPriority(android.bluetooth.BluetoothA2dp bluetoothA2dp, BluetoothDevice bluetoothDevice, int priority) {
        throw new RuntimeException("stub");
    }

    /**
     * Needs no platform object; it takes only an int state and returns a String.
     */
    public static String stateToString(int state) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public BluetoothDevice getActiveDevice() {
        throw new RuntimeException("stub");
    }

    public static BluetoothDevice getActiveDevice(android.bluetooth.BluetoothA2dp bluetoothA2dp) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean connect(BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean disconnect(BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    public int getConnectionPolicy(BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public int getPriority(BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setActiveDevice(BluetoothDevice bluetoothDevice) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setConnectionPolicy(BluetoothDevice bluetoothDevice, int connectionPolicy) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean setPriority(BluetoothDevice bluetoothDevice, int priority) {
        throw new RuntimeException("stub");
    }
}
