/*
 * Holds four process-wide, reassignable maps from string keys to ProductSpecification lists, which
 * any caller can read or change for as long as the process lives.
 */
package com.velberio.supplementler.menu.filter

import com.velberio.supplementler.network.coreapi.ProductSpecification

import java.util.ArrayList
import java.util.HashMap

object FilterObject {

    var fitTestFilter : HashMap<String, ArrayList<ProductSpecification>> = HashMap()

    var selectedFilter : HashMap<String, ArrayList<ProductSpecification>> = HashMap()

    var searchSelectedFilter : HashMap<String, ArrayList<ProductSpecification>> = HashMap()

    var specFilter : HashMap<String, ArrayList<ProductSpecification>> = HashMap()

}
