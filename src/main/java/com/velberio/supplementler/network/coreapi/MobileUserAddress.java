/*
 * Describes one postal and billing address of a user: phone and fax parts, location ids and names
 * at several levels, and tax and identity fields. Instances are built from API JSON and can be
 * passed through Java serialization. Most accessors pass values through unchanged. The title
 * getter and the two tax getters normalise what they return, so reading a value back after a
 * setter can give a different string than the one stored.
 */
package com.velberio.supplementler.network.coreapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobileUserAddress implements Serializable {

    /**
     * Fixed serialization id. Keeping it lets previously serialized instances still load after
     * compatible field changes; changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7495897652017488812L;

    /**
     * Numeric ids are primitives, so an id missing from the JSON reads as 0 rather than null.
     */
    protected int CityId;
    protected String PhoneCode;
    protected String PhoneNumber;
    protected String MobilePhoneCode;
    protected String MobilePhoneNumber;
    protected String FaxCode;
    protected String FaxNumber;
    protected String FirstName;
    protected String LastName;
    protected String Email;
    protected String Company;
    protected int CountryId;
    protected String CityName;
    protected int CityCountyId;
    protected String CityCountyName;
    protected String Address1;
    protected String Address2;
    protected String ZipPostalCode;
    protected String AddressText;
    protected int Id;
    protected String Title;
    protected String TaxOffice;
    protected String TaxNumber;
    protected String IdentificationNumber;
    protected int StateProvinceId;
    protected int CityCountyDistrictId;
    /**
     * Boxed, so it can be null; it is read and written through getValid and setValid rather than
     * through an IsValid-named accessor.
     */
    protected Boolean IsValid;
    protected String CityCountyDistrictName;
    protected String Name;

    /**
     * Maps the JSON key HasSubscriptionOrder onto this lower-case field, which Gson's default
     * naming would not match on its own.
     */
    @SerializedName("HasSubscriptionOrder")
    protected Boolean hasSubscriptionOrder;

    public Boolean getHasSubscriptionOrder() {
        return hasSubscriptionOrder;
    }

    public void setHasSubscriptionOrder(Boolean hasSubscriptionOrder) {
        this.hasSubscriptionOrder = hasSubscriptionOrder;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Falls back to a fixed default label when the title is null or empty. A title of only spaces
     * is returned unchanged, because isEmpty does not trim.
     */
    public String getTitle() {
        if(Title == null || Title.isEmpty()){
            return "Adresim";
        }
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public int getCityCountyId() {
        return CityCountyId;
    }

    public void setCityCountyId(int cityCountyId) {
        CityCountyId = cityCountyId;
    }

    public String getCityCountyName() {
        return CityCountyName;
    }

    public void setCityCountyName(String cityCountyName) {
        CityCountyName = cityCountyName;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getZipPostalCode() {
        return ZipPostalCode;
    }

    public void setZipPostalCode(String zipPostalCode) {
        ZipPostalCode = zipPostalCode;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getMobilePhoneCode() {
        return MobilePhoneCode;
    }

    public void setMobilePhoneCode(String mobilePhoneCode) {
        MobilePhoneCode = mobilePhoneCode;
    }

    public String getMobilePhoneNumber() {
        return MobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        MobilePhoneNumber = mobilePhoneNumber;
    }

    public String getAddressText() {
        return AddressText;
    }

    public void setAddressText(String addressText) {
        AddressText = addressText;
    }

    /**
     * Never returns null: null becomes "", and otherwise every occurrence of the literal marker
     * "(Collection)" is removed wherever it appears. For example, "123(Collection)" gives "123"
     * and "12(Collection)3" gives "123". Surrounding spaces are not trimmed, so "123 (Collection)"
     * leaves "123 ". The setter stores the raw text with the marker.
     */
    public String getTaxNumber() {
        if(TaxNumber != null){
            return TaxNumber.replace("(Collection)","");
        }
        return "";
    }

    public void setTaxNumber(String taxNumber) {
        TaxNumber = taxNumber;
    }

    /**
     * Applies the same null-to-empty rule and marker removal as getTaxNumber, so callers can
     * display the result without a null check.
     */
    public String getTaxOffice() {
        if(TaxOffice != null){
            return TaxOffice.replace("(Collection)", "");
        }
        return "";
    }

    public void setTaxOffice(String taxOffice) {
        TaxOffice = taxOffice;
    }

    public int getStateProvinceId() {
        return StateProvinceId;
    }

    public void setStateProvinceId(int stateProvinceId) {
        StateProvinceId = stateProvinceId;
    }

    public int getCityCountyDistrictId() {
        return CityCountyDistrictId;
    }

    public void setCityCountyDistrictId(int cityCountyDistrictId) {
        CityCountyDistrictId = cityCountyDistrictId;
    }

    public String getCityCountyDistrictName() {
        return CityCountyDistrictName;
    }

    public void setCityCountyDistrictName(String cityCountyDistrictName) {
        CityCountyDistrictName = cityCountyDistrictName;
    }

    public String getFaxCode() {
        return FaxCode;
    }

    public void setFaxCode(String faxCode) {
        FaxCode = faxCode;
    }

    public String getIdentificationNumber() {
        return IdentificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        IdentificationNumber = identificationNumber;
    }

    public String getFaxNumber() {
        return FaxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        FaxNumber = faxNumber;
    }

    /**
     * Returns null when the validity flag was never set, so callers that unbox it must handle that
     * case.
     */
    public Boolean getValid() {
        return IsValid;
    }

    public void setValid(Boolean valid) {
        IsValid = valid;
    }
}
