/*
 * Captures the host activity as a replacement listener while attached and clears it on detach.
 * replaceFragment chooses between the host and the inherited path according to isTablet.
 */
package com.velberio.supplementler.base.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velberio.supplementler.checkout.OnFragmentReplaceListener;

/**
 * On tablets, fragment replacement is delegated to the hosting OnFragmentReplaceListener.
 */
public class BaseTabletFragment extends BaseFragment {

  private OnFragmentReplaceListener mOnFragmentReplaceListener;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener leaves the field null. Replacements on a tablet
    // then do nothing.
    if (context instanceof OnFragmentReplaceListener) {
      mOnFragmentReplaceListener = (OnFragmentReplaceListener) context;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mOnFragmentReplaceListener = null;
  }

  /**
   * On tablets backstack is not used, and args are applied before the host receives the fragment.
   */
  @Override public void replaceFragment(Fragment fragment, @Nullable Bundle args, boolean backstack) {
    if (isTablet()) {
      if (mOnFragmentReplaceListener != null) {
        if (args != null) {
          fragment.setArguments(args);
        }
        mOnFragmentReplaceListener.fragmentReplace(fragment);
      }
    } else {
      super.replaceFragment(fragment, args, backstack);
    }
  }
}
