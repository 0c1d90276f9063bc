/*
 * Declares Config as an empty singleton object with no members.
 */
package com.velberio.supplementler.util

object Config
