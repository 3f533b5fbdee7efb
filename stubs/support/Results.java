// Stands in for Kotlin's Result failure factory: hands on to kotlin.ResultKt.
package support;

import kotlin.ResultKt;

public final class Results {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
