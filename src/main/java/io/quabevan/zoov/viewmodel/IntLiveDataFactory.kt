package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData

/** Fresh mutable `LiveData<Int>` with no value. */
internal val IntLiveDataFactory: () -> MutableLiveData<Int> = { MutableLiveData() }
