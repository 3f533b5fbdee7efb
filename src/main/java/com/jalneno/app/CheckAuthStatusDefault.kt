/*
 * Runs the access check with a null user id and suspends until it returns.
 */
package com.jalneno.app

import com.jalneno.app.util.AuthManager

suspend fun PlayerActivity.verifyDefaultAccess(): AuthManager.AuthStatus {
    return AuthManager.verifyAccess(this, null)
}
