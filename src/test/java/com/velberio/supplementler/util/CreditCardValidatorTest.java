/*
 * Checks the card validator's field rules: a number and CVV that are too short, a blank name, and
 * expiry years measured against the current calendar year.
 */
package com.velberio.supplementler.util;


import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The card rules that the payment and saved-card screens check before any call. */
public class CreditCardValidatorTest {
  private static final CreditCardValidator V = CreditCardValidator.INSTANCE;

  @Test
  public void fieldRules() {
    assertFalse(V.isValidNumber("12345"));
    assertTrue(V.isValidNumber("4543600000000003"));
    assertFalse(V.isValidCVV("12"));
    assertTrue(V.isValidCVV("123"));
    assertFalse(V.isValidName("   "));
    int year = Calendar.getInstance().get(Calendar.YEAR);
    assertFalse(V.isValidExpiryYear(String.valueOf(year - 1)));
    assertTrue(V.isValidExpiryYear(String.valueOf(year)));
    // A two-digit year is refused, so callers must pass all four digits.
    assertFalse(V.isValidExpiryYear("27"));
  }
}
