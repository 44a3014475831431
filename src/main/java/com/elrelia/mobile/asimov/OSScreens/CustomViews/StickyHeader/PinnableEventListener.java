/*
 * Callback contract reporting when a sticky header part becomes pinned or unpinned.
 */
package com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader;

public interface PinnableEventListener {
  public static enum Status {
    Pinned,
    Unpinned,
  }

  void onStatusChanged(Status status);
}
