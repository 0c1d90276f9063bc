/*
 * Binds Order items to order-list rows and passes row taps back to an OrderItemCallback. As a
 * ListAdapter it diffs each submitted list on a background thread, matching rows by order code and
 * comparing their contents with equals. Each view holder attaches its click listeners once, when
 * it is created, and they read the order stored by the latest bind, so a recycled row reports the
 * order it currently shows. bind sets every conditional view property in both branches because
 * holders are reused for different orders. copiedOrder and mIsAOkEnabled are public state read on
 * every bind; a change to copiedOrder needs a manual refresh, because the diff does not see it.
 */
package com.velberio.supplementler.user.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velberio.supplementler.R;
import com.velberio.supplementler.databinding.ItemOrderlistBinding;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.order.Order;
import com.velberio.supplementler.network.order.SubscriptionOrderInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Rows change only through submitList; the adapter holds no list of its own.
 */
public class OrderListAdapter extends ListAdapter<Order, OrderListAdapter.OrderItemViewHolder> {

    /**
     * Read when a holder is created, to decide whether the subscription button gets a listener,
     * and on every bind, to decide whether the button is shown.
     */
    public boolean mIsAOkEnabled;
    private final OrderItemCallback orderItemCallback;

    /**
     * Order code, as text, of the row whose number was copied last; null means no row is marked.
     */
    public String copiedOrder;

    public OrderListAdapter(OrderItemCallback callback, boolean IsAOkEnabled) {
        super(DIFF_CALLBACK);
        orderItemCallback = callback;
        mIsAOkEnabled = IsAOkEnabled;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         ItemOrderlistBinding binding = ItemOrderlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each holder receives the callback and the flag value that is current when the holder is
        // created.
        return new OrderItemViewHolder(binding, orderItemCallback, mIsAOkEnabled);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        // getItem reads from the list the differ last committed, which can lag behind a
        // just-submitted list until diffing finishes.
        Order order = getItem(position);
        holder.bind(order,this.copiedOrder,mIsAOkEnabled);
    }

    public interface OrderItemCallback {
        void reorder(Long orderCode);

        void goToOrderDetail(Long orderCode);

        void clickTrackingUrl(String url);

        void goToSubscriptionDetail(ArrayList<SubscriptionOrderInfo> subscriptionInfo);

        void copyOrderNumber(String orderNumber);
    }

    /**
     * Rows match when their order codes are equal, including when both are null; a matched row is
     * rebound only when equals reports a change.
     */
    public static final DiffUtil.ItemCallback<Order> DIFF_CALLBACK = new DiffUtil.ItemCallback<Order>() {
        @Override
        public boolean areItemsTheSame(Order oldItem, Order newItem) {
            return Objects.equals(oldItem.getOrderCode(), newItem.getOrderCode());
        }

        @Override
        public boolean areContentsTheSame(Order oldItem, Order newItem) {
            return oldItem.equals(newItem);
        }
    };

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemOrderlistBinding binding;
        /**
         * Set by each bind and read by the click listeners only at the moment of a tap.
         */
        private Order model;

        public OrderItemViewHolder(ItemOrderlistBinding binding, final OrderItemCallback orderItemCallback, boolean isAOkEnabled) {
            super(binding.getRoot());
            this.binding = binding;
            binding.btnGoToDetail.setOnClickListener(view -> orderItemCallback.goToOrderDetail(model.getOrderCode()));
            binding.btnReorder.setOnClickListener(view -> orderItemCallback.reorder(model.getOrderCode()));
            // The copy tap passes the order code as text, the same form bind compares against
            // copiedOrder.
            binding.lytOrderNumber.setOnClickListener(view -> orderItemCallback.copyOrderNumber(String.valueOf(model.getOrderCode())));
            binding.txtOrderStatus.setOnClickListener(view -> orderItemCallback.clickTrackingUrl(model.getTrackingUrl()));
            // The subscription button gets a listener only when the flag is on; bind hides the
            // button when the flag is off.
            if (isAOkEnabled) binding.btnSubscriptionDetail.setOnClickListener(view -> orderItemCallback.goToSubscriptionDetail(model.getSubscriptionInfo()));
        }

