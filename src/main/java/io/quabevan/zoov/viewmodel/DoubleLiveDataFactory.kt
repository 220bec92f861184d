package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData

/** Fresh mutable `LiveData<Double>` with no value. */
internal val DoubleLiveDataFactory: () -> MutableLiveData<Double> = { MutableLiveData() }
