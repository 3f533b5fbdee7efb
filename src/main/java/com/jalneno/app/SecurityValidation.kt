/*
 * Runs InternalSessionController validation, passing this activity as the argument.
 */
package com.jalneno.app

import com.jalneno.app.util.InternalSessionController

internal fun PlayerActivity.runSecurityValidation() {
    InternalSessionController.validate(this)
}
