package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.map.location.LocationUpdate

/** Fresh mutable `LiveData<LocationUpdate>` with no value. */
internal val LocationUpdateLiveDataFactory: () -> MutableLiveData<LocationUpdate> = { MutableLiveData() }
