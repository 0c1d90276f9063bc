package com.velberio.supplementler.util.validators

import com.velberio.supplementler.network.coreapi.ValidationAddressDto

object AddressConfirmValidator {

    fun validate(validationAddressDto: ValidationAddressDto): ValidModel {
        // This block yields Unit, never null, so the fallback below runs only for a null
        // AddressId.
        validationAddressDto.AddressId?.run {
            if (validationAddressDto.ValidationCode.isNullOrEmpty()) {
                return ValidModel(false, "Lütfen doğrulama kodu giriniz.")
            }
        } ?: kotlin.run {
            return ValidModel(false, "Adres Bulunamadı. Lütfen daha sonra tekrar deneyiniz.")
        }

        return ValidModel(true)
    }
}
