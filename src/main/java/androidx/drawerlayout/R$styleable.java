/*
 * Abstract holder of static int arrays plus one index constant, read only through its static
 * fields. DrawerLayout_elevation is an index into the DrawerLayout array.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
  public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968632, 2130969343 };
  
  public static final int[] DrawerLayout = new int[] { 2130969076 };
  
  /**
   * The DrawerLayout array holds one entry, so 0 is its only valid index.
   */
  public static final int DrawerLayout_elevation = 0;
  
  public static final int[] FontFamily = new int[] { 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188 };
  
  public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969179, 2130969189, 2130969190, 2130969191, 2130970148 };
  
  public static final int[] GradientColor = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
      16844050, 16844051 };
  
  public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };
}
