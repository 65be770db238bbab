/*
 * Abstract base for Bluetooth device feature callbacks. Subclasses override three hooks, and each
 * hook receives the BluetoothDevice plus new values: an int array for battery level, one int for
 * noise mode, and separate left and right ints for wear status.
 */
package com.oplus.bluetooth;

import android.bluetooth.BluetoothDevice;

public abstract class OplusBluetoothExtendFeatureCallback {
    public void onBatteryLevelChangedCallback(BluetoothDevice device, int[] level) {
        throw new RuntimeException("stub");
    }

    public void onNoiseModeChangedCallback(BluetoothDevice device, int noise) {
        throw new RuntimeException("stub");
    }

    public void onWearStatusChangedCallback(BluetoothDevice device, int left, int right) {
        throw new RuntimeException("stub");
    }

    public OplusBluetoothExtendFeatureCallback() {
        throw new RuntimeException("stub");
    }
}
