/*
 * Inflates xpopup_picedit_filter without attaching, adds it to the parent itself when asked, then
 * binds seven required child views by id. bind checks each id in turn inside a labelled block; the
 * first lookup that returns null breaks out, and the resource name of that id goes into a
 * NullPointerException, so a layout missing any view fails at bind time rather than later. Some
 * field names differ from their ids: seekbar is progress_seek_bar, value is progress_text and
 * nextStep is next_step. The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.picedit.R;

/**
 * Binding for xpopup_picedit_filter: brightness, contrast and exposure tabs over one slider.
 */
public final class XpopupPiceditFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contrast;

  @NonNull
  public final TextView exposure;

  @NonNull
  public final ImageView nextStep;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView value;

  private XpopupPiceditFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brightness, @NonNull ImageView close, @NonNull TextView contrast, @NonNull TextView exposure, @NonNull ImageView nextStep, @NonNull SeekBar seekbar, @NonNull TextView value) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.close = close;
    this.contrast = contrast;
    this.exposure = exposure;
    this.nextStep = nextStep;
    this.seekbar = seekbar;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPiceditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPiceditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; adding it
    // to the parent afterwards keeps that.
    View root = inflater.inflate(R.layout.xpopup_picedit_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPiceditFilterBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrast;
      TextView contrast = ViewBindings.findChildViewById(rootView, id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.exposure;
      TextView exposure = ViewBindings.findChildViewById(rootView, id);
      if (exposure == null) {
        break missingId;
      }

      id = R.id.next_step;
      ImageView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new XpopupPiceditFilterBinding((ConstraintLayout) rootView, brightness, close, contrast, exposure, nextStep, seekbar, value);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
