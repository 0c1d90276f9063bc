/*
 * Holds one order line: ids, quantity, amounts including tax, tax rate, descriptive strings, an
 * optional subscription id and a Product. Each field has a plain getter and setter that store and
 * return the value as given. toString, equals and hashCode are hand-written, and each lists its
 * fields explicitly, so a new field appears in one of them only when it is added to that method.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;
import java.util.Objects;

public class ApiOrderItem implements Serializable {
	/**
	 * Kept constant so serialized items still load after fields change; fields absent from an old
	 * stream come back at their defaults.
	 */
	private static final long serialVersionUID = -7495897659917454305L;


	/**
	 * SubscriptionId takes no part in toString, equals or hashCode, so two items that differ only
	 * here compare equal and hash alike.
	 */
	public String getSubscriptionId() {
		return SubscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		SubscriptionId = subscriptionId;
	}

	protected int Id;
	protected int OrderId;
	protected int ProductVariantId;
	protected int Quantity;
	/**
	 * Both amounts are stored as given. Nothing here multiplies by Quantity or applies TaxRate.
	 */
	protected double PriceInclTax;
	protected double DiscountAmountInclTax;
	protected String AttributeDescription;
	protected String Name;
	protected String Sku;
	protected double TaxRate;
	protected String SubscriptionId;
	/**
	 * The field is named like its type. In this declaration the first Product is the type and the
	 * second the field.
	 */
	protected Product Product;

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public int getOrderId() {
		return OrderId;
	}

	public void setOrderId(int orderId) {
		OrderId = orderId;
	}

	public int getProductVariantId() {
		return ProductVariantId;
	}

	public void setProductVariantId(int productVariantId) {
		ProductVariantId = productVariantId;
	}

	public int getQuantity() {
		return Quantity;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public double getPriceInclTax() {
		return PriceInclTax;
	}

	public void setPriceInclTax(double priceInclTax) {
		this.PriceInclTax = priceInclTax;
	}

	public double getDiscountAmountInclTax() {
		return DiscountAmountInclTax;
	}

	public void setDiscountAmountInclTax(double discountAmountInclTax) {
		DiscountAmountInclTax = discountAmountInclTax;
	}

	public String getAttributeDescription() {
		return AttributeDescription;
	}

	public void setAttributeDescription(String attributeDescription) {
		AttributeDescription = attributeDescription;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getSku() {
		return Sku;
	}

	public void setSku(String sku) {
		Sku = sku;
	}

	public double getTaxRate() {
		return TaxRate;
	}

	public void setTaxRate(double taxRate) {
		TaxRate = taxRate;
	}

	public com.velberio.supplementler.network.coreapi.Product getProduct() {
		return Product;
	}

	public void setProduct(com.velberio.supplementler.network.coreapi.Product product) {
		Product = product;
	}

	@Override
	public String toString() {
		// Prints every field except SubscriptionId. Strings are wrapped in single quotes, so a
		// null Name prints as Name='null'. Product prints through its own toString, or as null.
		return "ApiOrderItem{" +
				"Id=" + Id +
				", OrderId=" + OrderId +
				", ProductVariantId=" + ProductVariantId +
				", Quantity=" + Quantity +
				", PriceInclTax=" + PriceInclTax +
				", DiscountAmountInclTax=" + DiscountAmountInclTax +
				", AttributeDescription='" + AttributeDescription + '\'' +
				", Name='" + Name + '\'' +
				", Sku='" + Sku + '\'' +
				", TaxRate=" + TaxRate +
				", Product=" + Product +
				'}';
	}

	/**
	 * AttributeDescription, Name, Sku and Product may be null on either side, and two nulls compare
	 * equal. Doubles go through Double.compare, which agrees with the doubleToLongBits hashing
	 * below.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ApiOrderItem)) return false;

		ApiOrderItem that = (ApiOrderItem) o;

		// Checks the int fields, then the doubles, then the nullable objects; the first mismatch
		// returns false without checking the rest.
		if (getId() != that.getId()) return false;
		if (getOrderId() != that.getOrderId()) return false;
		if (getProductVariantId() != that.getProductVariantId()) return false;
		if (getQuantity() != that.getQuantity()) return false;
		if (Double.compare(that.getPriceInclTax(), getPriceInclTax()) != 0) return false;
		if (Double.compare(that.getDiscountAmountInclTax(), getDiscountAmountInclTax()) != 0)
			return false;
		if (Double.compare(that.getTaxRate(), getTaxRate()) != 0) return false;
		if (!Objects.equals(getAttributeDescription(), that.getAttributeDescription())) return false;
		if (!Objects.equals(getName(), that.getName())) return false;
		if (!Objects.equals(getSku(), that.getSku())) return false;
		return Objects.equals(getProduct(), that.getProduct());
	}

	/**
	 * Each double is folded as high 32 bits XOR low 32 bits, the same as Double.hashCode. For
	 * example, 1.0 has bits 0x3FF0000000000000, which folds to 0x3FF00000. The string fields and
	 * Product hash as 0 when null.
	 */
	@Override
	public int hashCode() {
		int result;
		long temp;
		// Folds the same eleven fields that equals checks, using result = 31 * result + fieldHash;
		// overflow wraps silently. For example, Id 1 and OrderId 2 give 31 * 1 + 2 = 33 before
		// ProductVariantId is folded in.
		result = getId();
		result = 31 * result + getOrderId();
		result = 31 * result + getProductVariantId();
		result = 31 * result + getQuantity();
		temp = Double.doubleToLongBits(getPriceInclTax());
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(getDiscountAmountInclTax());
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + Objects.hashCode(getAttributeDescription());
		result = 31 * result + Objects.hashCode(getName());
		result = 31 * result + Objects.hashCode(getSku());
		temp = Double.doubleToLongBits(getTaxRate());
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + Objects.hashCode(getProduct());
		return result;
	}
}
