/*
 * Hides the buffer view and shows the error panel with a fixed message asking for a source.
 */
package com.jalneno.app

import android.view.View

fun PlayerActivity.showNoPlaylist() {
    binding.v3PlayerBuffer.visibility = View.GONE
    binding.v3PlayerError.llPlayerError.visibility = View.VISIBLE
    binding.v3PlayerError.tvErrorMsg.text = "No playlist added. Please add a source."
}
