/*
 * Keeps a problem-report form and its screen flags in a SavedStateHandle and sends the form as a
 * Zendesk support request. Each setter copies the current ReportForm with one field changed and
 * writes it back under the "form" key, which the form LiveData observes. The "state" key holds the
 * in-trip and loading flags. sendReport sets loading, adds the keep-bike tag and passes the form
 * to ZendeskRepository; success or failure clears loading and posts an Event.
 */
package io.quabevan.zoov.view.support.report

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.model.support.ReportItem
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.utils.report.ZendeskRepository
import java.io.Serializable
import pl.aprilapps.easyphotopicker.MediaFile
import zendesk.support.Support

class ReportViewModel(
    private val savedState: SavedStateHandle
) : ViewModel() {

    val initialState = State(isInTrip = false, isLoading = false)

    /**
     * getLiveData binds this LiveData to the "form" key, so every savedState.set("form", ...)
     * below updates it; the empty ReportForm is used only when the key holds no value yet.
     */
    private var mutableForm: MutableLiveData<ReportForm> = savedState.getLiveData("form", ReportForm())

    // Event of viewModel
    private val eventLazy: Lazy<SingleLiveEvent<Event>> = lazy { SingleLiveEvent<Event>() }

    /**
     * createEvent returns the same lazily built SingleLiveEvent, so values posted through
     * createEvent reach observers of this field.
     */
    val liveDataEvent: LiveData<Event> = createEvent()

    val liveDataState: LiveData<State> = savedState.getLiveData("state", initialState)

    // Form for keeping data used by report form
    var form: LiveData<ReportForm> = mutableForm

    /**
     * Falls back to initialState when nothing is stored, so the copy calls below always have a
     * State to copy.
     */
    private fun currentState() = liveDataState.value ?: initialState

    private fun createEvent() = eventLazy.value

    fun changeReportItems(data: List<ReportItem>) {
        val selectedItems: MutableList<String> = arrayListOf()
        data.forEach {
            if (it.isSelected) { // Get selected items tags
                selectedItems.add(it.tag)
            }
        }
        // items keeps the full list, selected or not, while tags keeps only the selected tags in
        // list order; for example, A selected and B not gives tags [A.tag].
        savedState.set("form", mutableForm.value?.copy(items = data.toMutableList(), tags = selectedItems))
    }

    fun addBikeId(id: Int) {
        savedState.set("form", mutableForm.value?.copy(bikeId = id))
    }

    fun addComment(comment: String) {
        savedState.set("form", mutableForm.value?.copy(comment = comment))
    }

    fun addLocation(location: Location) {
        savedState.set("form", mutableForm.value?.copy(location = location.toPoint()))
    }

    fun setPictureMandatory(pictureMandatory: Boolean) {
        savedState.set("form", mutableForm.value?.copy(requirePhoto = pictureMandatory))
    }

    fun addTripId(tripId: String) {
        // The in-trip flag set here is what hasToHideReportLastStep reads.
        savedState.set("state", currentState().copy(isInTrip = true))
        savedState.set("form", mutableForm.value?.copy(tripId = tripId))
    }

    fun addPictures(imageFiles: Array<MediaFile>) {
        // New files are appended to images already in the form rather than replacing them: two
        // stored plus three picked gives five.
        val imageQueue = mutableForm.value?.images?.toMutableList() ?: mutableListOf()
        for (file in imageFiles) {
            imageQueue.add(file.file)
        }
        savedState.set("form", mutableForm.value?.copy(images = imageQueue))
    }

    /**
     * Appends without checking for duplicates, so each call to submitReport adds the tag again.
     */
    private fun addTag(tag: String) {
        val imageQueue = form.value?.tags?.toMutableList() ?: mutableListOf()
        imageQueue.add(tag)
        savedState.set("form", form.value?.copy(tags = imageQueue))
    }

    fun sendReport(context: Context, type: ReportType) {
        // Loading is raised before submitting and is cleared only by the success callback or
        // onError.
        updateLoadingState()
        submitReport(context, type) // Send report with issue to zendesk
    }

    fun hasToHideReportLastStep(): Boolean {
        val allowInTripMaintenanceRestitution =
            RemoteConfigHelper.allowInTripMaintenanceRestitutionConfig
        val isAllowedToCheck =
            allowInTripMaintenanceRestitution != null && !allowInTripMaintenanceRestitution.allowed
        // Returns true only when the remote config exists, disallows in-trip restitution and the
        // user is in a trip; a missing config always gives false.
        return isAllowedToCheck && currentState().isInTrip
    }

    private fun submitReport(context: Context, reportType: ReportType) {
        // The tag is written before form.value is read for the request below, so the request
        // carries it.
        ReportLastStepViewModel.ReportChoice.KEEP_BIKE.tag?.let { addTag(it) } // Add instruction given to user

        // Get zendesk providers
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
        // Maps each ReportType to a request type; MECHANICAL becomes REPORT_DAMAGE.
        val requestType: ZendeskRequestFactory.Type = when (reportType) {
            ReportType.PARKING -> ZendeskRequestFactory.Type.REPORT_PARKING
            ReportType.APPLICATION -> ZendeskRequestFactory.Type.REPORT_APPLICATION
            ReportType.MECHANICAL -> ZendeskRequestFactory.Type.REPORT_DAMAGE
            ReportType.ASSIST -> ZendeskRequestFactory.Type.REPORT_ASSIST
        }
        Log.d(
            "sendReportToZendesk",
            "requestProvider : $requestProvider , uploadProvider : $uploadProvider"
        )

        // Both providers are needed; if either is null the request is not sent and the error path
        // runs instead.
        if (requestProvider != null && uploadProvider != null) {
            ZendeskRepository.sendZendeskRequest(
                context = context,
                requestProvider = requestProvider,
                uploadProvider = uploadProvider,
                form = form.value!!,
                type = requestType,
                name = SharingUserSession.user?.firstName,
                email = SharingUserSession.user?.email,
                onSuccess = {
                    savedState.set("state", currentState().copy(isLoading = false))
                    Log.d("sendReportToZendesk", "SUCCESS")
                    createEvent().postValue(Event.Success)
                },
                onError = {
                    Log.e("sendReportToZendesk", "ERROR")
                    onError(context.getString(R.string.error_report_issue_send))
                }
            )
        } else {
            ZoovLog.SUPPORT.e("Zendesk providers are empty, unable send tickets")
            onError(context.getString(R.string.error_report_issue_send))
        }
    }

    private fun updateLoadingState() {
        savedState.set("state", currentState().copy(isLoading = true))
    }

    /**
     * Clears loading and posts the message as a one-off Error event.
     */
    private fun onError(message: String) {
        savedState.set("state", currentState().copy(isLoading = false))
        createEvent().postValue(Event.Error(message))
    }

    companion object {}

    sealed class Event {
        class Error constructor(val message: String) : Event()
        object Success : Event()
    }

    /**
     * Serializable so that it can be stored in the SavedStateHandle under the "state" key.
     */
    data class State(
        val isInTrip: Boolean,
        val isLoading: Boolean
    ) : Serializable
}
