// Stands in for the Kotlin text helpers the code calls under these names (substringAfter, take).
package textutil

object StringUtils {
    fun extractKey(text: String, prefix: String): String = text.substringAfter(prefix)

    fun takeFirst(count: Int, text: String): String = text.take(count)
}
