/*
 * Base fragment with a Bluetooth-enable flow and shared logging and message helpers.
 * askBluetoothEnable waits until the fragment is resumed and requests the Bluetooth runtime
 * permissions on Android 12 and later. Only if they are granted does it start the system
 * enable-Bluetooth activity with REQUEST_CODE_ENABLE_BLUETOOTH, which subclasses can match in
 * onActivityResult.
 */
package io.quabevan.zoov.core.base

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.requestMissingPermissions
import kotlinx.coroutines.Job

abstract class BaseFragment : Fragment() {

    companion object {
        const val REQUEST_CODE_ENABLE_BLUETOOTH = 0x67
    }

    /**
     * A failed Result carries the reason, which askBluetoothEnable logs before stopping.
     */
    private suspend fun requestMissingBluetoothPermissions(): Result<Unit> {
        // Runtime Bluetooth permissions only exist from Android 12 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return Result.success(Unit)
        }
        val requiredPermissions = arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
        return requestMissingPermissions(requiredPermissions)
    }

    /**
     * Callers can cancel the flow through the returned Job; launchWhenResumed pauses it while the
     * fragment is not resumed and cancels it when the lifecycle is destroyed.
     */
    fun askBluetoothEnable(): Job = lifecycleScope.launchWhenResumed {

        val permissionsResult = requestMissingBluetoothPermissions()

        if (!permissionsResult.isSuccess) {
            ZoovLog.BLE.e("Bluetooth permissions not granted", permissionsResult.exceptionOrNull())
            return@launchWhenResumed
        }

        ZoovLog.BLE.i("Asking user to enable Bluetooth")
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // The label selects the fragment over the coroutine-scope receiver, so the result returns
        // to this fragment's onActivityResult.
        this@BaseFragment.startActivityForResult(intent,
                REQUEST_CODE_ENABLE_BLUETOOTH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A destination without a label is logged as "null".
        ZoovLog.APP_NAV.i("${findNavController().currentDestination?.label} fragment view created")
    }

    /**
     * Shows nothing and returns null when the fragment is not attached to an activity.
     */
    open fun showErrorMessage(message: String): Unit? =
        activity?.let { MessageUtils.showErrorMessage(it, message) }

    open fun showSuccessMessage(message: String): Unit? =
        activity?.let { MessageUtils.showSuccessMessage(it, message) }
}
