package com.elrelia.mobile.asimov.OSScreens.CustomViews.StickyHeader;

/**
 * Overlay state passed to StickyHeaderView.onStatusChanged on each change between pinned and
 * unpinned.
 */
public enum PinnableEventListener$Status {

    Pinned,
    Unpinned
}