        public void bind(Order order, String copiedOrderNumber, boolean isAOkEnabled) {
            model = order;
            binding.txtOrderDate.setText(order.getOrderDate());
            binding.txtOrderNumber.setText(String.valueOf(order.getOrderCode()));
            // Rounds to two decimals, replaces the decimal point with a comma and pads to two
            // fraction digits. For example, 7.456 becomes 7.46 and then "7,46 TL"; 12.5 becomes
            // "12,5" and then "12,50 TL"; 12.0 gives "12,00 TL".
            String orderTotal = String.valueOf(Math.round(order.getOrderTotal()*100.0)/100.0).replace(".",",");
            if (orderTotal.split(",")[1].length() < 2) {
                orderTotal = orderTotal + "0 TL";
            } else {
                orderTotal = orderTotal + " TL";
            }
            binding.txtOrderTotal.setText(orderTotal);

            // Shown only when the flag is on and the order has at least one subscription entry;
            // the subscription button then takes the place of reorder. More than one entry gives
            // the label for several subscriptions.
            if (isAOkEnabled && order.getSubscriptionInfo() != null && !order.getSubscriptionInfo().isEmpty()) {
                binding.btnSubscriptionDetail.setVisibility(View.VISIBLE);
                binding.btnReorder.setVisibility(View.GONE);
                if (order.getSubscriptionInfo().size() > 1) {
                    binding.txtSubscriptionDetail.setText("Aboneliklerim");
                } else {
                    binding.txtSubscriptionDetail.setText("Abonelik Detay");
                }
            } else {
                binding.btnSubscriptionDetail.setVisibility(View.GONE);
                // Without subscriptions, the reorder button is hidden only when reOrderValid is
                // explicitly false; a null value counts as allowed.
                if (order.getReOrderValid() != null) {
                    if (!order.getReOrderValid()) {
                        binding.btnReorder.setVisibility(View.GONE);
                    } else {
                        binding.btnReorder.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.btnReorder.setVisibility(View.VISIBLE);
                }
            }

            // The copied row shows a tinted check icon and stops taking taps, so the same number
            // is not copied again. Every other row gets the copy icon back and becomes tappable
            // again.
            if (copiedOrderNumber != null && copiedOrderNumber.equals(String.valueOf(order.getOrderCode()))) {
                Glide.with(binding.imgOrderNumberCopy).load(R.drawable.icon_check).into(binding.imgOrderNumberCopy);
                binding.imgOrderNumberCopy.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.light_green));
                binding.lytOrderNumber.setClickable(false);
            } else {
                Glide.with(binding.imgOrderNumberCopy).load(R.drawable.icon_copy).into(binding.imgOrderNumberCopy);
                binding.imgOrderNumberCopy.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(), R.color.generic_btn_color));
                binding.lytOrderNumber.setClickable(true);
            }

            // Exactly one of the three image layouts is shown, chosen by image count. A null or
            // empty list hides all three layouts.
            binding.containerMultipleProducts.setVisibility(View.GONE);
            binding.containerDoubleProduct.setVisibility(View.GONE);
            binding.containerSingleProduct.setVisibility(View.GONE);
            // Glide loads each image into its ImageView, and a new load replaces any load still
            // pending on a recycled view.
            if (order.getOrderItemImages() != null) {
                if (order.getOrderItemImages().size() == 1) {
                    binding.containerMultipleProducts.setVisibility(View.GONE);
                    binding.containerDoubleProduct.setVisibility(View.GONE);
                    binding.containerSingleProduct.setVisibility(View.VISIBLE);
                    Glide.with(binding.imgSingleProduct).load(order.getOrderItemImages().get(0).getImageUrl()).into(binding.imgSingleProduct);
                } else if (order.getOrderItemImages().size() == 2) {
                    binding.containerMultipleProducts.setVisibility(View.GONE);
                    binding.containerDoubleProduct.setVisibility(View.VISIBLE);
                    binding.containerSingleProduct.setVisibility(View.GONE);
                    Glide.with(binding.imgFirstProductWithDoubleImage).load(order.getOrderItemImages().get(0).getImageUrl()).into(binding.imgFirstProductWithDoubleImage);
                    Glide.with(binding.imgSecondProductWithDoubleImage).load(order.getOrderItemImages().get(1).getImageUrl()).into(binding.imgSecondProductWithDoubleImage);
                } else if (order.getOrderItemImages().size() > 2) {
                    binding.containerMultipleProducts.setVisibility(View.VISIBLE);
                    binding.containerDoubleProduct.setVisibility(View.GONE);
                    binding.containerSingleProduct.setVisibility(View.GONE);
                    Glide.with(binding.imgFirstProduct).load(order.getOrderItemImages().get(0).getImageUrl()).into(binding.imgFirstProduct);
                    Glide.with(binding.imgSecondProduct).load(order.getOrderItemImages().get(1).getImageUrl()).into(binding.imgSecondProduct);
                    binding.txtPlusImageCount.setText(String.format(Locale.getDefault(),"%s%d","+",order.getOrderItemImages().size()-2));
                }
            }

            // Ids above 10 and up to 20 show preparing, 25 to 30 show shipped, and 40 shows
            // completed. Other ids show no status text or icon.
            binding.txtOrderStatus.setText("");
            // Cleared first, so a recycled row does not keep the previous order's status when the
            // id is null or matches no range.
            binding.imgOrderStatus.setImageDrawable(null);
            if (order.getShippingStatusId() != null) {
                // The flavor constants pick one of three color sets for the detail link and the
                // status; the id ranges are the same in each set.
                if ("vit".equals(SuppApplication.SUPP_FLAVOR)) {
                    binding.txtGoToDetail.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.bright_blue));
                    binding.imgGoToDetail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.bright_blue));
                    // Each set shows preparing with a cargo icon, shipped with a shipped icon and
                    // completed with a check icon, and tints the icon and the text the same color.
                    if (order.getShippingStatusId() > 10 && order.getShippingStatusId() <= 20) {
                        binding.txtOrderStatus.setText(R.string.order_preparing);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.blue_1a4b86b));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_ncargo));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.blue_1a4b86b));
                    } else if (order.getShippingStatusId() >= 25 && order.getShippingStatusId() <= 30) {
                        binding.txtOrderStatus.setText(R.string.order_shipped);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.bright_blue));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_shipped));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.bright_blue));
                    } else if (order.getShippingStatusId() == 40) {
                        binding.txtOrderStatus.setText(R.string.order_completed);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.light_green));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_check));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.light_green));
                    }
                } else if ("vit".equals(SuppApplication.VIT_FLAVOR)) {
                    binding.txtGoToDetail.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_82b104));
                    binding.imgGoToDetail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_82b104));
                    if (order.getShippingStatusId() > 10 && order.getShippingStatusId() <= 20) {
                        binding.txtOrderStatus.setText(R.string.order_preparing);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_2e5719));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_ncargo));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_2e5719));
                    } else if (order.getShippingStatusId() >= 25 && order.getShippingStatusId() <= 30) {
                        binding.txtOrderStatus.setText(R.string.order_shipped);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_41835b));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_shipped));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_41835b));
                    } else if (order.getShippingStatusId() == 40) {
                        binding.txtOrderStatus.setText(R.string.order_completed);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_7ed320));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_check));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_7ed320));
                    }
                } else {
                    binding.txtGoToDetail.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorAccent));
                    binding.imgGoToDetail.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorAccent));
                    if (order.getShippingStatusId() > 10 && order.getShippingStatusId() <= 20) {
                        binding.txtOrderStatus.setText(R.string.order_preparing);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.black));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_ncargo));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.black));
                    } else if (order.getShippingStatusId() >= 25 && order.getShippingStatusId() <= 30) {
                        binding.txtOrderStatus.setText(R.string.order_shipped);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorAccent));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_shipped));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.colorAccent));
                    } else if (order.getShippingStatusId() == 40) {
                        binding.txtOrderStatus.setText(R.string.order_completed);
                        binding.txtOrderStatus.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_7ed320));
                        binding.imgOrderStatus.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(),R.drawable.icon_check));
                        binding.imgOrderStatus.setColorFilter(ContextCompat.getColor(binding.getRoot().getContext(),R.color.green_7ed320));
                    }
                }
            }
        }

    }
}
