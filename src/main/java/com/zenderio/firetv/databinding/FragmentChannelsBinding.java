/*
 * Binds the fragment_channels layout, a LinearLayout root over a Button, a RecyclerView, two
 * nested LinearLayouts and two TextViews. The three-argument inflate takes an optional parent so
 * the root's layout params can be built from it. bind then resolves the six children in order,
 * returning a binding only when each is present and otherwise throwing with the resource name of
 * the first one missing.
 */
package com.zenderio.firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderio.firetv.R;

public final class FragmentChannelsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final RecyclerView channelsRecycler;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final LinearLayout noConnectionLayout;

  @NonNull
  public final TextView tvIntroSubTitle;

  @NonNull
  public final TextView txtTitle;

  private FragmentChannelsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull RecyclerView channelsRecycler, @NonNull LinearLayout loader,
      @NonNull LinearLayout noConnectionLayout, @NonNull TextView tvIntroSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.channelsRecycler = channelsRecycler;
    this.loader = loader;
    this.noConnectionLayout = noConnectionLayout;
    this.tvIntroSubTitle = tvIntroSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that attach the root themselves; the view is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater. When it is true, the root is added
    // with addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // A second failure point besides absence: the view found for this id must be a RecyclerView,
      // or the assignment throws ClassCastException.
      id = R.id.channelsRecycler;
      RecyclerView channelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecycler == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noConnectionLayout;
      LinearLayout noConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLayout == null) {
        break missingId;
      }

      id = R.id.tvIntroSubTitle;
      TextView tvIntroSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentChannelsBinding((LinearLayout) rootView, btnConnect, channelsRecycler,
          loader, noConnectionLayout, tvIntroSubTitle, txtTitle);
    }
    // Reports only the first missing id. For example, with loader and txtTitle both absent, the
    // message names loader and txtTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
