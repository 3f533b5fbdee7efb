/*
 * Stores the channels in PlayerManager before the session check, so the list is kept even when
 * playback is not started.
 */
package com.jalneno.app

import com.jalneno.app.model.LiveChannel
import com.jalneno.app.util.AuthManager
import com.jalneno.app.util.PlayerManager

fun PlayerActivity.autoPlayChannels(channels: List<LiveChannel>) {
    PlayerManager.channelList = channels
    if (AuthManager.isLocalSessionValid(this)) {
        startPlayingChannels(channels)
    }
}
