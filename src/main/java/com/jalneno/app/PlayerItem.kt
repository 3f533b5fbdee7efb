package com.jalneno.app

/**
 * The payload TaggedCallback hands back to PlayerActivity.onRemoteConfigFetched with a finished task.
 */
class PlayerItem
