/*
 * Holds a nullable Version and Platform string pair as one immutable value.
 */
package com.velberio.supplementler.network.coreapi

data class ForceUpdateRequest (

	val Version : String?,
	val Platform : String?
)
