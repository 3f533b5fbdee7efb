/*
 * Shows the buffer view only and leaves the error panel's visibility unchanged.
 */
package com.jalneno.app

import android.view.View

fun PlayerActivity.showBuffering() {
    binding.v3PlayerBuffer.visibility = View.VISIBLE
}
