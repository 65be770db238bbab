/*
 * Relays turnOff and turnOn to whatever listener is set; with none set, the calls do nothing.
 */
package com.oplus.microfiche.ui.adapter

class TakePictureSwitch : OnSwitchListener {
    override fun turnOff() {
        onSwitchListener?.turnOff()
    }

    override fun turnOn() {
        onSwitchListener?.turnOn()
    }

    var onSwitchListener: OnSwitchListener? = null
}
