// Stand-in for SimpleText 2.x (com.jaychang.st, not served; the committed RoundedBackgroundSpan
// stays as it is): a span of text, from inclusive to exclusive.
package com.jaychang.st;

public class Range {
    public final int from;
    public final int to;

    private Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public static Range create(int from, int to) {
        return new Range(from, to);
    }
}
