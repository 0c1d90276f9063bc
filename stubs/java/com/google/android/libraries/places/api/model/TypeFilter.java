// Stand-in for Google Places (the served 6.x drags in Jetpack Compose and far newer AndroidX): the
// kind of places the autocomplete offers.
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS }
