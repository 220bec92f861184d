/*
 * Takes a map screen from the location permission check, through the device location settings
 * check, to starting location updates on the view model. verifyAndAskPermission is the entry
 * point. The permission result leads to checkLocationSettings, and a satisfied settings check
 * leads to startLocationListener. A settings failure that can be resolved opens the system dialog
 * with REQUEST_CODE_ENABLE_GPS. onActivityResult then continues the flow. softMode turns off the
 * permission request and makes settings errors silent.
 */
package io.quabevan.zoov.map.location

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.quabevan.zoov.core.utils.hasPermission
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.R
import io.quabevan.zoov.map.base.BaseMapActivity
import io.quabevan.zoov.map.base.BaseMapViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LocationEnabler(
    private val activity: BaseMapActivity,
    private val mapViewModel: BaseMapViewModel) {

    /**
     * When true, verifyAndAskPermission does nothing without the fine permission, and
     * handleSettingsError only logs the error.
     */
    var softMode = false
    /**
     * Passed to the view model. When true, the listener first posts the last known location with
     * fetchAt 0.
     */
    var initWithLastLocation = true

    private fun onSettingsDialogClick(di: DialogInterface, which: Int) {
        ZoovLog.LOCATION.i("Open app system settings to allow location permission")
        openAppSettings()
    }

    /**
     * Handles the combined result for coarse and fine location. If it is granted, the settings are
     * checked. If it is denied but a rationale may still be shown, the error is shown and the
     * permission is asked for again, which repeats until the permission is granted or permanently
     * denied. A permanent denial opens the settings dialog.
     */
    private fun onPermissionResult(permission: Permission) {
        if (permission.granted) {
            ZoovLog.LOCATION.i("Location permission granted")
            checkLocationSettings()
        } else if (permission.shouldShowRequestPermissionRationale) {
            ZoovLog.LOCATION.i("Location permission declined - ask again")
            activity.showErrorMessage(activity.getString(R.string.error_no_gps))
            requestLocationPermission()
        } else {
            ZoovLog.LOCATION.i("Location permission declined - unable to ask again")
            showRationaleDialog()
        }
    }

    private fun onSettingsCheckComplete(task: Task<LocationSettingsResponse>) {
        handleSettingsResult(task)
    }

    /**
     * The dialog cannot be cancelled and has only one button, which opens the app settings screen.
     */
    private fun showRationaleDialog() {
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.error_message_rationale_location_title)
            setMessage(R.string.error_message_rationale_location_body)
            setCancelable(false)
            setPositiveButton(R.string.error_message_rationale_location_cta_positive) { di: DialogInterface, code: Int ->
                onSettingsDialogClick(di, code)
            }
        }
        builder.create().show()
    }

    /**
     * Only RESOLUTION_REQUIRED opens the system dialog. Any other error just shows the no-GPS
     * message.
     */
    private fun handleSettingsError(e: Exception) {
        ZoovLog.LOCATION.e(e, "Unable to check location status on settings")
        if (softMode) return // silent error when soft mode enabled

        if (e is ApiException && e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            ZoovLog.LOCATION.i("Location settings are not satisfied. But could be fixed by showing the user a dialog")
            try {
                val resolvable = e as ResolvableApiException
                activity.showErrorMessage(activity.getString(R.string.error_no_gps))
                // The outcome comes back to the activity under this request code.
                resolvable.startResolutionForResult(activity, BaseMapActivity.REQUEST_CODE_ENABLE_GPS)
            } catch (ex: IntentSender.SendIntentException) {
                ZoovLog.LOCATION.e(ex)
            } catch (ex: ClassCastException) {
                ZoovLog.LOCATION.e(ex)
            }
        } else {
            ZoovLog.LOCATION.e(e)
            activity.showErrorMessage(activity.getString(R.string.error_no_gps))
        }
    }

    /**
     * task.exception is checked before task.result so that a failed check goes to
     * handleSettingsError. A task without an exception means the settings are satisfied and
     * updates start.
     */
    private fun handleSettingsResult(task: Task<LocationSettingsResponse>) {
        val taskException = task.exception
        if (taskException != null) {
            handleSettingsError(taskException)
            return
        }

        try {
            val response = task.result
            ZoovLog.LOCATION.i("All location settings are satisfied, all good: ${response.locationSettingsStates?.isLocationUsable}")
            startLocationListener()
        } catch (e: ApiException) {
            handleSettingsError(e)
        }
    }

    /**
     * A SecurityException from a missing permission is logged, and the flow stops there without a
     * message.
     */
    private fun startLocationListener() {
        ZoovLog.LOCATION.i("Permission verified: start location listener")
        try {
            mapViewModel.initLocationListener(initWithLastLocation, activity)
        } catch (e: SecurityException) {
            ZoovLog.LOCATION.e(e)
        }
    }

    /**
     * Coarse and fine are requested as one combined Permission. Results are observed on the main
     * thread, so the dialog and messages in onPermissionResult run there.
     */
    private fun requestLocationPermission() {
        RxPermissions(activity)
            .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { permission -> onPermissionResult(permission) }
    }

    /**
     * Opens the system details screen for this package, where the user can grant the permission by
     * hand.
     */
    private fun openAppSettings() {
        val settings = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(settings)
    }

    /**
     * Below SDK 28, an enabled GPS provider skips the settings client. Otherwise the Play services
     * settings client checks a high-accuracy request, and its result is handled asynchronously in
     * handleSettingsResult.
     */
    private fun checkLocationSettings() {
        val locationManager = (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        if (Build.VERSION.SDK_INT < 28 && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ZoovLog.LOCATION.i("Location with GNSS enabled on phone settings (SDK < P)")
            startLocationListener()
            return
        }

        ZoovLog.LOCATION.i("Check if GPS is enabled on phone settings, and try to enable it otherwise")
        val request = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())
        task.addOnCompleteListener { onSettingsCheckComplete(it) }
    }

    fun verifyAndAskPermission() {
        if (softMode) ZoovLog.LOCATION.i("Check and try to start location updates without asking permission")
        else ZoovLog.LOCATION.i("Check and request location permission")

        // Only the fine permission is checked here. A grant of coarse location alone therefore
        // goes to the request path, or to nothing in soft mode.
        if (activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            ZoovLog.LOCATION.i("Location permission granted")
            checkLocationSettings()
        } else if (!softMode) {
            // The system prompt answers at once when the user chose not to be asked again; that
            // denial, without a rationale, then leads to the app settings dialog.
            ZoovLog.LOCATION.i("Request location permission")
            requestLocationPermission()
        }
    }

    /**
     * Starts the listener whatever the user chose in the settings dialog, because no result code
     * is passed in.
     */
    fun onActivityResult() {
        ZoovLog.LOCATION.i("Location settings callback")
        startLocationListener()
    }
}
