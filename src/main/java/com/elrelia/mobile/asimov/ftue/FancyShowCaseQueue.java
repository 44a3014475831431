package com.elrelia.mobile.asimov.ftue;

import com.elrelia.mobile.asimov.ftue.listener.DismissListener;
import com.elrelia.mobile.asimov.ftue.listener.OnCompleteListener;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Shows its showcases one after another: the next one when the current one is dismissed, and
 * tells the complete listener when the last is gone.
 */
public class FancyShowCaseQueue {
    private final Deque<FancyShowCaseView> queue = new ArrayDeque<>();
    private FancyShowCaseView current;
    private OnCompleteListener completeListener;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public FancyShowCaseView getCurrent() {
        return current;
    }

    /** The showcases not yet shown, the current one included. */
    public int getRemainingShowCasesAmount() {
        return queue.size() + (current != null ? 1 : 0);
    }

    public void show() {
        current = queue.poll();
        if (current == null) {
            if (completeListener != null) completeListener.onComplete();
            return;
        }
        FancyShowCaseView showing = current;
        showing.setDismissListener(new DismissListener() {
            @Override
            public void onDismiss(String id) {
                if (current == showing) show();
            }

            @Override
            public void onSkipped(String id) {
                onDismiss(id);
            }
        });
        showing.show();
    }

    /**
     * Drops the showcases still waiting; hideCurrent also takes away the one on screen.
     */
    public void cancel(boolean hideCurrent) {
        queue.clear();
        FancyShowCaseView showing = current;
        current = null;
        if (hideCurrent && showing != null) {
            showing.hide();
        }
    }
}
