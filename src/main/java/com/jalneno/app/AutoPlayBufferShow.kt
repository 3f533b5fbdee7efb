/*
 * Switches the player to buffering by showing the buffer view and hiding the error panel.
 */
package com.jalneno.app

import android.view.View

fun PlayerActivity.showBufferHideError() {
    binding.v3PlayerBuffer.visibility = View.VISIBLE
    binding.v3PlayerError.llPlayerError.visibility = View.GONE
}
