/*
 * Gives typed access to the settings screen's views: one Button and eight LinearLayouts found
 * under a LinearLayout root. inflate builds the tree from the settings layout and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. Lookups run in a fixed order and
 * stop at the first absent id, so a returned binding always has all nine fields set.
 */
package com.zenderio.firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderio.firetv.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read them directly and none can be reassigned
   * after bind.
   */
  @NonNull
  public final Button btnTryPremium;

  @NonNull
  public final LinearLayout itemPrivacyPolicy;

  @NonNull
  public final LinearLayout itemRateUs;

  @NonNull
  public final LinearLayout itemRestorePurchases;

  @NonNull
  public final LinearLayout itemShareApp;

  @NonNull
  public final LinearLayout itemSupport;

  @NonNull
  public final LinearLayout itemTos;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final LinearLayout progressLayout;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnTryPremium,
      @NonNull LinearLayout itemPrivacyPolicy, @NonNull LinearLayout itemRateUs,
      @NonNull LinearLayout itemRestorePurchases, @NonNull LinearLayout itemShareApp,
      @NonNull LinearLayout itemSupport, @NonNull LinearLayout itemTos,
      @NonNull LinearLayout premiumLayout, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.btnTryPremium = btnTryPremium;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemRateUs = itemRateUs;
    this.itemRestorePurchases = itemRestorePurchases;
    this.itemShareApp = itemShareApp;
    this.itemSupport = itemSupport;
    this.itemTos = itemTos;
    this.premiumLayout = premiumLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the view itself; with a parent,
    // it only applies that parent's layout parameters. The addView call below does the attaching,
    // and passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every missing view: any break skips the constructor
    // and reaches the throw, carrying the id of the failed lookup. For example, if itemRateUs is
    // absent, the btnTryPremium and itemPrivacyPolicy lookups succeed, id is left at
    // R.id.itemRateUs, and the remaining six ids are never searched.
    missingId: {
      id = R.id.btnTryPremium;
      Button btnTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnTryPremium == null) {
        break missingId;
      }

      id = R.id.itemPrivacyPolicy;
      LinearLayout itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.itemRateUs;
      LinearLayout itemRateUs = ViewBindings.findChildViewById(rootView, id);
      if (itemRateUs == null) {
        break missingId;
      }

      id = R.id.itemRestorePurchases;
      LinearLayout itemRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (itemRestorePurchases == null) {
        break missingId;
      }

      id = R.id.itemShareApp;
      LinearLayout itemShareApp = ViewBindings.findChildViewById(rootView, id);
      if (itemShareApp == null) {
        break missingId;
      }

      id = R.id.itemSupport;
      LinearLayout itemSupport = ViewBindings.findChildViewById(rootView, id);
      if (itemSupport == null) {
        break missingId;
      }

      id = R.id.itemTos;
      LinearLayout itemTos = ViewBindings.findChildViewById(rootView, id);
      if (itemTos == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root that is not a LinearLayout
      // raises ClassCastException here instead of the missing-view error.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnTryPremium, itemPrivacyPolicy,
          itemRateUs, itemRestorePurchases, itemShareApp, itemSupport, itemTos, premiumLayout,
          progressLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
