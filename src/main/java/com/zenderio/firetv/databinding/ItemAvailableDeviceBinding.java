/*
 * Binds the views of one available-device list item whose root is a CardView: a text view used as
 * the connect control, a status view and a name text. inflate creates the item from its layout,
 * optionally inside a parent. bind then resolves the three children by id and fails fast with the
 * id of the first one it cannot find.
 */
package com.zenderio.firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderio.firetv.R;

public final class ItemAvailableDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnConnectDevice;

  /**
   * This field is typed as a plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View imgStatus;

  @NonNull
  public final TextView txtName;

  private ItemAvailableDeviceBinding(@NonNull CardView rootView,
      @NonNull TextView btnConnectDevice, @NonNull View imgStatus, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnConnectDevice = btnConnectDevice;
    this.imgStatus = imgStatus;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. When attachToParent is true, parent must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_available_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failed lookup, which the code after
    // the block reports.
    missingId: {
      id = R.id.btnConnectDevice;
      TextView btnConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      View imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemAvailableDeviceBinding((CardView) rootView, btnConnectDevice, imgStatus,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
