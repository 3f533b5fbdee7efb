package com.jalneno.app.util

/**
 * A Runnable picked by index. Index 1 is the callback of a surface sync group, which has nothing
 * to do once the group completes.
 */
class IndexedTask(val index: Int) : Runnable {
    override fun run() {}
}
