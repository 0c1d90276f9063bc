/*
 * Asks for a coupon code and applies it to the cart. The button trims the code and rejects an
 * empty one locally. Otherwise a new CheckoutPresenter sends it, with this dialog as the callback.
 * While loading, the button is disabled. Success closes the dialog and hands the cart to
 * mListener. Errors are turned into text in the error view.
 */
package com.velberio.supplementler.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.velberio.supplementler.base.SupError;
import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.base.ui.BaseDialogFragment;
import com.velberio.supplementler.data.remote.model.auth.checkout.coupon.ApplyCouponModel;
import com.velberio.supplementler.databinding.CouponCodeDialogLayoutBinding;
import com.velberio.supplementler.network.coreapi.ApiShoppingCart;

/**
 * Asks for a coupon code and applies it to the cart. The updated cart goes to the listener, a
 * refusal is shown under the field.
 */
public class AddCouponCodeDialogFragment extends BaseDialogFragment implements CheckoutPresenter.ApplyCouponCodeCallBack {

    /**
     * Set only through newInstance.
     */
    AddCouponCodeListener mListener;
    private CouponCodeDialogLayoutBinding binding;

    public interface AddCouponCodeListener {
        void onAddedCouponCode(ApiShoppingCart cart);
    }

    public static AddCouponCodeDialogFragment newInstance(AddCouponCodeListener listener) {
        AddCouponCodeDialogFragment dialog = new AddCouponCodeDialogFragment();
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CouponCodeDialogLayoutBinding.inflate(inflater, container, false);
        // Stays hidden until the first refusal.
        binding.edtError.setVisibility(View.GONE);
        binding.btnAddCouponCode.setOnClickListener(v -> {
            // Trimming makes "  ABC " send "ABC" and makes a code of only spaces count as empty.
            String code = binding.edtCouponCode.getText().toString().trim();
            if (code.isEmpty()) {
                showError("Lütfen kupon kodunuzu giriniz.");
                return;
            }
            new CheckoutPresenter(this).applyCouponCode(new ApplyCouponModel(code));
        });
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before any content is set, which is why it is done here and not in
        // onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onApplyCouponCode(ApiShoppingCart cart) {
        // The dialog closes before the listener gets the cart.
        dismiss();
        mListener.onAddedCouponCode(cart);
    }

    @Override
    public void onShowLoading() {
        // Disabling the button stops a second request while one is pending.
        binding.btnAddCouponCode.setEnabled(false);
    }

    @Override
    public void onHideLoading() {
        binding.btnAddCouponCode.setEnabled(true);
    }

    @Override
    public void onError(SupError error) {
        // A reply can arrive after the dialog has closed; then nothing is shown.
        if (isAdded()) showError(BaseActivity.createErrorMessage(getActivity(), error));
    }

    private void showError(String message) {
        binding.edtError.setText(message);
        binding.edtError.setVisibility(View.VISIBLE);
    }
}
