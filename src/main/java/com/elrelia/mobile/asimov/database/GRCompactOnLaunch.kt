/*
 * A Realm compact-on-launch policy with equality tied to a constant field, so any two instances
 * are equal and share a hash code.
 */
package com.elrelia.mobile.asimov.database

import io.realm.CompactOnLaunchCallback

class GRCompactOnLaunch: CompactOnLaunchCallback {
    private val initialVersion = 1337

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (GRCompactOnLaunch::class.java != other?.javaClass) return false
        other as GRCompactOnLaunch
        return initialVersion == other.initialVersion
    }

    override fun hashCode(): Int {
        return initialVersion
    }

    override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
        // Compacts only above 52,428,800 bytes. For example, 60 MB total with 20 MB used gives
        // 0.33, which is below 0.5, so it compacts. A 40 MB file never compacts.
        return totalBytes > 50 * 1024 * 1024 && (usedBytes.toDouble() / totalBytes) < 0.5
    }
}
