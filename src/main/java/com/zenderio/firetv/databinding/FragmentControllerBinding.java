/*
 * Binds the fragment_controller layout: a RelativeLayout root and twenty-three required children,
 * among them an AdView, an EditText, ten CardViews, four TextViews, two ImageViews, a nested
 * RelativeLayout and four RepeatingImageButton instances. Either inflate overload creates the tree
 * and passes its root to bind, which resolves every child by id in a fixed order. bind returns
 * only when all twenty-three lookups succeed and the root is a RelativeLayout; the first absent id
 * ends the search and is reported in a NullPointerException. The resulting object just holds
 * references into that one view tree and adds no behavior.
 */
package com.zenderio.firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.zenderio.firetv.R;
import com.zenderio.firetv.remote.view.RepeatingImageButton;

public final class FragmentControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AdView from the Google Mobile Ads library; bind only requires that it exists and does not
   * configure or load it.
   */
  @NonNull
  public final AdView adView;

  /**
   * edtSearch is the only EditText in the binding; bind checks only that the view exists and
   * leaves its text and listeners untouched.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgConnected;

  @NonNull
  public final ImageView imgNotConnected;

  @NonNull
  public final TextView keyboardChip;

  /**
   * keyboardLayout and trackpadLayout are CardView references, while touchpadLayout is a
   * RelativeLayout, so code treating the three alike must account for the differing types.
   */
  @NonNull
  public final CardView keyboardLayout;

  @NonNull
  public final CardView rBtnBack;

  @NonNull
  public final CardView rBtnCast;

  /**
   * rBtnDown, rBtnLeft, rBtnRight and rBtnUp are typed as RepeatingImageButton, while the other
   * r_btn_ ids bind to CardView.
   */
  @NonNull
  public final RepeatingImageButton rBtnDown;

  @NonNull
  public final CardView rBtnForward;

  @NonNull
  public final CardView rBtnHome;

  @NonNull
  public final RepeatingImageButton rBtnLeft;

  @NonNull
  public final CardView rBtnMenu;

  @NonNull
  public final CardView rBtnOk;

  @NonNull
  public final CardView rBtnPlay;

  @NonNull
  public final CardView rBtnRewind;

  @NonNull
  public final RepeatingImageButton rBtnRight;

  @NonNull
  public final RepeatingImageButton rBtnUp;

  @NonNull
  public final TextView touchpadChip;

  /**
   * A nested RelativeLayout, distinct from the private root of the same class.
   */
  @NonNull
  public final RelativeLayout touchpadLayout;

  @NonNull
  public final TextView trackpadChip;

  @NonNull
  public final CardView trackpadLayout;

  /**
   * txtStatus is the last field and also the last id bind looks up, so it is reported only when
   * every other child is present.
   */
  @NonNull
  public final TextView txtStatus;

  private FragmentControllerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull EditText edtSearch, @NonNull ImageView imgConnected,
      @NonNull ImageView imgNotConnected, @NonNull TextView keyboardChip,
      @NonNull CardView keyboardLayout, @NonNull CardView rBtnBack, @NonNull CardView rBtnCast,
      @NonNull RepeatingImageButton rBtnDown, @NonNull CardView rBtnForward,
      @NonNull CardView rBtnHome, @NonNull RepeatingImageButton rBtnLeft,
      @NonNull CardView rBtnMenu, @NonNull CardView rBtnOk, @NonNull CardView rBtnPlay,
      @NonNull CardView rBtnRewind, @NonNull RepeatingImageButton rBtnRight,
      @NonNull RepeatingImageButton rBtnUp, @NonNull TextView touchpadChip,
      @NonNull RelativeLayout touchpadLayout, @NonNull TextView trackpadChip,
      @NonNull CardView trackpadLayout, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.adView = adView;
    this.edtSearch = edtSearch;
    this.imgConnected = imgConnected;
    this.imgNotConnected = imgNotConnected;
    this.keyboardChip = keyboardChip;
    this.keyboardLayout = keyboardLayout;
    this.rBtnBack = rBtnBack;
    this.rBtnCast = rBtnCast;
    this.rBtnDown = rBtnDown;
    this.rBtnForward = rBtnForward;
    this.rBtnHome = rBtnHome;
    this.rBtnLeft = rBtnLeft;
    this.rBtnMenu = rBtnMenu;
    this.rBtnOk = rBtnOk;
    this.rBtnPlay = rBtnPlay;
    this.rBtnRewind = rBtnRewind;
    this.rBtnRight = rBtnRight;
    this.rBtnUp = rBtnUp;
    this.touchpadChip = touchpadChip;
    this.touchpadLayout = touchpadLayout;
    this.trackpadChip = trackpadChip;
    this.trackpadLayout = trackpadLayout;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; layout params from the root's own attributes are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is left to
    // addView below so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The first lookup. Each id is set before its search, so id names the view being looked for
      // whenever the block is exited.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgConnected;
      ImageView imgConnected = ViewBindings.findChildViewById(rootView, id);
      if (imgConnected == null) {
        break missingId;
      }

      id = R.id.imgNotConnected;
      ImageView imgNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (imgNotConnected == null) {
        break missingId;
      }

      id = R.id.keyboardChip;
      TextView keyboardChip = ViewBindings.findChildViewById(rootView, id);
      if (keyboardChip == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      CardView keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // Layout ids use the r_btn_ form while fields use rBtn. A message ending in id/r_btn_back
      // therefore refers to the rBtnBack field.
      id = R.id.r_btn_back;
      CardView rBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (rBtnBack == null) {
        break missingId;
      }

      id = R.id.r_btn_cast;
      CardView rBtnCast = ViewBindings.findChildViewById(rootView, id);
      if (rBtnCast == null) {
        break missingId;
      }

      id = R.id.r_btn_down;
      // Assignment to RepeatingImageButton casts the found view. If the r_btn_down id sits on a
      // different view class, this throws ClassCastException rather than reaching the missing-id
      // path.
      RepeatingImageButton rBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (rBtnDown == null) {
        break missingId;
      }

      id = R.id.r_btn_forward;
      CardView rBtnForward = ViewBindings.findChildViewById(rootView, id);
      if (rBtnForward == null) {
        break missingId;
      }

      id = R.id.r_btn_home;
      CardView rBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (rBtnHome == null) {
        break missingId;
      }

      id = R.id.r_btn_left;
      RepeatingImageButton rBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (rBtnLeft == null) {
        break missingId;
      }

      id = R.id.r_btn_menu;
      CardView rBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (rBtnMenu == null) {
        break missingId;
      }

      id = R.id.r_btn_ok;
      CardView rBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rBtnOk == null) {
        break missingId;
      }

      id = R.id.r_btn_play;
      CardView rBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (rBtnPlay == null) {
        break missingId;
      }

      id = R.id.r_btn_rewind;
      CardView rBtnRewind = ViewBindings.findChildViewById(rootView, id);
      if (rBtnRewind == null) {
        break missingId;
      }

      id = R.id.r_btn_right;
      RepeatingImageButton rBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (rBtnRight == null) {
        break missingId;
      }

      id = R.id.r_btn_up;
      RepeatingImageButton rBtnUp = ViewBindings.findChildViewById(rootView, id);
      if (rBtnUp == null) {
        break missingId;
      }

      id = R.id.touchpadChip;
      TextView touchpadChip = ViewBindings.findChildViewById(rootView, id);
      if (touchpadChip == null) {
        break missingId;
      }

      id = R.id.touchpadLayout;
      // The view found for this id must be a RelativeLayout for the assignment to succeed.
      RelativeLayout touchpadLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchpadLayout == null) {
        break missingId;
      }

      id = R.id.trackpadChip;
      TextView trackpadChip = ViewBindings.findChildViewById(rootView, id);
      if (trackpadChip == null) {
        break missingId;
      }

      id = R.id.trackpadLayout;
      CardView trackpadLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackpadLayout == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups. The root cast to RelativeLayout comes last,
      // so a root of the wrong class is detected only once every child is found.
      return new FragmentControllerBinding((RelativeLayout) rootView, adView, edtSearch,
          imgConnected, imgNotConnected, keyboardChip, keyboardLayout, rBtnBack, rBtnCast, rBtnDown,
          rBtnForward, rBtnHome, rBtnLeft, rBtnMenu, rBtnOk, rBtnPlay, rBtnRewind, rBtnRight,
          rBtnUp, touchpadChip, touchpadLayout, trackpadChip, trackpadLayout, txtStatus);
    }
    // For example, with both txtStatus and adView missing, only adView's name is reported, since
    // adView is checked first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
