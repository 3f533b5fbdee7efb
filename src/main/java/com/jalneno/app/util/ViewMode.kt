/*
 * Two layouts for item lists: a grid or a list.
 */
package com.jalneno.app.util

enum class ViewMode { GRID, LIST }
