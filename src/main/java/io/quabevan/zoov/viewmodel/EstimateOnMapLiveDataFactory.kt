package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.map.model.EstimateOnMap

/** Fresh mutable `LiveData<EstimateOnMap>` with no value. */
internal val EstimateOnMapLiveDataFactory: () -> MutableLiveData<EstimateOnMap> = { MutableLiveData() }
