/*
 * Binds the activity_subscription layout, whose root is a RelativeLayout holding sixteen required
 * children: three LinearLayouts, three MaterialCardViews, eight TextViews, a Button and an
 * ImageView. inflate creates the view tree and passes it to bind. bind looks up every child by id
 * in a fixed order, stopping at the first miss and throwing a NullPointerException that names it;
 * otherwise it returns one binding whose public fields all point into that tree. The binding keeps
 * no state beyond those references, so the views stay owned by the hierarchy they came from.
 */
package com.zenderio.firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenderio.firetv.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it through getRoot, which returns the
   * same view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialCardView cdAnnual;

  @NonNull
  public final MaterialCardView cdFreeTrial;

  @NonNull
  public final MaterialCardView cdWeekly;

  /**
   * itemPrivacyPolicy, itemRestorePurchases and itemTos are plain TextView references; bind only
   * checks that they exist and attaches no behavior to them.
   */
  @NonNull
  public final TextView itemPrivacyPolicy;

  @NonNull
  public final TextView itemRestorePurchases;

  @NonNull
  public final TextView itemTos;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView txtAnnualPrice;

  @NonNull
  public final TextView txtCancelAnytime;

  @NonNull
  public final TextView txtFreeTrial;

  @NonNull
  public final TextView txtFreeTrialPrice;

  @NonNull
  public final TextView txtNoProductsFound;

  private ActivitySubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView btnClose, @NonNull Button btnNext,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialCardView cdAnnual,
      @NonNull MaterialCardView cdFreeTrial, @NonNull MaterialCardView cdWeekly,
      @NonNull TextView itemPrivacyPolicy, @NonNull TextView itemRestorePurchases,
      @NonNull TextView itemTos, @NonNull LinearLayout progressLayout,
      @NonNull TextView txtAnnualPrice, @NonNull TextView txtCancelAnytime,
      @NonNull TextView txtFreeTrial, @NonNull TextView txtFreeTrialPrice,
      @NonNull TextView txtNoProductsFound) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.buttonsLayout = buttonsLayout;
    this.cdAnnual = cdAnnual;
    this.cdFreeTrial = cdFreeTrial;
    this.cdWeekly = cdWeekly;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemRestorePurchases = itemRestorePurchases;
    this.itemTos = itemTos;
    this.progressLayout = progressLayout;
    this.txtAnnualPrice = txtAnnualPrice;
    this.txtCancelAnytime = txtCancelAnytime;
    this.txtFreeTrial = txtFreeTrial;
    this.txtFreeTrialPrice = txtFreeTrialPrice;
    this.txtNoProductsFound = txtNoProductsFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stays detached until
    // the caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind receives the layout root
    // itself rather than the parent that the inflater returns when attaching. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If both bottomLayout and txtNoProductsFound are
      // absent, id holds the bottomLayout id when the block is left, and only that name is
      // reported.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cdAnnual;
      // findChildViewById infers its return type from the assignment, so a view with this id that
      // is not a MaterialCardView fails with ClassCastException here instead of the missing-view
      // exception.
      MaterialCardView cdAnnual = ViewBindings.findChildViewById(rootView, id);
      if (cdAnnual == null) {
        break missingId;
      }

      id = R.id.cdFreeTrial;
      MaterialCardView cdFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (cdFreeTrial == null) {
        break missingId;
      }

      id = R.id.cdWeekly;
      MaterialCardView cdWeekly = ViewBindings.findChildViewById(rootView, id);
      if (cdWeekly == null) {
        break missingId;
      }

      id = R.id.itemPrivacyPolicy;
      TextView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.itemRestorePurchases;
      TextView itemRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (itemRestorePurchases == null) {
        break missingId;
      }

      id = R.id.itemTos;
      TextView itemTos = ViewBindings.findChildViewById(rootView, id);
      if (itemTos == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.txtAnnualPrice;
      TextView txtAnnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnualPrice == null) {
        break missingId;
      }

      id = R.id.txtCancelAnytime;
      TextView txtCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelAnytime == null) {
        break missingId;
      }

      id = R.id.txtFreeTrial;
      TextView txtFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeTrial == null) {
        break missingId;
      }

      id = R.id.txtFreeTrialPrice;
      TextView txtFreeTrialPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeTrialPrice == null) {
        break missingId;
      }

      id = R.id.txtNoProductsFound;
      TextView txtNoProductsFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoProductsFound == null) {
        break missingId;
      }

      // The RelativeLayout cast is done only after all sixteen lookups pass, so a root of another
      // type surfaces as ClassCastException here, never as the missing-view message.
      return new ActivitySubscriptionBinding((RelativeLayout) rootView, bottomLayout, btnClose,
          btnNext, buttonsLayout, cdAnnual, cdFreeTrial, cdWeekly, itemPrivacyPolicy,
          itemRestorePurchases, itemTos, progressLayout, txtAnnualPrice, txtCancelAnytime,
          txtFreeTrial, txtFreeTrialPrice, txtNoProductsFound);
    }
    // getResourceName yields the full name in package:type/entry form, for example one ending in
    // id/txtFreeTrialPrice when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
