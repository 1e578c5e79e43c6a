/*
 * Holds the integer resource id for the app name string.
 */
package com.talrevel.android.data;

public final class R$string {
  public static int app_name = 2131820574;
  
  private R$string() {}
}
