/*
 * Binds the connect-device layout, rooted at a CoordinatorLayout that holds a close icon, a
 * RecyclerView, a progress layout and two LinearLayouts named top and bottom. inflate builds the
 * tree, and bind resolves five children by id. bottomSheetLayout is not looked up; it is the root
 * itself, so it and getRoot return the same object. Any absent child stops bind with an exception
 * naming it.
 */
package com.zenderio.firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderio.firetv.R;

public final class LayoutConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * This field holds the same CoordinatorLayout as rootView, set from the root cast in bind rather
   * than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout top;

  private LayoutConnectDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottom, @NonNull CoordinatorLayout bottomSheetLayout,
      @NonNull ImageView btnClose, @NonNull RecyclerView devicesRecycler,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnClose = btnClose;
    this.devicesRecycler = devicesRecycler;
    this.progressLayout = progressLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The root is attached by the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_connect_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // This cast runs after the bottom lookup but before the others. A root of another type
      // therefore throws ClassCastException even when btnClose or a later view is also missing.
      CoordinatorLayout bottomSheetLayout = (CoordinatorLayout) rootView;

      // From here on, a break leaves id at the failed view. For example, a missing devicesRecycler
      // stops bind with R.id.devicesRecycler, and progressLayout and top are never searched.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.devicesRecycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new LayoutConnectDeviceBinding((CoordinatorLayout) rootView, bottom, bottomSheetLayout,
          btnClose, devicesRecycler, progressLayout, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
