package app.storage

import app.dispatch.Logger

/**
 * Log tag and file suffixes of the work database.
 */
object WorkDbPathHelper {
    /**
     * The tag is created with the shared logger prefix, so it is built once when the object is
     * loaded.
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /**
     * Suffixes of the files that accompany the database file.
     */
    @JvmField
    val SUFFIXES =
        arrayOf("-journal", "-shm", "-wal")
}
