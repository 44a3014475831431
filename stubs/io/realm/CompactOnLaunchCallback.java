/*
 * Stand-in for Realm's io.realm.CompactOnLaunchCallback (part of the plain-Java replacement of io.realm in stubs/io/realm): asked, when a Realm file is opened, whether to compact it.
 */
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
