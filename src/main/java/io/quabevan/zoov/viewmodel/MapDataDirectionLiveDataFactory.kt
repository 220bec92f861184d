package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.map.utils.direction.MapDataDirection

/** Fresh mutable `LiveData<MapDataDirection>` with no value. */
internal val MapDataDirectionLiveDataFactory: () -> MutableLiveData<MapDataDirection> = { MutableLiveData() }
