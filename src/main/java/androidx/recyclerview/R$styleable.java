/*
 * Abstract holder of the twelve-entry RecyclerView int array and one named index constant for each
 * of its positions, read only statically.
 */
package androidx.recyclerview;

public abstract class R$styleable {
  /**
   * The index constants below cover positions 0 to 11 exactly once. For example,
   * RecyclerView_spanCount = 10 selects RecyclerView[10], the eleventh entry, so reordering this
   * array means renumbering those constants.
   */
  public static final int[] RecyclerView = new int[] { 
      16842948, 16842987, 16842993, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969358, 2130969738, 
      2130969856, 2130969890 };
  
  public static final int RecyclerView_android_clipToPadding = 1;
  
  public static final int RecyclerView_android_descendantFocusability = 2;
  
  public static final int RecyclerView_android_orientation = 0;
  
  public static final int RecyclerView_fastScrollEnabled = 3;
  
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  
  public static final int RecyclerView_layoutManager = 8;
  
  public static final int RecyclerView_reverseLayout = 9;
  
  public static final int RecyclerView_spanCount = 10;
  
  public static final int RecyclerView_stackFromEnd = 11;
}
