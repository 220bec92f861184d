/*
 * Inflates or wraps the station card layout and exposes its two icons, two value texts and the
 * name text as fields. inflate() builds the tree detached, attaches it if asked, then hands it to
 * bind(). bind() looks up the five ids in order and builds the binding only when all of them are
 * found.
 */
package eu.sylazo.pickup_cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.sylazo.pickup_cards.R;

/**
 * Holds the views of the layout_station_card layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutStationCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bikesAvailableIcon;

  @NonNull
  public final TextView bikesAvailableValue;

  @NonNull
  public final ImageView capacityIcon;

  @NonNull
  public final TextView capacityValue;

  @NonNull
  public final TextView stationName;

  public LayoutStationCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bikesAvailableIcon, @NonNull TextView bikesAvailableValue, @NonNull ImageView capacityIcon, @NonNull TextView capacityValue, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.bikesAvailableIcon = bikesAvailableIcon;
    this.bikesAvailableValue = bikesAvailableValue;
    this.capacityIcon = capacityIcon;
    this.capacityValue = capacityValue;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // container that adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the card root; with true, LayoutInflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.layout_station_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationCardBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so a break reports exactly that view.
    int id;
    missingId: {
      id = R.id.bikesAvailableIcon;
      // findChildViewById searches the subtree of rootView; a view with this id but of another
      // class fails at the assignment's cast.
      ImageView bikesAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (bikesAvailableIcon == null) {
        break missingId;
      }

      id = R.id.bikesAvailableValue;
      TextView bikesAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (bikesAvailableValue == null) {
        break missingId;
      }

      id = R.id.capacityIcon;
      ImageView capacityIcon = ViewBindings.findChildViewById(rootView, id);
      if (capacityIcon == null) {
        break missingId;
      }

      id = R.id.capacityValue;
      TextView capacityValue = ViewBindings.findChildViewById(rootView, id);
      if (capacityValue == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new LayoutStationCardBinding((LinearLayout) rootView, bikesAvailableIcon, bikesAvailableValue, capacityIcon, capacityValue, stationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view ends in a NullPointerException, and no partly bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
