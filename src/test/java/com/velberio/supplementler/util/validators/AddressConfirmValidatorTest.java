/*
 * Checks the address confirm validator. A missing address id gives the address-not-found message,
 * an empty code gives the enter-code message, and an id with a code passes.
 */
package com.velberio.supplementler.util.validators;

import com.velberio.supplementler.network.coreapi.ValidationAddressDto;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address SMS-code form's rule before the code is sent. */
public class AddressConfirmValidatorTest {
  @Test
  public void anAddressNeedsItsCode() {
    ValidModel noAddress = AddressConfirmValidator.INSTANCE.validate(new ValidationAddressDto(null, "1234"));
    assertFalse(noAddress.getStatus());
    assertEquals("Adres Bulunamadı. Lütfen daha sonra tekrar deneyiniz.", noAddress.getMessage());
    ValidModel noCode = AddressConfirmValidator.INSTANCE.validate(new ValidationAddressDto(7, ""));
    // Only the message is checked for the empty code, not the status.
    assertEquals("Lütfen doğrulama kodu giriniz.", noCode.getMessage());
    assertTrue(AddressConfirmValidator.INSTANCE.validate(new ValidationAddressDto(7, "1234")).getStatus());
  }
}
