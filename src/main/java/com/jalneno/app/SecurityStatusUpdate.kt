/*
 * Passes an AuthManager status straight to the activity's handleSecurityStatus.
 */
package com.jalneno.app

import com.jalneno.app.util.AuthManager

internal fun PlayerActivity.runSecurityStatusUpdate(status: AuthManager.AuthStatus) {
    handleSecurityStatus(status)
}
