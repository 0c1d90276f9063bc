/*
 * Binds the bank_list_item layout, whose root LinearLayout also serves as layoutBankItem, plus one
 * text view for the bank name. inflate builds the view tree and passes it to bind, which looks up
 * the text view and throws, naming its ID, if it is absent.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class BankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBankItem;

  @NonNull
  public final TextView txtBankName;

  private BankListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBankItem,
      @NonNull TextView txtBankName) {
    this.rootView = rootView;
    this.layoutBankItem = layoutBankItem;
    this.txtBankName = txtBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually means bind always receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutBankItem is the root itself, so it is taken by cast rather than looked up, and
      // getRoot and layoutBankItem return the same object.
      LinearLayout layoutBankItem = (LinearLayout) rootView;

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      return new BankListItemBinding((LinearLayout) rootView, layoutBankItem, txtBankName);
    }
    // Only the text view lookup can fail, so this message can only name txt_bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
