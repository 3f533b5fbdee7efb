/*
 * Stores the cached channels as the shared PlayerManager list, then starts playback only when the
 * local session check passes.
 */
package com.jalneno.app

import com.jalneno.app.model.LiveChannel
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.PlayerManager

fun PlayerActivity.autoPlayCached(cached: List<LiveChannel>) {
    PlayerManager.channelList = cached
    if (AuthManager.isLocalSessionValid(this)) {
        startPlayingChannels(cached)
    }
}
