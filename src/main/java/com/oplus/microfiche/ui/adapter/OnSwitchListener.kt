/*
 * Declares an on/off contract that TakePictureSwitch forwards and TakePictureAdapter implements.
 */
package com.oplus.microfiche.ui.adapter

interface OnSwitchListener {
    fun turnOff()
    fun turnOn()
}
