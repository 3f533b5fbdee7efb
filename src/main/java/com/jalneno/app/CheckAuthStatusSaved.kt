/*
 * Runs the access check with the user id that AuthManager has saved.
 */
package com.jalneno.app

import com.jalneno.app.util.AuthManager

suspend fun PlayerActivity.verifySavedAccess(): AuthManager.AuthStatus {
    val savedId = AuthManager.getSavedUserId(this)
    return AuthManager.verifyAccess(this, savedId)
}
