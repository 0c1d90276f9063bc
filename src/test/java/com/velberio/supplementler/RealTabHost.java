package com.velberio.supplementler;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list of its own and never puts their
 * indicators in the TabWidget, so the main screen's bottom bar would be empty; these shadows,
 * with no method of their own, let the framework's real TabHost run as on a phone.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpec {
  }
}
