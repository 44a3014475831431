// Stand-in for SimpleText 2.x (com.jaychang.st, not served; the committed RoundedBackgroundSpan
// stays as it is): a spannable text that styles the ranges chosen by first/all/range with colours
// (colour resources, read through the application), underline and bold, and makes them clickable
// in a TextView, drawn in the pressed colour while touched.
package com.jaychang.st;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableStringBuilder {
    private final List<Range> ranges = new ArrayList<>();
    private int pressedTextColor;
    private boolean hasPressedTextColor;

    private SimpleText(CharSequence text) {
        super(text);
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text);
    }

    public SimpleText first(String target) {
        ranges.clear();
        int index = toString().indexOf(target);
        if (index != -1) ranges.add(Range.create(index, index + target.length()));
        return this;
    }

    public SimpleText all() {
        ranges.clear();
        ranges.add(Range.create(0, length()));
        return this;
    }

    public SimpleText range(int from, int to) {
        ranges.clear();
        ranges.add(Range.create(from, to));
        return this;
    }

    public SimpleText textColor(int colorRes) {
        int color = ContextCompat.getColor(applicationContext(), colorRes);
        for (Range range : ranges) setSpan(new ForegroundColorSpan(color), range.from, range.to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimpleText pressedTextColor(int colorRes) {
        pressedTextColor = ContextCompat.getColor(applicationContext(), colorRes);
        hasPressedTextColor = true;
        return this;
    }

    public SimpleText underline() {
        for (Range range : ranges) setSpan(new UnderlineSpan(), range.from, range.to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimpleText bold() {
        for (Range range : ranges) setSpan(new StyleSpan(Typeface.BOLD), range.from, range.to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        for (Range range : ranges) {
            setSpan(new ClickSpan(range, listener, hasPressedTextColor, pressedTextColor), range.from, range.to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(PressMovementMethod.INSTANCE);
        return this;
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to read colours from", e);
        }
    }

    /** A clickable range that keeps the text's own style, drawn in the pressed colour while touched. */
    private static final class ClickSpan extends ClickableSpan {
        private final Range range;
        private final OnTextClickListener listener;
        private final boolean hasPressedColor;
        private final int pressedColor;
        boolean pressed;

        ClickSpan(Range range, OnTextClickListener listener, boolean hasPressedColor, int pressedColor) {
            this.range = range;
            this.listener = listener;
            this.hasPressedColor = hasPressedColor;
            this.pressedColor = pressedColor;
        }

        @Override
        public void onClick(View widget) {
            CharSequence text = ((TextView) widget).getText();
            listener.onClicked(text.subSequence(range.from, range.to), range, null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (pressed && hasPressedColor) ds.setColor(pressedColor);
        }
    }

    /** Link movement that also marks the touched ClickSpan as pressed until the touch ends. */
    private static final class PressMovementMethod extends LinkMovementMethod {
        static final PressMovementMethod INSTANCE = new PressMovementMethod();
        private ClickSpan pressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                setPressed(spanAt(widget, buffer, event));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean handled = super.onTouchEvent(widget, buffer, event);
                setPressed(null);
                widget.invalidate();
                return handled;
            }
            widget.invalidate();
            return super.onTouchEvent(widget, buffer, event);
        }

        private void setPressed(ClickSpan span) {
            if (pressedSpan != null) pressedSpan.pressed = false;
            pressedSpan = span;
            if (span != null) span.pressed = true;
        }

        private static ClickSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
            if (widget.getLayout() == null) return null;
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            ClickSpan[] spans = buffer.getSpans(offset, offset, ClickSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
