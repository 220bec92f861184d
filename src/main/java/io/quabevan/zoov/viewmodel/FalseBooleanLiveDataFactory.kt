package io.quabevan.zoov.viewmodel

import androidx.lifecycle.MutableLiveData

/** Fresh mutable `LiveData<Boolean>` seeded at `false`. */
internal val FalseBooleanLiveDataFactory: () -> MutableLiveData<Boolean> = { MutableLiveData(false) }
