package com.sendgrid.smtpapi;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class SMTPAPI {
  private JSONObject header;

  public SMTPAPI() {
    this.header = new JSONObject();
  }

  private String escapeUnicode(String input) {
    StringBuilder b = new StringBuilder();

    for (int cp : this.toCodePointArray(input)) {
      if (cp > 0xffff) {
        int highSurrogate = ((cp - 0x10000) / 0x400) + 0xD800;
        int lowSurrogate = ((cp - 0x10000) % 0x400) + 0xDC00;
        b.append(String.format("\\u%04x\\u%04x", highSurrogate, lowSurrogate));
      } else if (cp > 127) {
        b.append(String.format("\\u%04x", cp));
      } else {
        // ASCII is copied unchanged, so escapes already written by the JSON serializer are kept.
        b.append(String.format("%c", cp));
      }
    }

    return b.toString();
  }

  private int[] toCodePointArray(String input) {
    int len = input.length();
    int[] cpArray = new int[input.codePointCount(0, len)];
    int index = 0;

    // Steps by whole code points, so a surrogate pair in the input fills one array slot, matching
    // the codePointCount size.
    for (int i = 0; i < len;) {
      int cp = input.codePointAt(i);
      cpArray[index] = cp;
      i = input.offsetByCodePoints(i, 1);
      index++;
    }

    return cpArray;
  }

  /**
   * Converts header to json string
   *
   * @return String
   */
  public String jsonString() {
    String rawHeader = ((header == null) ? header.toString() : JSONObjectInstrumentation.toString(header));

    return escapeUnicode(rawHeader);
  }
}
