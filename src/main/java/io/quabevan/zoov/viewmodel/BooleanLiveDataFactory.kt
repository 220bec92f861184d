package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData

/** Fresh mutable `LiveData<Boolean>` with no value. */
internal val BooleanLiveDataFactory: () -> MutableLiveData<Boolean> = { MutableLiveData() }
