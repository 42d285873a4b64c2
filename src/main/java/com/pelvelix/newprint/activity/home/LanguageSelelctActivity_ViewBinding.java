/*
 * Binds the language screen's views for a LanguageSelelctActivity through ButterKnife. The
 * constructor looks up the title text and fourteen check-mark views by id and stores them on the
 * activity. It then attaches one click listener to the back view and one to each of fourteen
 * click_view areas, each listener built with this binding and the activity. unbind nulls the
 * activity's view fields and detaches every listener, and a second call throws instead of running
 * again.
 */
package com.pelvelix.newprint.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class LanguageSelelctActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private LanguageSelelctActivity target;

  /**
   * Each of the view fields below keeps one clickable view found in the constructor, only so that
   * unbind can remove its listener later; there is one field per listener, fifteen in all.
   */
  private View view2131362754;

  private View view2131362667;

  private View view2131362742;

  private View view2131362670;

  private View view2131362697;

  private View view2131362669;

  private View view2131362699;

  private View view2131362686;

  private View view2131362694;

  private View view2131362752;

  private View view2131362698;

  private View view2131362727;

  private View view2131362718;

  private View view2131362696;

  private View view2131362355;

  /**
   * Lookups run against source; findRequiredView fails with an exception carrying the quoted
   * description when an id is missing, so a layout lacking any of these ids cannot be bound.
   */
  public LanguageSelelctActivity_ViewBinding(final LanguageSelelctActivity target, View source) {
    this.target = target;

    // view is reused for every listener target, so each found view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.textTitle = Utils.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.ivCheckZh = Utils.findRequiredView(source, R.id.iv_check_zh, "field 'ivCheckZh'");
    target.ivCheckEn = Utils.b(source, R.id.iv_check_en, "field 'ivCheckEn'", ImageView.class);
    target.ivCheckTaiguo = Utils.b(source, R.id.iv_check_taiguo, "field 'ivCheckTaiguo'", ImageView.class);
    target.ivCheckKorea = Utils.b(source, R.id.iv_check_korea, "field 'ivCheckKorea'", ImageView.class);
    target.ivCheckJapan = Utils.b(source, R.id.iv_check_japan, "field 'ivCheckJapan'", ImageView.class);
    target.ivCheckEspanol = Utils.b(source, R.id.iv_check_espanol, "field 'ivCheckEspanol'", ImageView.class);
    target.ivCheckFanti = Utils.b(source, R.id.iv_check_fanti, "field 'ivCheckFanti'", ImageView.class);
    target.ivCheckVitnan = Utils.b(source, R.id.iv_check_vitnan, "field 'ivCheckVitnan'", ImageView.class);
    target.ivCheckKHMER = Utils.b(source, R.id.iv_check_khmer, "field 'ivCheckKHMER'", ImageView.class);
    target.ivCheckRussian = Utils.b(source, R.id.iv_check_russian, "field 'ivCheckRussian'", ImageView.class);
    target.ivCheckPortuguess = Utils.b(source, R.id.iv_check_portuguess, "field 'ivCheckPortuguess'", ImageView.class);
    target.ivCheckFrance = Utils.b(source, R.id.iv_check_france, "field 'ivCheckFrance'", ImageView.class);
    target.ivCheckGerman = Utils.b(source, R.id.iv_check_german, "field 'ivCheckGerman'", ImageView.class);
    target.ivCheckItaliano = Utils.b(source, R.id.iv_check_italiano, "field 'ivCheckItaliano'", ImageView.class);
    // The back view has its own listener class, and its description names 'OnClick', while the
    // fourteen areas below all name 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'OnClick'");
    view2131362355 = view;
    view.setOnClickListener(new LanguageBackClick(this, target));
    // Each click area gets a distinct listener instance, LanguageClick1 through LanguageClick14,
    // in the order c, D, E through P. Keep a row's lookup, field and listener together when adding
    // or removing an entry, and mirror the change in unbind.
    view = Utils.findRequiredView(source, R.id.click_view_c, "method 'onViewClicked'");
    view2131362754 = view;
    view.setOnClickListener(new LanguageClick1(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_D, "method 'onViewClicked'");
    view2131362667 = view;
    view.setOnClickListener(new LanguageClick2(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_E, "method 'onViewClicked'");
    view2131362742 = view;
    view.setOnClickListener(new LanguageClick3(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_F, "method 'onViewClicked'");
    view2131362670 = view;
    view.setOnClickListener(new LanguageClick4(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_G, "method 'onViewClicked'");
    view2131362697 = view;
    view.setOnClickListener(new LanguageClick5(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_h, "method 'onViewClicked'");
    view2131362669 = view;
    view.setOnClickListener(new LanguageClick6(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_I, "method 'onViewClicked'");
    view2131362699 = view;
    view.setOnClickListener(new LanguageClick7(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_J, "method 'onViewClicked'");
    view2131362686 = view;
    view.setOnClickListener(new LanguageClick8(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_K, "method 'onViewClicked'");
    view2131362694 = view;
    view.setOnClickListener(new LanguageClick9(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_L, "method 'onViewClicked'");
    view2131362752 = view;
    view.setOnClickListener(new LanguageClick10(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_M, "method 'onViewClicked'");
    view2131362698 = view;
    view.setOnClickListener(new LanguageClick11(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_N, "method 'onViewClicked'");
    view2131362727 = view;
    view.setOnClickListener(new LanguageClick12(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_O, "method 'onViewClicked'");
    view2131362718 = view;
    view.setOnClickListener(new LanguageClick13(this, target));
    view = Utils.findRequiredView(source, R.id.click_view_P, "method 'onViewClicked'");
    view2131362696 = view;
    view.setOnClickListener(new LanguageClick14(this, target));
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before anything else, so a second call
    // sees null and throws rather than touching a released activity.
    LanguageSelelctActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after unbind; the activity must not
    // use these fields once unbind has run, because they are null from then on.
    target.textTitle = null;
    target.ivCheckZh = null;
    target.ivCheckEn = null;
    target.ivCheckTaiguo = null;
    target.ivCheckKorea = null;
    target.ivCheckJapan = null;
    target.ivCheckEspanol = null;
    target.ivCheckFanti = null;
    target.ivCheckVitnan = null;
    target.ivCheckKHMER = null;
    target.ivCheckRussian = null;
    target.ivCheckPortuguess = null;
    target.ivCheckFrance = null;
    target.ivCheckGerman = null;
    target.ivCheckItaliano = null;

    // Listeners come off before each field is cleared because every listener was built with the
    // activity; left on the views, they would keep the activity reachable through the view tree.
    view2131362355.setOnClickListener(null);
    view2131362355 = null;
    view2131362754.setOnClickListener(null);
    view2131362754 = null;
    view2131362667.setOnClickListener(null);
    view2131362667 = null;
    view2131362742.setOnClickListener(null);
    view2131362742 = null;
    view2131362670.setOnClickListener(null);
    view2131362670 = null;
    view2131362697.setOnClickListener(null);
    view2131362697 = null;
    view2131362669.setOnClickListener(null);
    view2131362669 = null;
    view2131362699.setOnClickListener(null);
    view2131362699 = null;
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362694.setOnClickListener(null);
    view2131362694 = null;
    view2131362752.setOnClickListener(null);
    view2131362752 = null;
    view2131362698.setOnClickListener(null);
    view2131362698 = null;
    view2131362727.setOnClickListener(null);
    view2131362727 = null;
    view2131362718.setOnClickListener(null);
    view2131362718 = null;
    view2131362696.setOnClickListener(null);
    view2131362696 = null;
  }
}
