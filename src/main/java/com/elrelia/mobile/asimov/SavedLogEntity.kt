/*
 * Immutable record holding a log tag, text, level and crash-reporter flag.
 */
package com.elrelia.mobile.asimov

data class SavedLogEntity(
    val tag: String,
    val data: String,
    val logLevel: Int,
    val reportToCrashReporter: Boolean) {
}
