// Stand-in for Google Places (the served 6.x drags in Jetpack Compose and far newer AndroidX): told of
// the place picked in the autocomplete, or of an error.
package com.google.android.libraries.places.widget.listener;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(@NonNull Place place);

    void onError(@NonNull Status status);
}
