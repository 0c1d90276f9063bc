/*
 * Groups product-related fields (ids, price bounds, keywords, paging, display flags and page text)
 * into one mutable object in which every field is nullable.
 */
package com.velberio.supplementler.network.coreapi

/**
 * Every property defaults to null, so GetProductDto() builds an empty instance and callers set
 * only the fields they need; equality compares all twenty fields.
 */
data class GetProductDto(
    var id: Int? = null,
    var categoryId: Int? = null,
    var priceMin: Int? = null,
    var priceMax: Int? = null,
    var keywords: String? = null,
    var brandId: Int? = null,
    var searchDescriptions: Boolean? = null,
    var languageId: Int? = null,
    var filterSpecsList: String? = null,
    var displayOrder: Int? = null,
    var pageIndex: Int? = null,
    var pageSize: Int? = null,
    var showDetails: Boolean? = null,
    var qrReadText: String? = null,
    var storeId: Int? = null,
    var vsSpecialProductId: String? = null,
    var title: String? = null,
    var htmlPageUrl: String? = null,
    var backTitle: String? = null,
    var lpSystemName: String? = null
)
