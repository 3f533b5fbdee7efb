package com.jalneno.app

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselLayoutChangeListener(
    private val rv: RecyclerView,
    private val activity: PlayerActivity,
    private val position: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so this runs once, since setPadding below triggers another layout.
        rv.removeOnLayoutChangeListener(this)
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val density = activity.resources.displayMetrics.density
        
        // Card width is 160dp; pad both sides so the selected item sits in the center.
        val padding = (rv.width / 2) - ((160 * density).toInt() / 2)
        rv.setPadding(padding, 0, padding, 0)
        
        // Jump straight to the position without smooth scrolling.
        lm.scrollToPositionWithOffset(position, 0)
        // Focus and scale once the layout has had time to settle
        rv.postDelayed({ focusAndScaleCarousel(rv, position, activity) }, 100)
    }

    companion object {
        private fun focusAndScaleCarousel(rv: RecyclerView, position: Int, activity: PlayerActivity) {
            // The view holder may still be null if the item is not laid out yet, in which case
            // focus is skipped.
            rv.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
            activity.updateCarouselScaling(rv)
        }
    }
}
