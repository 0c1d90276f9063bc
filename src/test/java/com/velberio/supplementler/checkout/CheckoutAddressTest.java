package com.velberio.supplementler.checkout;

import com.velberio.supplementler.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The address step — the customer's saved address is chosen for delivery and invoice, same-day delivery is offered, a cargo is picked and "next" opens the payment step; an open same-day slot is picked. */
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
    Checkouts.toAddress(d);
    String address = d.screen();
    assertTrue(address, address.contains("CheckoutAddressFragmentKt") && address.contains("addressNameLabel MaterialTextView \"Ev\"")
        && address.contains("selectAddressButton MaterialRadioButton [checked]") && address.contains("agtPrice MaterialTextView \"Aynı gün teslimat: 59,90 TL\""));
    d.tap("\"Standart Kargo\"");
    d.settle(2000);
    d.tap("acceptCartAndNextButton");
    d.settle(2000);
    String payment = d.screen();
    assertTrue(payment, payment.contains("CheckoutPaymentFragment") && payment.contains("\"Kredi / Banka Kartı\"") && payment.contains("\"Havale / EFT\""));
  }

  /** A slot the stand-in marks open (IsActive) takes the tap and is saved with its date: the same-day fee comes into the totals. */
  @Test
  public void openSameDaySlotIsSavedWithItsFee() throws Exception {
    d = Checkouts.cart(true);
    Checkouts.toAddress(d);
    d.tap("showPriceDetailsButton");
    // The day's last slot: today's while it is open, else tomorrow's (a day with no open slot is not offered).
    d.tap("\"18:00 - 22:00\"");
    d.settle(2000);
    String s = d.screen();
    assertTrue(s, s.contains("title MaterialTextView \"Aynı Gün Teslimat\"") && s.contains("amount MaterialTextView \"59,90 TL\""));
  }
}
