package app.res2;

import app.res.R;

/**
 * The view ids that showf_the_rootActivity looks up, under the ids aapt gives them in app.res.R.
 */
public final class Ids {
  public static final int SlidingPanel = R.id.SlidingPanel;

  public static final int btn_set_all = R.id.btn_set_all;

  public static final int btn_set_call = R.id.btn_set_call;

  public static final int btn_set_clock = R.id.btn_set_clock;

  public static final int btn_set_notify = R.id.btn_set_notify;

  public static final int content_rible_main = R.id.content_rible_main;

  public static final int duration = R.id.duration;

  public static final int fab_share = R.id.fab_share;

  public static final int forward_main = R.id.forward_main;

  public static final int fun_linerprogresstimemain = R.id.fun_linerprogresstimemain;

  public static final int funpane_anchor = R.id.funpane_anchor;

  public static final int hicvp = R.id.hicvp;

  public static final int next_main = R.id.next_main;

  public static final int on_top_firest = R.id.on_top_firest;

  public static final int previous_main = R.id.previous_main;

  public static final int progress = R.id.progress;

  public static final int recycl_ceatgoriz = R.id.recycl_ceatgoriz;

  public static final int recycl_horizontal = R.id.recycl_horizontal;

  public static final int recycle_more_app_nav = R.id.recycle_more_app_nav;

  public static final int rewind_main = R.id.rewind_main;

  public static final int stop_all = R.id.stop_all;

  public static final int text_police = R.id.text_police;

  public static final int time = R.id.time;

  public static final int toolbar = R.id.toolbar;

  public static final int tracks = R.id.tracks;

  public static final int txtMore_centers = R.id.txtMore_centers;

  public static final int txt_arstist_name = R.id.txt_arstist_name;

  public static final int txt_track_name = R.id.txt_track_name;
}
