package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData

/** Fresh mutable `LiveData<TripResult>` with no value. */
internal val TripResultLiveDataFactory: () -> MutableLiveData<MainViewModel.TripResult> = { MutableLiveData() }
