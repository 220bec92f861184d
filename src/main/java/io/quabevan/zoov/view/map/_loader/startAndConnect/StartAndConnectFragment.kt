/*
 * Screen that starts a trip for the bike named in its navigation arguments, but only once
 * Bluetooth is enabled. onViewCreated sets the texts and stores the bike id in the activity-scoped
 * MainViewModel. It then either starts the trip at once or asks for Bluetooth, and the result of
 * that request comes back through onActivityResult. A value posted under the "payment" key on this
 * back stack entry also triggers a start. Every start path goes through startTripIfNotFromSocket,
 * which does nothing when the arguments say the start came from a socket.
 */
package io.quabevan.zoov.view.map._loader.startAndConnect

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.tbruyelle.rxpermissions2.RxPermissions

import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.hasBLEActivatedAndAuthorized
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentStartAndEndBinding
import io.quabevan.zoov.network.model.bike.MaintenanceState
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.viewmodel.MainViewModel

import kotlinx.coroutines.CoroutineExceptionHandler

import pub.devrel.easypermissions.EasyPermissions

class StartAndConnectFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    /**
     * Set in onCreateView; getBinding() force-unwraps it, so it may only be used after inflation.
     */
    private var binding: FragmentStartAndEndBinding? = null
    private val args: StartAndConnectFragmentArgs by navArgs()

    /**
     * Renames the generated getter so it doesn't clash on the JVM with the public getViewModel()
     * below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel by activityViewModels<MainViewModel>()
    fun getViewModel() = viewModel

    private fun getBinding() = binding!!

    /**
     * Only logs the failure's full stack trace to the trip log.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        ZoovLog.TRIP.e("Error start ${Log.getStackTraceString(throwable)}")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the superclass.
        if (requestCode == BLE_ACTIVATION_REQUEST_CODE) {
            // Check if BLE is activated and act on it
            if (resultCode == Activity.RESULT_OK) {
                startTripIfNotFromSocket()
            } else {
                // A refused request asks again at once, so the user is prompted until Bluetooth is
                // enabled.
                askToEnableBluetooth()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStartAndEndBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferredBikeId = mainViewModel.preferredVehicleFlow.value?.id
        getBinding().title.text = getString(R.string.in_trip_waiting_title)
        getBinding().subtitle.text = getString(R.string.in_trip_waiting_subtitle)
        // The id is compared as a string, so a preferred vehicle "42" matches bikeId 42. With no
        // preferred vehicle the id is null and never matches.
        if (preferredBikeId == args.bikeId.toString() && !args.skipPreferredBike) {
            getBinding().preferredBikeStarted.visibility = View.VISIBLE
            getBinding().title.text = getString(R.string.in_trip_waiting_title_preferred_bike)
        }
        // Stored before any start attempt, so the view model already has the bike id when
        // startTrip runs.
        getViewModel().bikeId = args.bikeId
        if (view.context.hasBLEActivatedAndAuthorized())
            startTripIfNotFromSocket()
        else
            askToEnableBluetooth()

        // The value itself is ignored; any value set under this key on this entry retries the
        // start. A value already present is delivered as soon as the view lifecycle is active.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            PAYMENT_RESULT_KEY
        )?.observe(viewLifecycleOwner) {
            startTripIfNotFromSocket()
        }
        disableBackAction()
        val isLive3ds = args.comesFrom3DS && getViewModel().isStartSoftUnlockFrom3ds()
        // Title and subtitle are hidden for a soft unlock, or when arriving from 3DS while the
        // view model reports a soft-unlock start from 3DS.
        getBinding().title.isGone = args.softUnlock || isLive3ds
        getBinding().subtitle.isGone = args.softUnlock || isLive3ds
    }

    private fun askToEnableBluetooth() {
        ZoovLog.BLE.i("Asking user to enable Bluetooth [StartAndConnectFragment]")
        val activity = this
        val rxPermissions = RxPermissions(activity)
        // From Android 12 the enable intent needs the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN
        // permissions. The combined request emits one result that is granted only if both are
        // granted. If it is denied, no enable request is made from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissionsGranted = EasyPermissions.hasPermissions(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            )
            if (permissionsGranted)
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    BLE_ACTIVATION_REQUEST_CODE
                )
            else {
                rxPermissions.requestEachCombined(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ).subscribe { permission ->
                    if (permission.granted) {
                        startActivityForResult(
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            BLE_ACTIVATION_REQUEST_CODE
                        )
                    }
                }
            }
        } else {
            // Before Android 12 no runtime permission is requested for this.
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                BLE_ACTIVATION_REQUEST_CODE
            )
        }
    }

    /**
     * A booking id wins over an estimate id; with neither, null is passed as parentId.
     */
    private fun getBookingOrEstimateId() = if (args.bookingId != null) args.bookingId
    else if (args.estimateId != null) args.estimateId else null

    private fun startTripIfNotFromSocket() {
        if (!args.comesFromSocketStart) {
            getViewModel().startTrip(
                bikeId = args.bikeId,
                parentId = getBookingOrEstimateId(),
                paymentIntentId = args.paymentMethodId,
                softUnlock = args.softUnlock,
                maintenanceState = if (args.maintenanceState == MaintenanceState.NOT_SET) null else args.maintenanceState.value,
                paymentSuccessful = args.comesFrom3DS,
            )
        }
    }

    private companion object {
        /**
         * Must match the code checked in onActivityResult.
         */
        private const val BLE_ACTIVATION_REQUEST_CODE = 103
        /**
         * Must match the key the returning screen writes into this entry's saved state.
         */
        private const val PAYMENT_RESULT_KEY = "payment"
    }
}
