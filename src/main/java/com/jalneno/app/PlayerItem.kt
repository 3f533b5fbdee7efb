package com.jalneno.app

/**
 * The payload TaggedCallback hands back to PlayerActivity.handleItemResult with a finished task.
 */
class PlayerItem
