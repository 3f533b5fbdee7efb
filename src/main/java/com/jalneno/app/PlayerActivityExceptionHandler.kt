/*
 * Once added to a coroutine context, this handler receives uncaught coroutine exceptions and only
 * logs them with Log.e under the PlayerActivity tag; it does not rethrow them.
 */
package com.jalneno.app

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler for coroutines in PlayerActivity.
 */
class PlayerActivityExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("PlayerActivity", "Unhandled Coroutine Exception", exception)
    }
}
