package app.res2;

import app.res.R;

/**
 * The strings that showf_the_rootActivity looks up, under the ids aapt gives them in app.res.R.
 */
public final class Strings {
  public static final int app_name = R.string.app_name;

  public static final int artist_name = R.string.artist_name;

  public static final int devloper_home = R.string.devloper_home;

  public static final int ful_music = R.string.ful_music;

  public static final int policy_url = R.string.policy_url;
}
