/*
 * Abstract holder of three consecutive static int constants for fast-scroll dimension lookups.
 */
package androidx.recyclerview;

public abstract class R$dimen {
  public static final int fastscroll_default_thickness = 2131165707;
  
  public static final int fastscroll_margin = 2131165708;
  
  public static final int fastscroll_minimum_range = 2131165709;
}
