/*
 * Holds one order as a plain Serializable record: ids, billing and shipping address data, status
 * strings, payment and bank details, money amounts, dates, tracking data, its line items as
 * ApiOrderItem objects and an OrderTotal object. Most fields have a getter and a setter that store
 * and return the value unchanged, with no checks or conversions. LoyaltyPoints and
 * CurrentDiscountCode have setters that do nothing. The bank, company and transfer-text fields
 * have getters only. These fields can therefore change only through deserialization or direct
 * field access by subclasses or same-package code. equals and hashCode cover every field, so two
 * orders match only when all their data matches.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ApiOrder implements Serializable {
	/**
	 * Kept fixed so serialized orders still load after fields are added or removed, with any field
	 * missing from the stream left at its default. Default serialization matches fields by name,
	 * so renaming a field loses its value the same way.
	 */
	private static final long serialVersionUID = -7495897659917454304L;

	protected int Id;
	protected List<ApiOrderItem> OrderItems;
	protected int CustomerId;
	/**
	 * Each address is held three ways: as an id, a string and a MobileUserAddress object, each
	 * with its own setter. Nothing in this class keeps the three in step, so a caller that changes
	 * one must update the others itself.
	 */
	protected int BillingAddressId;
	protected String BillingAddress;
	protected MobileUserAddress BillingAddressObject;
	protected int ShippingAddressId;
	protected String ShippingAddress;

	/**
	 * Returns the LoyaltyPoints field declared further down. The setter discards its argument, so
	 * the value here stays 0 unless deserialization, a subclass or same-package code writes the
	 * field directly.
	 */
	public int getLoyaltyPoints() {
		return LoyaltyPoints;
	}

	protected MobileUserAddress ShippingAddressObject;
	protected String OrderStatus;
	protected String ShippingStatus;
	protected String PaymentStatus;
	protected String PaymentMethodSystemName;
	protected double OrderShippingInclTax;
	protected double PaymentMethodAdditionalFeeInclTax;
	protected double OrderDiscount;
	protected String CurrentDiscountCode;
	/**
	 * The fields from here through AgtMoneyTransferInformationText have getters but no setters.
	 * They stay null unless deserialization, a subclass or same-package code writes them directly.
	 */
	protected String PaymentBankName;
	protected String PaymentBankBranchName;
	protected String PaymentBankIban;
	protected String PaymentBankBranchCode;
	protected String PaymentBankAccountNumber;
	protected String PaymentBankImagePath;
	protected String CompanyName;
	protected String AgtMoneyTransferInformationText;

	// Intentionally ignored; the value only comes from the server.
	public void setLoyaltyPoints(int loyaltyPoints) {
	}

	protected int LoyaltyPoints;
	/**
	 * The order total as a double, read through getOrderTotal. It is distinct from OrderTotals
	 * below, whose type is also named OrderTotal.
	 */
	protected double OrderTotal;
	protected String ShippingMethod;
	/**
	 * getCreatedOnUtc hands out this same mutable Date, so a caller that changes it also changes
	 * the order and its hash code.
	 */
	protected Date CreatedOnUtc;
	/**
	 * Set on its own and not computed from CreatedOnUtc, so the two values can disagree.
	 */
	protected String CreatedOnText;
	protected String OrderNote;
	protected String TrackingNumber;
	protected String TrackingUrl;
	/**
	 * In this declaration the name OrderTotal resolves to the type, not to the double field above;
	 * getOrderTotals returns this object.
	 */
	protected OrderTotal OrderTotals;

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	/**
	 * Returns the stored list itself, not a copy. Adding or removing items through it changes this
	 * order, its equality and its hash code.
	 */
	public List<ApiOrderItem> getOrderItems() {
		return OrderItems;
	}

	/**
	 * Stores the caller's list by reference. A null list is accepted, and equals and hashCode
	 * treat null as an ordinary value.
	 */
	public void setOrderItems(List<ApiOrderItem> orderItems) {
		this.OrderItems = orderItems;
	}

	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		this.CustomerId = customerId;
	}

	public int getBillingAddressId() {
		return BillingAddressId;
	}

	public void setBillingAddressId(int billingAddressId) {
		this.BillingAddressId = billingAddressId;
	}


	public String getBillingAddress() {
		return BillingAddress;
	}

	public void setBillingAddress(String billingAddress) {
		BillingAddress = billingAddress;
	}

	public MobileUserAddress getBillingAddressObject() {
		return BillingAddressObject;
	}

	public void setBillingAddressObject(MobileUserAddress billingAddressObject) {
		BillingAddressObject = billingAddressObject;
	}

	public int getShippingAddressId() {
		return ShippingAddressId;
	}

	public void setShippingAddressId(int shippingAddressId) {
		ShippingAddressId = shippingAddressId;
	}

	public String getShippingAddress() {
		return ShippingAddress;
	}

	public void setShippingAddress(String shippingAddress) {
		ShippingAddress = shippingAddress;
	}

	public MobileUserAddress getShippingAddressObject() {
		return ShippingAddressObject;
	}

	public void setShippingAddressObject(MobileUserAddress shippingAddressObject) {
		ShippingAddressObject = shippingAddressObject;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getShippingStatus() {
		return ShippingStatus;
	}

	public void setShippingStatus(String shippingStatus) {
		ShippingStatus = shippingStatus;
	}



	public String getPaymentStatus() {
		return PaymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		PaymentStatus = paymentStatus;
	}

	public String getPaymentMethodSystemName() {
		return PaymentMethodSystemName;
	}

	public void setPaymentMethodSystemName(String paymentMethodSystemName) {
		PaymentMethodSystemName = paymentMethodSystemName;
	}

	public double getOrderShippingInclTax() {
		return OrderShippingInclTax;
	}

	public void setOrderShippingInclTax(double orderShippingInclTax) {
		OrderShippingInclTax = orderShippingInclTax;
	}

	public double getPaymentMethodAdditionalFeeInclTax() {
		return PaymentMethodAdditionalFeeInclTax;
	}

	public void setPaymentMethodAdditionalFeeInclTax(double paymentMethodAdditionalFeeInclTax) {
		PaymentMethodAdditionalFeeInclTax = paymentMethodAdditionalFeeInclTax;
	}

	public double getOrderDiscount() {
		return OrderDiscount;
	}

	public void setOrderDiscount(double orderDiscount) {
		OrderDiscount = orderDiscount;
	}

	// Intentionally ignored; the value only comes from the server.
	public void setCurrentDiscountCode(String discountCode) {
	}

	/**
	 * The setter above drops its argument, so this returns what deserialization or direct field
	 * access left in the field, or null.
	 */
	public String getCurrentDiscountCode() {
		return CurrentDiscountCode;
	}

	/**
	 * Returns the double amount; the OrderTotal object comes from getOrderTotals instead.
	 */
	public double getOrderTotal() {
		return OrderTotal;
	}

	public void setOrderTotal(double orderTotal) {
		OrderTotal = orderTotal;
	}

	public String getShippingMethod() {
		return ShippingMethod;
	}

	public void setShippingMethod(String shippingMethod) {
		ShippingMethod = shippingMethod;
	}

	public Date getCreatedOnUtc() {
		return CreatedOnUtc;
	}

	public void setCreatedOnUtc(Date createdOnUtc) {
		CreatedOnUtc = createdOnUtc;
	}

	public String getCreatedOnText() {
		return CreatedOnText;
	}

	public void setCreatedOnText(String createdOnText) {
		CreatedOnText = createdOnText;
	}

	public String getOrderNote() {
		return OrderNote;
	}

	public void setOrderNote(String orderNote) {
		OrderNote = orderNote;
	}

	public String getTrackingNumber() {
		return TrackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		TrackingNumber = trackingNumber;
	}

	public String getTrackingUrl() {
		return TrackingUrl;
	}

	public void setTrackingUrl(String trackingUrl) {
		TrackingUrl = trackingUrl;
	}

	public OrderTotal getOrderTotals() {
		return OrderTotals;
	}

	public void setOrderTotals(OrderTotal orderTotals) {
		this.OrderTotals = orderTotals;
	}

	public String getPaymentBankName() {
		return PaymentBankName;
	}

	public String getPaymentBankBranchName() {
		return PaymentBankBranchName;
	}

	public String getPaymentBankIban() {
		return PaymentBankIban;
	}

	public String getPaymentBankBranchCode() {
		return PaymentBankBranchCode;
	}

	public String getPaymentBankAccountNumber() {
		return PaymentBankAccountNumber;
	}

	public String getPaymentBankImagePath() {
		return PaymentBankImagePath;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getAgtMoneyTransferInformationText() {
		return AgtMoneyTransferInformationText;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof is false for null, so equals(null) returns false without touching any field.
		if (!(o instanceof ApiOrder)) return false;
		ApiOrder apiOrder = (ApiOrder) o;
		// Every field is compared, including loyalty points and all bank details. Subclasses also
		// pass the instanceof check. OrderStatus, ShippingStatus, CreatedOnUtc and OrderTotals may
		// be null on either side, and two nulls compare equal.
		// Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs
		// from -0.0. This matches how Objects.hash hashes the boxed doubles below.
		return getId() == apiOrder.getId() &&
				getCustomerId() == apiOrder.getCustomerId() &&
				getBillingAddressId() == apiOrder.getBillingAddressId() &&
				getShippingAddressId() == apiOrder.getShippingAddressId() &&
				getLoyaltyPoints() == apiOrder.getLoyaltyPoints() &&
				Double.compare(apiOrder.getOrderShippingInclTax(), getOrderShippingInclTax()) == 0 &&
				Double.compare(apiOrder.getPaymentMethodAdditionalFeeInclTax(), getPaymentMethodAdditionalFeeInclTax()) == 0 &&
				Double.compare(apiOrder.getOrderDiscount(), getOrderDiscount()) == 0 &&
				Double.compare(apiOrder.getOrderTotal(), getOrderTotal()) == 0 &&
				Objects.equals(getOrderItems(), apiOrder.getOrderItems()) &&
				Objects.equals(getBillingAddress(), apiOrder.getBillingAddress()) &&
				Objects.equals(getBillingAddressObject(), apiOrder.getBillingAddressObject()) &&
				Objects.equals(getShippingAddress(), apiOrder.getShippingAddress()) &&
				Objects.equals(getShippingAddressObject(), apiOrder.getShippingAddressObject()) &&
				Objects.equals(getOrderStatus(), apiOrder.getOrderStatus()) &&
				Objects.equals(getShippingStatus(), apiOrder.getShippingStatus()) &&
				Objects.equals(getPaymentStatus(), apiOrder.getPaymentStatus()) &&
				Objects.equals(getPaymentMethodSystemName(), apiOrder.getPaymentMethodSystemName()) &&
				Objects.equals(getCurrentDiscountCode(), apiOrder.getCurrentDiscountCode()) &&
				Objects.equals(getShippingMethod(), apiOrder.getShippingMethod()) &&
				Objects.equals(getCreatedOnUtc(), apiOrder.getCreatedOnUtc()) &&
				Objects.equals(getCreatedOnText(), apiOrder.getCreatedOnText()) &&
				Objects.equals(getOrderNote(), apiOrder.getOrderNote()) &&
				Objects.equals(getTrackingNumber(), apiOrder.getTrackingNumber()) &&
				Objects.equals(getTrackingUrl(), apiOrder.getTrackingUrl()) &&
				Objects.equals(getOrderTotals(), apiOrder.getOrderTotals())
				&& Objects.equals(getPaymentBankName(), apiOrder.getPaymentBankName())
				&& Objects.equals(getPaymentBankBranchName(), apiOrder.getPaymentBankBranchName())
				&& Objects.equals(getPaymentBankIban(), apiOrder.getPaymentBankIban())
				&& Objects.equals(getPaymentBankBranchCode(), apiOrder.getPaymentBankBranchCode())
				&& Objects.equals(getPaymentBankAccountNumber(), apiOrder.getPaymentBankAccountNumber())
				&& Objects.equals(getPaymentBankImagePath(), apiOrder.getPaymentBankImagePath())
				&& Objects.equals(getCompanyName(), apiOrder.getCompanyName())
				&& Objects.equals(getAgtMoneyTransferInformationText(), apiOrder.getAgtMoneyTransferInformationText());
	}

	/**
	 * Each call boxes the int and double fields into a new argument array. The result depends on
	 * every mutable field, so an order's fields must not change while it is a HashMap key or a
	 * HashSet element, or lookups will miss it.
	 */
	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal orders hash alike. Objects.hash
		// accepts nulls and hashes them as 0. OrderItems contributes its list hash, which depends
		// on item order and calls ApiOrderItem.hashCode on each element.
		return Objects.hash(getId(), getOrderItems(), getCustomerId(), getBillingAddressId(), getBillingAddress(), getBillingAddressObject(), getShippingAddressId(), getShippingAddress(), getShippingAddressObject(), getOrderStatus(), getShippingStatus(), getPaymentStatus(), getLoyaltyPoints(), getPaymentMethodSystemName(), getOrderShippingInclTax(), getPaymentMethodAdditionalFeeInclTax(), getOrderDiscount(), getCurrentDiscountCode(), getOrderTotal(), getShippingMethod(), getCreatedOnUtc(), getCreatedOnText(), getOrderNote(), getTrackingNumber(), getTrackingUrl(), getOrderTotals(), getPaymentBankName(), getPaymentBankBranchName(), getPaymentBankIban(), getPaymentBankBranchCode(), getPaymentBankAccountNumber(), getPaymentBankImagePath(), getCompanyName(), getAgtMoneyTransferInformationText());
	}
}
