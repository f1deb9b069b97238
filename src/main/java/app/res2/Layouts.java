package app.res2;

import app.res.R;

/**
 * The layouts that showf_the_rootActivity looks up, under the ids aapt gives them in app.res.R.
 */
public final class Layouts {
  public static final int shoof_bootom_dialog = R.layout.shoof_bootom_dialog;

  public static final int shoof_menunavigation9_layout = R.layout.shoof_menunavigation9_layout;
}
