/*
 * Replaces the shared channel list, but starts playback only when no list was loaded before.
 */
package com.jalneno.app

import com.jalneno.app.model.LiveChannel
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.PlayerManager

fun PlayerActivity.autoPlayIfEmpty(channels: List<LiveChannel>) {
    // This must be read before the list is replaced on the next line, or it would test the new
    // channels.
    val isMasterEmpty = PlayerManager.channelList.isEmpty()
    PlayerManager.channelList = channels
    if (isMasterEmpty && AuthManager.isLocalSessionValid(this)) {
        startPlayingChannels(channels)
    }
}
