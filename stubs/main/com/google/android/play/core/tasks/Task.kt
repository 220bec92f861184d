// Stand-in for Play Core's task type (com.google.android.play:core 1.x, not served): the in-app update
// stand-in hands out tasks that are already complete.
package com.google.android.play.core.tasks

fun interface OnCompleteListener<ResultT> {
    fun onComplete(task: Task<ResultT>)
}

/**
 * Only the complete listener exists; Play Core's Task also offers success and failure listeners.
 */
abstract class Task<ResultT> {
    abstract val isSuccessful: Boolean
    abstract val result: ResultT
    abstract val exception: Exception?
    abstract fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT>
}

/** A task that has already finished with a result. */
internal class CompletedTask<ResultT>(override val result: ResultT) : Task<ResultT>() {
    override val isSuccessful = true
    override val exception: Exception? = null
    override fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT> {
        listener.onComplete(this)
        return this
    }
}
