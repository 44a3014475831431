package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import java.util.Deque;

/**
 * Rewrites the navigator's back stack in place. The first element is the top (current) screen.
 */
public interface HistoryRewriter {
    void rewriteHistory(Deque<Screen> backStack);
}
