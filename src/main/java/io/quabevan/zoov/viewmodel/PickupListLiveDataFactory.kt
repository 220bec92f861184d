package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.network.model.recovery.Pickup

/** Fresh mutable `LiveData<List<Pickup>>` with no value. */
internal val PickupListLiveDataFactory: () -> MutableLiveData<List<Pickup>> = { MutableLiveData() }
