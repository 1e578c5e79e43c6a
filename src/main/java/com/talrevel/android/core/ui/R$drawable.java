/*
 * Holds integer resource ids for the arrow drawables. The fields are static but not final, so they
 * can be reassigned.
 */
package com.talrevel.android.core.ui;

public final class R$drawable {
  public static int ic_arrow_back = 2131230939;
  
  public static int ic_arrow_down_circle = 2131230942;
  
  public static int ic_arrow_flow_circle = 2131230943;
  
  public static int ic_arrow_up_circle = 2131230944;
  
  public static int ic_arrow_use_circle = 2131230945;
  
  private R$drawable() {}
}
