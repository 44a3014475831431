/*
 * Abstract holder of one static int constant, recyclerViewStyle, read statically.
 */
package androidx.recyclerview;

public abstract class R$attr {
  public static final int recyclerViewStyle = 2130969725;
}
