package app.res2;

import app.res.R;

/**
 * The styles that showf_the_rootActivity looks up, under the ids aapt gives them in app.res.R.
 */
public final class Styles {
  public static final int Theme_dialog = R.style.Theme_dialog;

  public static final int pop_anim_style = R.style.pop_anim_style;
}
