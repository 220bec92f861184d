package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.map.model.Area

/** Fresh mutable `LiveData<List<Area>>` with no value. */
internal val AreaListLiveDataFactory: () -> MutableLiveData<List<Area>> = { MutableLiveData() }
