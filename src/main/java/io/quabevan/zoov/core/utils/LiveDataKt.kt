/*
 * Adds LiveData helpers for observing only non-null values, observing one emission and then
 * detaching, and running an action per Unit event, plus map and distinct-until-changed wrappers
 * over the lifecycle library.
 */
package io.quabevan.zoov.core.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged as distinctUntilChangedLiveData
import androidx.lifecycle.map as mapLiveData

fun <T : Any> LiveData<out T?>.observeNotNull(owner: LifecycleOwner, observer: (value: T) -> Unit) {
    // Null emissions are dropped here, so the callback only ever receives non-null values.
    observe(owner, Observer { it?.let(observer) })
}

fun <T> LiveData<T>.observeOnce(observer: Observer<T?>) {
    observeForever(object : Observer<T?> {
        override fun onChanged(value: T?) {
            observer.onChanged(value)
            // Removes itself after the first delivery; observeForever has no lifecycle owner, so
            // without this the observer would stay registered.
            removeObserver(this)
        }
    })
}

fun LiveData<Unit>.bind(owner: LifecycleOwner, onAction: () -> Unit) {
    observe(owner) { onAction.invoke() }
}

/**
 * @see Transformations.map
 */
fun <T, U> LiveData<T>.map(transform: (T) -> U): LiveData<U> = mapLiveData(transform)

/**
 * Example usage: `doSomething(liveData.mapDistinct { it.name })`
 * @see Transformations.map
 * @see Transformations.distinctUntilChanged
 */
fun <T, U> LiveData<T>.mapDistinct(transform: (T) -> U): LiveData<U> = map(transform).distinctUntilChanged()

/**
 * @see Transformations.distinctUntilChanged
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = distinctUntilChangedLiveData()
