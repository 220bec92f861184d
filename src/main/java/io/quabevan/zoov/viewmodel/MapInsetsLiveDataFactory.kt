package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.map.MapInsets

/** Fresh mutable `LiveData<MapInsets>` with no value. */
internal val MapInsetsLiveDataFactory: () -> MutableLiveData<MapInsets> = { MutableLiveData() }
