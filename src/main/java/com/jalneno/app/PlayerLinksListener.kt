/*
 * On every links update, refreshes the backup stream UI on the main thread. The new links are not
 * read, and link errors are ignored.
 */
package com.jalneno.app

import com.jalneno.app.model.StreamLink
import com.jalneno.app.util.PlayerManager

class PlayerLinksListener(private val activity: PlayerActivity) : PlayerManager.OnLinksListener {
    override fun onLinksUpdated(links: List<StreamLink>) {
        activity.runOnUiThread(Runnable(activity::updateBackupStreamUI))
    }
    override fun onLinksError(error: String) {}
}
