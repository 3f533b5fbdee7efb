/*
 * Gives every item half the spacing on each side, so neighbours sit one full spacing apart.
 * Integer division makes 7 give 3 per side.
 */
package com.jalneno.app

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarouselSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing / 2
        outRect.right = spacing / 2
    }
}
