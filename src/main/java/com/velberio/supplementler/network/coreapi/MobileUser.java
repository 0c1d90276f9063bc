/*
 * Holds a user's profile as received from the core API: identifiers, contact data, a token,
 * addresses and free-form key/value attributes. The @Parcel annotation lets Parceler generate the
 * Parcelable code, so the object can be passed between Android components. Most members are plain
 * accessors. Two methods derive values: one stamps the current time as a formatted string, and the
 * other builds a display name from the attribute list.
 */
package com.velberio.supplementler.network.coreapi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MobileUser {

    protected int Id;
    protected String Name;
    protected String CheckoutAttributes;
    protected int LanguageId;
    protected String MobileToken;
    protected String UserName;
    protected String Email;

    /**
     * Boxed Boolean, so the getter returns null when the value was never set, unlike the primitive
     * flags beside it.
     */
    private Boolean EmailConfirmed;
    protected boolean OldPasswordNotRequired;
    protected List<MobileUserAddress> Addresses;
    protected List<GenericKeyValue> Attributes;
    protected int ActiveTopicId;
    /**
     * Stays empty until setCreateTokenTime runs; nothing else in this class writes it.
     */
    private String createTokenTime = "";

    public Boolean getEmailConfirmed() {
        return EmailConfirmed;
    }

    public void setEmailConfirmed(Boolean emailConfirmed) {
        EmailConfirmed = emailConfirmed;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobileToken() {
        return MobileToken;
    }

    public void setMobileToken(String mobileToken) {
        MobileToken = mobileToken;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(int languageId) {
        LanguageId = languageId;
    }

    public String getCheckoutAttributes() {
        return CheckoutAttributes;
    }

    public void setCheckoutAttributes(String checkoutAttributes) {
        CheckoutAttributes = checkoutAttributes;
    }

    public int getActiveTopicId() {
        return ActiveTopicId;
    }

    public void setActiveTopicId(int activeTopicId) {
        ActiveTopicId = activeTopicId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * user.
     */
    public List<MobileUserAddress> getAddresses() {
        return Addresses;
    }

    public void setAddresses(List<MobileUserAddress> addresses) {
        Addresses = addresses;
    }

    public List<GenericKeyValue> getAttributes() {
        return Attributes;
    }

    public void setAttributes(List<GenericKeyValue> attributes) {
        Attributes = attributes;
    }

    public boolean isOldPasswordNotRequired() {
        return OldPasswordNotRequired;
    }

    public String getCreateTokenTime() {
        return createTokenTime;
    }

    /**
     * Takes no argument and reads the device clock. It formats the time in the default time zone
     * as day.month.year hour:minute, so seconds are dropped and two calls within the same minute
     * give equal strings. The pass through milliseconds and a second Calendar yields the same
     * instant that Calendar.getInstance() alone would give.
     */
    public void setCreateTokenTime() {
        long mS = Calendar.getInstance().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mS);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        this.createTokenTime = sdf.format(date);
    }

    /**
     * Walks the attributes in list order, appending the FirstName value plus a space and the
     * LastName value as is; other keys are skipped, and keys are compared case-sensitively. For
     * [FirstName=First, LastName=Last] it returns "First Last", for the reverse order "LastFirst
     * ", for FirstName alone "First " with a trailing space, and for a null list "". A duplicated
     * key is appended once per occurrence.
     */
    public String getUserDisplayName(){
        StringBuilder userNameDisplay = new StringBuilder("");
        if(this.getAttributes() != null) {
            for (GenericKeyValue genericKeyValue : this.getAttributes()) {
                if ("FirstName".equals(genericKeyValue.getKey())) {
                    userNameDisplay.append(genericKeyValue.getValue()).append(" ");
                } else if ("LastName".equals(genericKeyValue.getKey())) {
                    userNameDisplay.append(genericKeyValue.getValue());
                }
            }
        }
        return userNameDisplay.toString();
    }
}
