package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

// Runs the block and completes the future with its result, cancellation or failure.
suspend fun FutureSuspendLambda(
    scope: CoroutineScope,
    completer: CallbackToFutureAdapter.Completer<Any?>,
    block: suspend CoroutineScope.() -> Any?
) {
    // Cancellation is checked first because it must end the future as cancelled rather than as a
    // failure.
    try {
        completer.set(scope.block())
    } catch (e: CancellationException) {
        completer.setCancelled()
    } catch (e: Throwable) {
        completer.setException(e)
    }
}
