/*
 * Drives the final step of a problem report, where the user decides what happens to the bike and
 * the report is sent. The trip flag, the loading flag, the chosen option and the report form are
 * all kept in the SavedStateHandle under two keys, so they survive process recreation. Every
 * change writes through the handle, and the exposed LiveData reflects it. Callers should pass the
 * form and the trip flag before calling sendReport, which stops quietly when no bike id is
 * present. Navigation and error outcomes reach the screen as one-shot events.
 */
package io.quabevan.zoov.view.support.report

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.R
import io.quabevan.zoov.api.bike.BikeRepository
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.network.api.issues.model.Issue
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.utils.report.ZendeskRepository
import io.reactivex.rxkotlin.subscribeBy
import zendesk.support.Support
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class ReportLastStepViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    /**
     * The tag is added to the form only during a trip. ANOTHER_BIKE has a null tag, so choosing it
     * adds nothing.
     */
    enum class ReportChoice(val tag: String?) {
        ANOTHER_BIKE(null),
        KEEP_BIKE("keep_bike"),
        RESTITUTION_MAINTENANCE("restitution_maintenance")
    }

    /**
     * The state must be Serializable so the SavedStateHandle can persist it. The selected choice
     * stays RESTITUTION_MAINTENANCE until setInTrip replaces it.
     */
    data class State(
        val isInTrip: Boolean,
        val isLoading: Boolean,
        val selected: ReportChoice = ReportChoice.RESTITUTION_MAINTENANCE
    ) : Serializable

    private val initialState = State(isLoading = false, isInTrip = false)
    val liveDataState: LiveData<State> =
        savedState.getLiveData(STATE_KEY, initialState)
    private val eventLazy = lazy { SingleLiveEvent<Event>() }
    private val event: SingleLiveEvent<Event> get() = eventLazy.value

    val liveDataEvent: LiveData<Event> = event

    var form: LiveData<ReportForm> = savedState.getLiveData(FORM_KEY, ReportForm())

    /**
     * This falls back to the initial state when the handle holds no value yet.
     */
    private val currentState: State get() = liveDataState.value ?: initialState

    /**
     * This resets the selection to KEEP_BIKE in a trip or ANOTHER_BIKE otherwise, overwriting any
     * earlier choice, so it must run before updateReportChoice.
     */
    fun setInTrip(inTrip: Boolean) {
        savedState[STATE_KEY] =
            currentState.copy(
                isInTrip = inTrip,
                selected = if (inTrip) ReportChoice.KEEP_BIKE else ReportChoice.ANOTHER_BIKE
            )
    }

    fun setForm(form: ReportForm) {
        savedState[FORM_KEY] = form
    }

    sealed class Event {
        class Success(val message: String) : Event()
        class Error(val message: String) : Event()
        object FinishAndComeBackToMap : Event()
        class StartTripSoftUnlock(val bikeId: Int) : Event()
        class FinishAndFindPickup(val date: Date) : Event()
    }

    fun updateReportChoice(reportChoice: ReportChoice) {
        savedState[STATE_KEY] = currentState.copy(selected = reportChoice)
    }

    /**
     * Loading is set before branching. The copy keeps isInTrip and selected unchanged, so the
     * branch still sees the values chosen earlier.
     */
    fun sendReport(type: ReportType, context: Context) {
        val bikeId = form.value?.bikeId ?: return
        savedState[STATE_KEY] = currentState.copy(isLoading = true)
        if (currentState.isInTrip) {
            reportInTrip(bikeId, currentState.selected, type, context)
        } else {
            reportOutOfTrip(bikeId, currentState.selected, type, context)
        }
    }

    /**
     * postValue lets this be called from Rx callback threads, not only the main thread.
     */
    fun onError(message: String) {
        event.postValue(Event.Error(message))
        savedState[STATE_KEY] = currentState.copy(isLoading = false)
    }

    private fun Context.stringOf(resId: Int): String = getString(resId)

    private fun sendZendeskTicket(
        report: ReportChoice,
        type: ReportType,
        context: Context
    ) {
        // While in a trip, the chosen option is added to the form's tags
        if (currentState.isInTrip) {
            report.tag?.let(this::addTag)
        }
        // The provider can be absent, so both lookups are null-checked before any ticket is built.
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
        val requestType =
            when (type) {
                ReportType.PARKING -> ZendeskRequestFactory.Type.REPORT_PARKING
                ReportType.APPLICATION -> ZendeskRequestFactory.Type.REPORT_APPLICATION
                ReportType.MECHANICAL -> ZendeskRequestFactory.Type.REPORT_DAMAGE
                ReportType.ASSIST -> ZendeskRequestFactory.Type.REPORT_ASSIST
            }
        if (requestProvider == null || uploadProvider == null) {
            ZoovLog.SUPPORT.e("Zendesk providers are empty, unable send tickets")
            onError(context.stringOf(R.string.error_report_issue_send))
        } else {
            // Both callbacks are empty, so neither ticket success nor ticket failure reaches the
            // screen or clears loading.
            ZendeskRepository.sendZendeskRequest(
                context,
                requestProvider,
                uploadProvider,
                form.value!!,
                requestType,
                SharingUserSession.user?.firstName,
                SharingUserSession.user?.email,
                {},
                {}
            )
        }
    }

    /**
     * The bike is flagged for maintenance only when the choice is RESTITUTION_MAINTENANCE. The
     * ticket and the issue are sent only after that call completes. If it fails, only the error
     * event is posted.
     */
    private fun reportInTrip(
        bikeId: Int,
        report: ReportChoice,
        type: ReportType,
        context: Context
    ) {
        BikeRepository
            .setMaintenanceState(bikeId, report == ReportChoice.RESTITUTION_MAINTENANCE)
            .subscribeBy(
                onError = {
                    onError(context.stringOf(R.string.error_report_issue_send))
                },
                onComplete = {
                    if (report == ReportChoice.KEEP_BIKE) {
                        // ANOTHER_BIKE falls through both checks and posts no navigation event
                        // during a trip.
                        event.postValue(Event.FinishAndComeBackToMap)
                    } else if (report == ReportChoice.RESTITUTION_MAINTENANCE) {
                        event.postValue(Event.FinishAndFindPickup(Calendar.getInstance().time))
                    }
                    sendZendeskTicket(report, type, context)
                    postIssue(bikeId, context)
                }
            )
    }

    /**
     * Outside a trip, no maintenance change and no issue are sent; only the ticket is.
     * RESTITUTION_MAINTENANCE then asks the screen to start a trip on the reported bike.
     */
    private fun reportOutOfTrip(
        bikeId: Int,
        report: ReportChoice,
        type: ReportType,
        context: Context
    ) {
        if (report == ReportChoice.RESTITUTION_MAINTENANCE) {
            sendZendeskTicket(report, type, context)
            event.postValue(Event.StartTripSoftUnlock(bikeId))
        } else {
            sendZendeskTicket(report, type, context)
            event.postValue(Event.FinishAndComeBackToMap)
        }
    }

    /**
     * This stores a copy of the form with the tag appended. If the form is null, null is stored.
     * Each call appends again, so sending twice in a trip adds the tag twice.
     */
    private fun addTag(tag: String) {
        savedState.set(
            FORM_KEY,
            form.value?.copy(
                tags = (form.value?.tags?.toMutableList() ?: mutableListOf()).apply {
                    add(tag)
                }
            )
        )
    }

    /**
     * The label is the remote prefix plus the item names joined by commas. For example, prefix
     * "Report: " with items Brakes and Light gives "Report: Brakes, Light". Failures are only
     * logged.
     */
    private fun postIssue(bikeId: Int, context: Context) {
        val reportConfig = RemoteConfigHelper.getReportConfig()

        form.value?.let { reportForm ->
            val label = (reportConfig?.label ?: "") + reportForm.items
                .map { context.getString(it.nameId) }
                .joinToString(", ")

            val comment = (reportConfig?.comment ?: "") + reportForm.comment
            // Only the first item's type becomes the issue tag. With no items, the tag is an empty
            // string.
            val reportType = reportForm.items.getOrNull(0)?.reportType ?: ""

            BikeRepository.postIssue(
                issue = Issue(
                    createdBy = Session.getUserIdFromToken(),
                    label = label,
                    tags = listOf(reportType),
                    severity = Issue.Severity.LOW.value,
                    target = 1,
                    metadata = Issue.Metadata("end-user-app"),
                    targetId = bikeId.toString(),
                    comments = listOf(Issue.Comment(comment, Session.getUserIdFromToken()))
                )
            ).subscribeBy(
                onError = {
                    ZoovLog.SUPPORT.e(it, "Unable to post issue")
                }
            )
        }
    }

    companion object {
        /**
         * These keys name the two SavedStateHandle entries that hold all persisted state.
         */
        private const val FORM_KEY = "form"
        private const val STATE_KEY = "state"
    }
}
