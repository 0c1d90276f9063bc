package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 46: the address step — the customer's saved address is chosen for delivery and invoice, same-day delivery is offered, and "next" opens the payment step. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {
  private AppDriver d;

  @After
  public void close() {
    if (d != null) d.close();
  }

  @Test
  public void savedAddressIsChosenAndNextOpensPayment() throws Exception {
    d = Checkouts.cart(true);
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    d.tap("giftSelector");
    d.settle(2000);
    String address = d.screen();
    assertTrue(address, address.contains("CheckoutAddressFragmentKt") && address.contains("addressNameLabel MaterialTextView \"Ev\"")
        && address.contains("selectAddressButton MaterialRadioButton [checked]") && address.contains("agtPrice MaterialTextView \"Aynı gün teslimat: 59,90 TL\""));
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    String payment = d.screen();
    assertTrue(payment, payment.contains("CheckoutPaymentFragment") && payment.contains("\"Kredi / Banka Kartı\"") && payment.contains("\"Havale / EFT\""));
  }
}
