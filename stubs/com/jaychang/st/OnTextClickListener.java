// Stand-in for SimpleText 2.x (com.jaychang.st, not served; the committed RoundedBackgroundSpan
// stays as it is): called with the tapped text, its range and the tag of the click.
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
