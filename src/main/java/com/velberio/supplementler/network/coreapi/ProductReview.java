/*
 * Holds one customer review with its ratings, text and helpful-vote totals as read from JSON. The
 * helpful getters do not return the stored totals unchanged. They add the current customer's own
 * vote, kept in customerHelpfullComment, so a vote set on this object shows in the counts while
 * the stored totals stay untouched.
 */
package com.velberio.supplementler.network.coreapi;

import java.io.Serializable;

public class ProductReview implements Serializable {

    private static final long serialVersionUID = -7100097652015483819L;

    /**
     * Starts at 0, meaning no vote. A value of 1 adds one to the yes total, -1 adds one to the no
     * total, and any other value adds nothing.
     */
    protected int customerHelpfullComment =0;
    protected int CustomerId;
    protected String CustomerName;
    protected int HelpfulNoTotal;
    protected int HelpfulYesTotal;
    protected int Id;
    protected int Rating;
    protected int Rating_2;
    protected int Rating_4;

    protected boolean IsProductPurchased;
    protected String ReviewText;
    protected String Title;

    public int getId() {
        return Id;
    }

    /**
     * With HelpfulNoTotal 4 and customerHelpfullComment -1 this returns 5, and with 0 or 1 it
     * returns 4. Only the value read changes; the stored total stays 4.
     */
    public int getHelpfulNoTotal() {
        if(getCustomerHelpfullComment() == -1)
            return HelpfulNoTotal+1;
        else
            return HelpfulNoTotal;
    }

    public void setHelpfulNoTotal(int helpfulNoTotal) {
        HelpfulNoTotal = helpfulNoTotal;
    }

    /**
     * Mirrors getHelpfulNoTotal for the value 1. A stored 7 reads as 8 after a yes vote, and
     * setting the vote back to 0 makes it read 7 again.
     */
    public int getHelpfulYesTotal() {
        if(getCustomerHelpfullComment() == 1)
            return HelpfulYesTotal+1;
        else
            return HelpfulYesTotal;
    }

    public void setHelpfulYesTotal(int helpfulYesTotal) {
        HelpfulYesTotal = helpfulYesTotal;
    }

    public int getRating() {
        return Rating;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public String getReviewText() {
        return ReviewText;
    }

    public void setReviewText(String reviewText) {
        ReviewText = reviewText;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public int getCustomerHelpfullComment() {
        return customerHelpfullComment;
    }

    public void setCustomerHelpfullComment(int customerHelpfullComment) {
        this.customerHelpfullComment = customerHelpfullComment;
    }

    public boolean isProductPurchased() {
        return IsProductPurchased;
    }

    public void setProductPurchased(boolean IsProductPurchased) {
        this.IsProductPurchased = IsProductPurchased;

    }

    public int getRating_2() {
        return Rating_2;
    }

    public void setRating_2(int Rating_2) {
        this.Rating_2 = Rating_2;
    }

    public int getRating_4() {
        return Rating_4;
    }

    public void setRating_4(int Rating_4) {
        this.Rating_4 = Rating_4;
    }

}
