/*
 * Holds typed references to the views of the add_address layout, so callers reach each field,
 * button, spinner and label without their own lookups. A caller either inflates the layout through
 * one of the inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind resolves each child id below the root and wraps the toolbar child in its
 * own ToolbarBinding. Only then does it call the private constructor, so an instance exists only
 * when every required view was found. The references are final and do not change after
 * construction.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.velberio.supplementler.helpers.CustomEditText;
import com.velberio.supplementler.user.address.PrefixEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddAddressBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAddressContainer;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressTitleLabel;

  /**
   * Unlike most fields this holds a ToolbarBinding built from the toolbar child view, so the
   * toolbar's own children are reached through it rather than through this class.
   */
  @NonNull
  public final ToolbarBinding addressToolbar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RadioButton btnCorp;

  @NonNull
  public final RadioButton btnIndi;

  @NonNull
  public final Button btnUseAddress;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView countyLabel;

  @NonNull
  public final TextView districtLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstname;

  @NonNull
  public final TextInputLayout etFirstnameLayout;

  @NonNull
  public final TextInputEditText etLastname;

  @NonNull
  public final TextInputLayout etLastnameLayout;

  @NonNull
  public final PrefixEditText etPhone;

  @NonNull
  public final CustomEditText etTaxnum;

  @NonNull
  public final CustomEditText etTaxoffice;

  @NonNull
  public final CustomEditText etTitle;

  @NonNull
  public final RelativeLayout googleMapLayout;

  @NonNull
  public final TextView invoiceTypeLabel;

  @NonNull
  public final LinearLayout invoiceTypeLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout placeAutoCompleteLayout;

  @NonNull
  public final NestedScrollView scrollViewLayout;

  @NonNull
  public final Spinner spinCity;

  @NonNull
  public final Spinner spinCounty;

  @NonNull
  public final Spinner spinDistrict;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView taxNumberLabel;

  @NonNull
  public final TextView taxOfficeLabel;

  @NonNull
  public final ImageView transparentImage;

  /**
   * Private, so bind is the only path that builds an instance. Arguments are positional and many
   * share the type TextView, so an argument out of order would still compile and quietly put a
   * view in the wrong field.
   */
  private AddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAddressContainer, @NonNull TextView addressLabel,
      @NonNull TextView addressTitleLabel, @NonNull ToolbarBinding addressToolbar,
      @NonNull Button btnAdd, @NonNull RadioButton btnCorp, @NonNull RadioButton btnIndi,
      @NonNull Button btnUseAddress, @NonNull TextView cityLabel, @NonNull TextView countyLabel,
      @NonNull TextView districtLabel, @NonNull TextView emailLabel, @NonNull CustomEditText etAddress,
      @NonNull CustomEditText etEmail, @NonNull TextInputEditText etFirstname,
      @NonNull TextInputLayout etFirstnameLayout, @NonNull TextInputEditText etLastname,
      @NonNull TextInputLayout etLastnameLayout, @NonNull PrefixEditText etPhone,
      @NonNull CustomEditText etTaxnum, @NonNull CustomEditText etTaxoffice,
      @NonNull CustomEditText etTitle, @NonNull RelativeLayout googleMapLayout,
      @NonNull TextView invoiceTypeLabel, @NonNull LinearLayout invoiceTypeLayout,
      @NonNull TextView nameLabel, @NonNull TextView phoneLabel,
      @NonNull LinearLayout placeAutoCompleteLayout, @NonNull NestedScrollView scrollViewLayout,
      @NonNull Spinner spinCity, @NonNull Spinner spinCounty, @NonNull Spinner spinDistrict,
      @NonNull TextView surnameLabel, @NonNull TextView taxNumberLabel,
      @NonNull TextView taxOfficeLabel, @NonNull ImageView transparentImage) {
    this.rootView = rootView;
    this.addAddressContainer = addAddressContainer;
    this.addressLabel = addressLabel;
    this.addressTitleLabel = addressTitleLabel;
    this.addressToolbar = addressToolbar;
    this.btnAdd = btnAdd;
    this.btnCorp = btnCorp;
    this.btnIndi = btnIndi;
    this.btnUseAddress = btnUseAddress;
    this.cityLabel = cityLabel;
    this.countyLabel = countyLabel;
    this.districtLabel = districtLabel;
    this.emailLabel = emailLabel;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etFirstnameLayout = etFirstnameLayout;
    this.etLastname = etLastname;
    this.etLastnameLayout = etLastnameLayout;
    this.etPhone = etPhone;
    this.etTaxnum = etTaxnum;
    this.etTaxoffice = etTaxoffice;
    this.etTitle = etTitle;
    this.googleMapLayout = googleMapLayout;
    this.invoiceTypeLabel = invoiceTypeLabel;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.placeAutoCompleteLayout = placeAutoCompleteLayout;
    this.scrollViewLayout = scrollViewLayout;
    this.spinCity = spinCity;
    this.spinCounty = spinCounty;
    this.spinDistrict = spinDistrict;
    this.surnameLabel = surnameLabel;
    this.taxNumberLabel = taxNumberLabel;
    this.taxOfficeLabel = taxOfficeLabel;
    this.transparentImage = transparentImage;
  }

  /**
   * Returns the root passed to bind; after inflate with attachToParent true, this is also the view
   * that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller must pass a non-null parent whenever attachToParent is true, because the parent is
   * then used to add the view.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it. attachToRoot stays
    // false because inflating with true would return the parent rather than the layout root, and
    // bind must receive the layout root.
    View root = inflater.inflate(R.layout.add_address, parent, false);
    // Attaching is done here, after inflation, so the view that is returned and the view that is
    // attached are the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is absent, bind throws after the root has already been added to the
    // parent, and that added root is not removed.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. The lookups search the children below rootView, not
   * rootView itself, and the root must be a ConstraintLayout or the cast at the end fails.
   */
  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed, without a flag or nested ifs.
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was just
      // searched for.
      id = R.id.addAddressContainer;
      // findChildViewById returns null when no view below the root carries the id. The result is
      // typed by the variable it is assigned to, so a view of another class with this id would
      // fail the assignment.
      ConstraintLayout addAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAddressContainer == null) {
        break missingId;
      }

      // If the container above was found but no child has R.id.addressLabel, the break leaves id
      // equal to R.id.addressLabel, and the exception names that entry rather than the container.
      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressTitleLabel;
      TextView addressTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleLabel == null) {
        break missingId;
      }

      // The toolbar child is looked up as a plain View because its content is resolved by
      // ToolbarBinding.bind just below.
      id = R.id.addressToolbar;
      View addressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind is never handed a null view; the
      // resulting binding, not the raw view, goes to the constructor.
      ToolbarBinding binding_addressToolbar = ToolbarBinding.bind(addressToolbar);

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_corp;
      RadioButton btnCorp = ViewBindings.findChildViewById(rootView, id);
      if (btnCorp == null) {
        break missingId;
      }

      id = R.id.btn_indi;
      RadioButton btnIndi = ViewBindings.findChildViewById(rootView, id);
      if (btnIndi == null) {
        break missingId;
      }

      id = R.id.btnUseAddress;
      Button btnUseAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnUseAddress == null) {
        break missingId;
      }

      id = R.id.cityLabel;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.countyLabel;
      TextView countyLabel = ViewBindings.findChildViewById(rootView, id);
      if (countyLabel == null) {
        break missingId;
      }

      id = R.id.districtLabel;
      TextView districtLabel = ViewBindings.findChildViewById(rootView, id);
      if (districtLabel == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.et_address;
      CustomEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_email;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      TextInputEditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_firstname_layout;
      TextInputLayout etFirstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etFirstnameLayout == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      TextInputEditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_lastname_layout;
      TextInputLayout etLastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLastnameLayout == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PrefixEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_taxnum;
      CustomEditText etTaxnum = ViewBindings.findChildViewById(rootView, id);
      if (etTaxnum == null) {
        break missingId;
      }

      id = R.id.et_taxoffice;
      CustomEditText etTaxoffice = ViewBindings.findChildViewById(rootView, id);
      if (etTaxoffice == null) {
        break missingId;
      }

      id = R.id.et_title;
      CustomEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.googleMapLayout;
      RelativeLayout googleMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleMapLayout == null) {
        break missingId;
      }

      id = R.id.invoiceTypeLabel;
      TextView invoiceTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLabel == null) {
        break missingId;
      }

      id = R.id.invoiceTypeLayout;
      LinearLayout invoiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.placeAutoCompleteLayout;
      LinearLayout placeAutoCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeAutoCompleteLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewLayout;
      NestedScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLayout == null) {
        break missingId;
      }

      id = R.id.spin_city;
      Spinner spinCity = ViewBindings.findChildViewById(rootView, id);
      if (spinCity == null) {
        break missingId;
      }

      id = R.id.spin_county;
      Spinner spinCounty = ViewBindings.findChildViewById(rootView, id);
      if (spinCounty == null) {
        break missingId;
      }

      id = R.id.spin_district;
      Spinner spinDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinDistrict == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.taxNumberLabel;
      TextView taxNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberLabel == null) {
        break missingId;
      }

      id = R.id.taxOfficeLabel;
      TextView taxOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxOfficeLabel == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast gives the root its declared type
      // and throws ClassCastException if the layout root is some other view.
      return new AddAddressBinding((ConstraintLayout) rootView, addAddressContainer, addressLabel,
          addressTitleLabel, binding_addressToolbar, btnAdd, btnCorp, btnIndi, btnUseAddress,
          cityLabel, countyLabel, districtLabel, emailLabel, etAddress, etEmail, etFirstname,
          etFirstnameLayout, etLastname, etLastnameLayout, etPhone, etTaxnum, etTaxoffice, etTitle,
          googleMapLayout, invoiceTypeLabel, invoiceTypeLayout, nameLabel, phoneLabel,
          placeAutoCompleteLayout, scrollViewLayout, spinCity, spinCounty, spinDistrict,
          surnameLabel, taxNumberLabel, taxOfficeLabel, transparentImage);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so the message is readable. It throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind; the message
    // carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
