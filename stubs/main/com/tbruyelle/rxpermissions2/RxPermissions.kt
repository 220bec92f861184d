// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, JitPack only, not served):
// runtime permission requests as Observables, on the platform's request through a headless
// fragment that receives the answer.
package com.tbruyelle.rxpermissions2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    /**
     * Emits one Permission for all the permissions: at once when all are already granted, else
     * after the system asked for the missing ones. The fragment work runs on the main thread,
     * whatever thread subscribes.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.defer {
            val requestFragment = requestFragment()
            val activity = requestFragment.requireActivity()
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                Observable.just(Permission(permissions.joinToString(), true))
            } else {
                requestFragment.request(missing.toTypedArray()).map { refused ->
                    Permission(
                        permissions.joinToString(),
                        refused.isEmpty(),
                        refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                    )
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread())

    /**
     * Emits whether the system would show a rationale for any of the permissions.
     */
    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String): Observable<Boolean> =
        Observable.just(permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })

    private fun requestFragment(): RequestFragment {
        val manager = fragmentManager()
        (manager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        return RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
    }

    /**
     * Asks the system and hands back the permissions it refused.
     */
    class RequestFragment : Fragment() {

        private val pending = HashMap<Int, PublishSubject<List<String>>>()
        private var nextRequestCode = 1

        fun request(permissions: Array<String>): Observable<List<String>> {
            val requestCode = nextRequestCode++
            val subject = PublishSubject.create<List<String>>()
            pending[requestCode] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, requestCode)
            return subject.take(1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            val refused = permissions.filterIndexed { index, _ ->
                grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
            }
            pending.remove(requestCode)?.onNext(refused)
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
