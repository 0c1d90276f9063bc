/*
 * Binds the checkout_address_list layout. inflate builds the view tree and passes its root to
 * bind, which looks up forty-one children by id and packs them, with the ConstraintLayout root,
 * into one holder of public final fields. Two of those ids, checkout_step_layout and toolBar, are
 * wrapped by bind in their own binding classes, so those fields are nested bindings rather than
 * views. Lookup stops at the first missing id and throws a NullPointerException naming it, so the
 * constructor only runs once every field has a non-null value. getRoot returns the top view for
 * the caller to display or attach.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class CheckoutAddressListBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, which narrows ViewBinding's View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical name order, which is also the order bind checks them. When several
   * views are absent, the error names the earliest one in this list.
   */
  @NonNull
  public final Button acceptCartAndNextButton;

  @NonNull
  public final Button addNewInvoiceAddress;

  @NonNull
  public final Button addNewShipmentAddress;

  @NonNull
  public final CheckBox addOrderNoteCheckBox;

  @NonNull
  public final LinearLayout addOrderNoteLayout;

  /**
   * The addresses, invoiceAddresses and fastShipment groups each pair a RecyclerView with a
   * NestedScrollView. This class sets no adapter, layout manager or scroll state on any of them;
   * it only holds the references.
   */
  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final NestedScrollView addressesScrollView;

  @NonNull
  public final TextView agtPrice;

  @NonNull
  public final FrameLayout backgroundLayout;

  /**
   * Holds the included layout's binding, not its root view. Its views are read through this object
   * and its top view through its getRoot.
   */
  @NonNull
  public final CheckoutStepLayoutBinding checkoutStepLayout;

  @NonNull
  public final ImageView fastShipmentLayoutExpand;

  @NonNull
  public final RecyclerView fastShipmentRecyclerView;

  @NonNull
  public final NestedScrollView fastShipmentScrollView;

  @NonNull
  public final LinearLayout fastShipmentSelectLayout;

  @NonNull
  public final TextView invoiceAddressLabel;

  @NonNull
  public final ConstraintLayout invoiceAddressLayout;

  @NonNull
  public final RecyclerView invoiceAddressesRecyclerView;

  @NonNull
  public final NestedScrollView invoiceAddressesScrollView;

  @NonNull
  public final ImageView ivAgtShipmentExpand;

  @NonNull
  public final NestedScrollView nsvShipmentContent;

  /**
   * Each typed field must match the class of the view in the layout. An element with this id that
   * is not an EditText makes bind throw ClassCastException at the assignment, not the missing-view
   * error.
   */
  @NonNull
  public final EditText orderNoteEditText;

  @NonNull
  public final TextView orderNoteLabel;

  @NonNull
  public final RecyclerView orderTotalPricesRecyclerView;

  @NonNull
  public final TextView otherAddressButton;

  @NonNull
  public final ImageView otherAddressCollapseButton;

  @NonNull
  public final TextView otherInvoiceAddressButton;

  @NonNull
  public final ImageView otherInvoiceAddressCollapseButton;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView rvShipmentSlots;

  @NonNull
  public final NestedScrollView scrollViewCheckout;

  @NonNull
  public final CheckBox sendInvoiceWithOrderCheckBox;

  @NonNull
  public final LinearLayout sendInvoiceWithOrderLayout;

  @NonNull
  public final TextView shipmentAddressLabel;

  @NonNull
  public final ConstraintLayout shipmentAddressLayout;

  @NonNull
  public final TextView shipmentSelectLabel;

  @NonNull
  public final LinearLayout shipmentSelectLayout;

  @NonNull
  public final ImageView showPriceDetailsButton;

  /**
   * Like checkoutStepLayout, this holds a nested binding built from the view found under
   * R.id.toolBar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final TextView totalText;

  /**
   * Only bind calls this. Many parameters share a type, such as a dozen TextViews, so swapping two
   * arguments in bind's call would still compile and would silently give views the wrong fields.
   * The argument order there must stay in step with this list.
   */
  private CheckoutAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptCartAndNextButton, @NonNull Button addNewInvoiceAddress,
      @NonNull Button addNewShipmentAddress, @NonNull CheckBox addOrderNoteCheckBox,
      @NonNull LinearLayout addOrderNoteLayout, @NonNull RecyclerView addressesRecyclerView,
      @NonNull NestedScrollView addressesScrollView, @NonNull TextView agtPrice,
      @NonNull FrameLayout backgroundLayout, @NonNull CheckoutStepLayoutBinding checkoutStepLayout,
      @NonNull ImageView fastShipmentLayoutExpand, @NonNull RecyclerView fastShipmentRecyclerView,
      @NonNull NestedScrollView fastShipmentScrollView,
      @NonNull LinearLayout fastShipmentSelectLayout, @NonNull TextView invoiceAddressLabel,
      @NonNull ConstraintLayout invoiceAddressLayout,
      @NonNull RecyclerView invoiceAddressesRecyclerView,
      @NonNull NestedScrollView invoiceAddressesScrollView, @NonNull ImageView ivAgtShipmentExpand,
      @NonNull NestedScrollView nsvShipmentContent, @NonNull EditText orderNoteEditText,
      @NonNull TextView orderNoteLabel, @NonNull RecyclerView orderTotalPricesRecyclerView,
      @NonNull TextView otherAddressButton, @NonNull ImageView otherAddressCollapseButton,
      @NonNull TextView otherInvoiceAddressButton,
      @NonNull ImageView otherInvoiceAddressCollapseButton, @NonNull LinearLayout priceLayout,
      @NonNull RecyclerView rvShipmentSlots, @NonNull NestedScrollView scrollViewCheckout,
      @NonNull CheckBox sendInvoiceWithOrderCheckBox,
      @NonNull LinearLayout sendInvoiceWithOrderLayout, @NonNull TextView shipmentAddressLabel,
      @NonNull ConstraintLayout shipmentAddressLayout, @NonNull TextView shipmentSelectLabel,
      @NonNull LinearLayout shipmentSelectLayout, @NonNull ImageView showPriceDetailsButton,
      @NonNull ToolbarBinding toolBar, @NonNull TextView totalPrice,
      @NonNull LinearLayout totalPriceLayout, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.acceptCartAndNextButton = acceptCartAndNextButton;
    this.addNewInvoiceAddress = addNewInvoiceAddress;
    this.addNewShipmentAddress = addNewShipmentAddress;
    this.addOrderNoteCheckBox = addOrderNoteCheckBox;
    this.addOrderNoteLayout = addOrderNoteLayout;
    this.addressesRecyclerView = addressesRecyclerView;
    this.addressesScrollView = addressesScrollView;
    this.agtPrice = agtPrice;
    this.backgroundLayout = backgroundLayout;
    this.checkoutStepLayout = checkoutStepLayout;
    this.fastShipmentLayoutExpand = fastShipmentLayoutExpand;
    this.fastShipmentRecyclerView = fastShipmentRecyclerView;
    this.fastShipmentScrollView = fastShipmentScrollView;
    this.fastShipmentSelectLayout = fastShipmentSelectLayout;
    this.invoiceAddressLabel = invoiceAddressLabel;
    this.invoiceAddressLayout = invoiceAddressLayout;
    this.invoiceAddressesRecyclerView = invoiceAddressesRecyclerView;
    this.invoiceAddressesScrollView = invoiceAddressesScrollView;
    this.ivAgtShipmentExpand = ivAgtShipmentExpand;
    this.nsvShipmentContent = nsvShipmentContent;
    this.orderNoteEditText = orderNoteEditText;
    this.orderNoteLabel = orderNoteLabel;
    this.orderTotalPricesRecyclerView = orderTotalPricesRecyclerView;
    this.otherAddressButton = otherAddressButton;
    this.otherAddressCollapseButton = otherAddressCollapseButton;
    this.otherInvoiceAddressButton = otherInvoiceAddressButton;
    this.otherInvoiceAddressCollapseButton = otherInvoiceAddressCollapseButton;
    this.priceLayout = priceLayout;
    this.rvShipmentSlots = rvShipmentSlots;
    this.scrollViewCheckout = scrollViewCheckout;
    this.sendInvoiceWithOrderCheckBox = sendInvoiceWithOrderCheckBox;
    this.sendInvoiceWithOrderLayout = sendInvoiceWithOrderLayout;
    this.shipmentAddressLabel = shipmentAddressLabel;
    this.shipmentAddressLayout = shipmentAddressLayout;
    this.shipmentSelectLabel = shipmentSelectLabel;
    this.shipmentSelectLayout = shipmentSelectLayout;
    this.showPriceDetailsButton = showPriceDetailsButton;
    this.toolBar = toolBar;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the layout's own top view, not the parent passed to inflate, even when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static CheckoutAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it, and keeps the return value the layout's own root so bind gets the right view to
    // search.
    View root = inflater.inflate(R.layout.checkout_address_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The labeled block ends at the first null. For example, if both agtPrice and totalText are
      // absent, the break at agtPrice leaves id equal to R.id.agtPrice, totalText is never looked
      // up, and the message names agtPrice.
      id = R.id.acceptCartAndNextButton;
      Button acceptCartAndNextButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptCartAndNextButton == null) {
        break missingId;
      }

      id = R.id.addNewInvoiceAddress;
      Button addNewInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.addNewShipmentAddress;
      Button addNewShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewShipmentAddress == null) {
        break missingId;
      }

      id = R.id.addOrderNoteCheckBox;
      CheckBox addOrderNoteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addOrderNoteCheckBox == null) {
        break missingId;
      }

      id = R.id.addOrderNoteLayout;
      LinearLayout addOrderNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOrderNoteLayout == null) {
        break missingId;
      }

      id = R.id.addressesRecyclerView;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressesScrollView;
      NestedScrollView addressesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addressesScrollView == null) {
        break missingId;
      }

      id = R.id.agtPrice;
      TextView agtPrice = ViewBindings.findChildViewById(rootView, id);
      if (agtPrice == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The resource id is spelled checkout_step_layout, so a failure message shows that form
      // while the field is named checkoutStepLayout.
      id = R.id.checkout_step_layout;
      // Found as a plain View because only the nested binding needs its concrete type.
      View checkoutStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutStepLayout == null) {
        break missingId;
      }
      // Runs before any later lookup, so whatever CheckoutStepLayoutBinding.bind does with this
      // subtree happens before fastShipmentLayoutExpand and the ids after it are checked.
      CheckoutStepLayoutBinding binding_checkoutStepLayout = CheckoutStepLayoutBinding.bind(checkoutStepLayout);

      id = R.id.fastShipmentLayoutExpand;
      ImageView fastShipmentLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (fastShipmentLayoutExpand == null) {
        break missingId;
      }

      id = R.id.fastShipmentRecyclerView;
      RecyclerView fastShipmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastShipmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fastShipmentScrollView;
      NestedScrollView fastShipmentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastShipmentScrollView == null) {
        break missingId;
      }

      id = R.id.fastShipmentSelectLayout;
      LinearLayout fastShipmentSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastShipmentSelectLayout == null) {
        break missingId;
      }

      id = R.id.invoiceAddressLabel;
      TextView invoiceAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressLabel == null) {
        break missingId;
      }

      id = R.id.invoiceAddressLayout;
      ConstraintLayout invoiceAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.invoiceAddressesRecyclerView;
      RecyclerView invoiceAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.invoiceAddressesScrollView;
      NestedScrollView invoiceAddressesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressesScrollView == null) {
        break missingId;
      }

      // This id and the next are snake_case, so errors show iv_agt_shipment_expand and
      // nsv_shipment_content, not the camelCase field names.
      id = R.id.iv_agt_shipment_expand;
      ImageView ivAgtShipmentExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivAgtShipmentExpand == null) {
        break missingId;
      }

      id = R.id.nsv_shipment_content;
      NestedScrollView nsvShipmentContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvShipmentContent == null) {
        break missingId;
      }

      id = R.id.orderNoteEditText;
      EditText orderNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteEditText == null) {
        break missingId;
      }

      id = R.id.orderNoteLabel;
      TextView orderNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteLabel == null) {
        break missingId;
      }

      id = R.id.orderTotalPricesRecyclerView;
      RecyclerView orderTotalPricesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPricesRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherAddressButton;
      TextView otherAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressButton == null) {
        break missingId;
      }

      id = R.id.otherAddressCollapseButton;
      ImageView otherAddressCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressCollapseButton == null) {
        break missingId;
      }

      id = R.id.otherInvoiceAddressButton;
      TextView otherInvoiceAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (otherInvoiceAddressButton == null) {
        break missingId;
      }

      id = R.id.otherInvoiceAddressCollapseButton;
      ImageView otherInvoiceAddressCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (otherInvoiceAddressCollapseButton == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Same naming split: the error would show rv_shipment_slots, while the field is
      // rvShipmentSlots.
      id = R.id.rv_shipment_slots;
      RecyclerView rvShipmentSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvShipmentSlots == null) {
        break missingId;
      }

      id = R.id.scrollViewCheckout;
      NestedScrollView scrollViewCheckout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCheckout == null) {
        break missingId;
      }

      id = R.id.sendInvoiceWithOrderCheckBox;
      CheckBox sendInvoiceWithOrderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendInvoiceWithOrderCheckBox == null) {
        break missingId;
      }

      id = R.id.sendInvoiceWithOrderLayout;
      LinearLayout sendInvoiceWithOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendInvoiceWithOrderLayout == null) {
        break missingId;
      }

      id = R.id.shipmentAddressLabel;
      TextView shipmentAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddressLabel == null) {
        break missingId;
      }

      id = R.id.shipmentAddressLayout;
      ConstraintLayout shipmentAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddressLayout == null) {
        break missingId;
      }

      id = R.id.shipmentSelectLabel;
      TextView shipmentSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSelectLabel == null) {
        break missingId;
      }

      id = R.id.shipmentSelectLayout;
      LinearLayout shipmentSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSelectLayout == null) {
        break missingId;
      }

      id = R.id.showPriceDetailsButton;
      ImageView showPriceDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (showPriceDetailsButton == null) {
        break missingId;
      }

      // The included toolbar layout is matched by its id tag here, then handed to ToolbarBinding
      // below, the same pattern as checkout_step_layout.
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Like the step layout, the nested bind runs in sequence, before totalPrice,
      // totalPriceLayout and totalText are looked up.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // Last lookup. Passing it means all forty-one ids were found, so the constructor below only
      // ever receives non-null values.
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root class
      // throws ClassCastException here, after every lookup has passed. The two nested fields
      // receive their binding objects, not the raw views.
      return new CheckoutAddressListBinding((ConstraintLayout) rootView, acceptCartAndNextButton,
          addNewInvoiceAddress, addNewShipmentAddress, addOrderNoteCheckBox, addOrderNoteLayout,
          addressesRecyclerView, addressesScrollView, agtPrice, backgroundLayout,
          binding_checkoutStepLayout, fastShipmentLayoutExpand, fastShipmentRecyclerView,
          fastShipmentScrollView, fastShipmentSelectLayout, invoiceAddressLabel,
          invoiceAddressLayout, invoiceAddressesRecyclerView, invoiceAddressesScrollView,
          ivAgtShipmentExpand, nsvShipmentContent, orderNoteEditText, orderNoteLabel,
          orderTotalPricesRecyclerView, otherAddressButton, otherAddressCollapseButton,
          otherInvoiceAddressButton, otherInvoiceAddressCollapseButton, priceLayout,
          rvShipmentSlots, scrollViewCheckout, sendInvoiceWithOrderCheckBox,
          sendInvoiceWithOrderLayout, shipmentAddressLabel, shipmentAddressLayout,
          shipmentSelectLabel, shipmentSelectLayout, showPriceDetailsButton, binding_toolBar,
          totalPrice, totalPriceLayout, totalText);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName gives a
    // name of the form <package>:id/totalText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
