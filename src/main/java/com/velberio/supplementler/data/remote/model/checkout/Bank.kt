/*
 * Holds one bank's transfer details parsed from checkout JSON by Gson, with each field bound to
 * its capitalized JSON key.
 */
package com.velberio.supplementler.data.remote.model.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys null. Only `selected` lacks a SerializedName, and equals and hashCode compare all eight
 * properties, including it.
 */
data class Bank(

    @field:SerializedName("BankImageUrl")
    var bankImageUrl: String? = null,

    @field:SerializedName("BankName")
    var bankName: String? = null,

    @field:SerializedName("BranchAccountNumber")
    var branchAccountNumber: String? = null,

    @field:SerializedName("BranchCode")
    var branchCode: String? = null,

    @field:SerializedName("BranchName")
    var branchName: String? = null,

    @field:SerializedName("Iban")
    var iban: String? = null,

    @field:SerializedName("MoneyOrderCompanyName")
    var moneyOrderCompanyName: String? = null,

    var selected: Boolean? = null

) : Serializable
