package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData

/** Fresh mutable `LiveData<NavigationData>` with no value. */
internal val NavigationDataLiveDataFactory: () -> MutableLiveData<NavigationData> = { MutableLiveData() }
