package util

import android.util.Log

/**
 * The SDK's one logger. Levels are the SDK's LogLevel values (300 debug, 800 info, 900 warn,
 * 1000 error, 2000 disabled); a line at 2000 or above is not written.
 */
object Logger {

    fun log(tag: String, msg: String, level: Int) {
        val priority = when {
            level >= 2000 -> return
            level >= 1000 -> Log.ERROR
            level >= 900 -> Log.WARN
            level >= 800 -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, tag, msg)
    }
}
