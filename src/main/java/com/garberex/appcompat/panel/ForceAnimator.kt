/*
 * Contract for triggering animation start, end and cancel callbacks on demand.
 */
package com.garberex.appcompat.panel

interface ForceAnimator{
    fun callOnAnimationEnd()
    fun callOnAnimationStart()
    fun callOnAnimationCancel()
}
