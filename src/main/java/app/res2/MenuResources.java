/*
 * Holds one compile-time int constant, which callers inline when they are compiled.
 */
package app.res2;

public final class MenuResources {
  public static final int shoof_need_menu = 2131623936;
}
