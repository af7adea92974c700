/*
 * Inflates or wraps the language-picker layout and exposes its back row, six language radio
 * buttons and confirm button as typed fields on a LinearLayout root. Both inflate overloads end in
 * bind, which requires ten views, including the radio group and the title, in a fixed order and
 * throws on the first one missing. Fields follow the ids rb_ar to rb_ru, while the constructor
 * parameters carry longer language names.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBackLan;

  @NonNull
  public final RadioButton rbAr;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbEs;

  @NonNull
  public final RadioButton rbHi;

  @NonNull
  public final RadioButton rbPt;

  @NonNull
  public final RadioButton rbRu;

  @NonNull
  public final Button sureLan;

  /**
   * Receives ten views besides the root; the radio group and title are among them, yet only the
   * back row, the six buttons and sureLan are kept in fields.
   */
  private LanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBackLan,
      @NonNull RadioButton rbArabic, @NonNull RadioButton rbEnglish, @NonNull RadioButton rbSpanish,
      @NonNull RadioButton rbHindi, @NonNull RadioButton rbPortuguese, @NonNull RadioButton rbRussian,
      @NonNull RadioGroup rgLan, @NonNull Button sureLan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackLan = ivBackLan;
    // Each long parameter name maps to the short field named after its id, for example rbArabic to
    // rbAr for rb_ar.
    this.rbAr = rbArabic;
    this.rbEn = rbEnglish;
    this.rbEs = rbSpanish;
    this.rbHi = rbHindi;
    this.rbPt = rbPortuguese;
    this.rbRu = rbRussian;
    this.sureLan = sureLan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run from iv_back_lan through tv_title in the order written, and the first null
      // result decides which id the error names.
      id = R.id.iv_back_lan;
      LinearLayout ivBackLan = rootView.findViewById(id);
      if (ivBackLan == null) {
        break missingId;
      }

      id = R.id.rb_ar;
      RadioButton rbArabic = rootView.findViewById(id);
      if (rbArabic == null) {
        break missingId;
      }

      id = R.id.rb_en;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_es;
      RadioButton rbSpanish = rootView.findViewById(id);
      if (rbSpanish == null) {
        break missingId;
      }

      id = R.id.rb_hi;
      RadioButton rbHindi = rootView.findViewById(id);
      if (rbHindi == null) {
        break missingId;
      }

      id = R.id.rb_pt;
      RadioButton rbPortuguese = rootView.findViewById(id);
      if (rbPortuguese == null) {
        break missingId;
      }

      id = R.id.rb_ru;
      RadioButton rbRussian = rootView.findViewById(id);
      if (rbRussian == null) {
        break missingId;
      }

      // The radio group is looked up after all six buttons, so a layout missing both a button and
      // the group reports the button.
      id = R.id.rg_lan;
      RadioGroup rgLan = rootView.findViewById(id);
      if (rgLan == null) {
        break missingId;
      }

      id = R.id.sure_lan;
      Button sureLan = rootView.findViewById(id);
      if (sureLan == null) {
        break missingId;
      }

      // The title must exist for bind to succeed even though no field exposes it.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every lookup passed, so a wrong root type
      // throws ClassCastException rather than the missing-view error.
      return new LanguageBinding((LinearLayout) rootView, ivBackLan, rbArabic, rbEnglish, rbSpanish,
          rbHindi, rbPortuguese, rbRussian, rgLan, sureLan, tvTitle);
    }
    // id still holds the id whose lookup returned null, since the break skipped every later
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
