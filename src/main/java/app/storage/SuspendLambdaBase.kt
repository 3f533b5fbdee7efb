/*
 * Abstract base that joins a zero-arity function reference with FunctionHandle, and ARITY records
 * that zero.
 */
package app.storage

import functions.FunctionHandle
import kotlin.jvm.internal.FunctionReferenceImpl

abstract class SuspendLambdaBase protected constructor() :
    FunctionReferenceImpl(0, null, null, null, 0), FunctionHandle {
    companion object {
        const val ARITY: Int = 0
    }
}
