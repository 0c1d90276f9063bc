/*
 * Holds a status string and two further text values as public fields.
 */
package com.velberio.supplementler.network.coreapi;

public class PaymentTermsWrapper {
    public String status;
    public String SatisSozlesmesi;
    public String OnbilgilendirmeFormu;
}
