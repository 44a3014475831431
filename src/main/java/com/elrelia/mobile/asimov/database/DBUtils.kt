package com.elrelia.mobile.asimov.database

import android.content.Context
import com.elrelia.mobile.asimov.Application

/**
 * Each key is written to two files: one in filesDir and a copy in the private "expired" directory.
 */
class DBUtils {

    private val backupPath: String
        get() = "${Application.getContextFromApplicationClass().getDir("expired", Context.MODE_PRIVATE)}/MTripHistory.realm"

    private val primaryPath: String
        get() = "${Application.getContextFromApplicationClass().filesDir}/MTripHistory.realm"

    private external fun nativeG(databasePath: String): ByteArray?
    private external fun nativeO(databasePath: String): ByteArray?
    private external fun nativePK(databasePath: String, databaseKey: ByteArray)


    /** Try to read the native key from the primary path. If we got it back, then also write it to the backup path. */
    fun g(): ByteArray? {
        // Returns the key from the primary path. A failed backup copy is ignored, so a valid key
        // is still returned.
        val nativeGResult = nativeG(primaryPath)

        if (nativeGResult != null) {
            try {
                nativePK(backupPath, nativeGResult)
            } catch (e: Exception) {
                //No op.
            }
        }

        return nativeGResult
    }

    fun o() = nativeO(primaryPath)

    fun oBackup() = nativeO(backupPath)

    /** Write the key to the primary path and to the backup path. */
    fun pk(key: ByteArray) {
        // A failure writing the primary copy propagates to the caller. Only a failure writing the
        // backup copy is ignored.
        nativePK(primaryPath, key)

        try {
            nativePK(backupPath, key)
        } catch (e: Exception) {
            //No op.
        }
    }

}
