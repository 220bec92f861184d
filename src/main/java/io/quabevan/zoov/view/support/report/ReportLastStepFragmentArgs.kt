/*
 * Converts two required navigation arguments, a ReportForm and a ReportType, between a typed data
 * class and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each
 * value under the keys "reportForm" and "reportType". They choose Parcelable or Serializable
 * storage by checking the declared class at runtime. fromBundle and fromSavedStateHandle read the
 * same keys back. The key strings must match on both sides, because a missing key or a null value
 * makes the readers throw IllegalArgumentException instead of using a default.
 */
package io.quabevan.zoov.view.support.report

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.utils.report.ReportType
import java.io.Serializable

/**
 * Both properties are non-null, and the two readers reject null values so construction only sees
 * real objects.
 */
data class ReportLastStepFragmentArgs(
        val reportForm: ReportForm,
        val reportType: ReportType
) : NavArgs {
    /**
     * The compiler cannot relate ReportForm or ReportType to Parcelable or Serializable, so these
     * casts are flagged. Each cast runs only inside the branch whose isAssignableFrom check
     * passed, so it holds at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored with
        // putParcelable and reaches the Serializable branch only otherwise.
        if (Parcelable::class.java.isAssignableFrom(ReportForm::class.java)) {
            result.putParcelable("reportForm", this.reportForm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportForm::class.java)) {
            result.putSerializable("reportForm", this.reportForm as Serializable)
        } else {
            // A class implementing neither interface cannot be put in a Bundle. The throw leaves
            // the rest of the conversion undone.
            throw UnsupportedOperationException(ReportForm::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same order applies to ReportType. If it is an enum, it implements Serializable and
        // lands in the second branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
            result.putParcelable("reportType", this.reportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
            result.putSerializable("reportType", this.reportType as Serializable)
        } else {
            throw UnsupportedOperationException(ReportType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Both values are stored in the same Parcelable-first order as toBundle, so either
        // container holds the values in the same form.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReportForm::class.java)) {
            result.set("reportForm", this.reportForm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportForm::class.java)) {
            result.set("reportForm", this.reportForm as Serializable)
        } else {
            throw UnsupportedOperationException(ReportForm::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
            result.set("reportType", this.reportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
            result.set("reportType", this.reportType as Serializable)
        } else {
            throw UnsupportedOperationException(ReportType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportLastStepFragmentArgs {
            // The loader is set before any value is read so the Bundle can resolve this app's
            // classes when it unpacks Parcelable or Serializable values.
            bundle.classLoader = ReportLastStepFragmentArgs::class.java.classLoader
            val __reportForm : ReportForm?
            if (bundle.containsKey("reportForm")) {
                if (Parcelable::class.java.isAssignableFrom(ReportForm::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportForm::class.java)) {
                    // bundle.get returns an untyped object. If the stored value is of another
                    // type, this cast throws ClassCastException. Casting to the nullable type lets
                    // a stored null reach its own check below.
                    __reportForm = bundle.get("reportForm") as ReportForm?
                } else {
                    throw UnsupportedOperationException(ReportForm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under a present key fails here, with a message that differs from
                // the missing-key case.
                if (__reportForm == null) {
                    throw IllegalArgumentException("Argument \"reportForm\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportForm\" is missing and does not have an android:defaultValue")
            }
            val __reportType : ReportType?
            if (bundle.containsKey("reportType")) {
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                    // The same untyped read and nullable cast as for reportForm apply here.
                    __reportType = bundle.get("reportType") as ReportType?
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reportType == null) {
                    throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every path that leaves either
            // one null throws first.
            return ReportLastStepFragmentArgs(__reportForm, __reportType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportLastStepFragmentArgs {
            // Unlike fromBundle, there is no class loader step, and get is typed directly instead
            // of being cast. The presence and null checks are the same.
            val __reportForm : ReportForm?
            if (savedStateHandle.contains("reportForm")) {
                if (Parcelable::class.java.isAssignableFrom(ReportForm::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportForm::class.java)) {
                    __reportForm = savedStateHandle.get<ReportForm?>("reportForm")
                } else {
                    throw UnsupportedOperationException(ReportForm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reportForm == null) {
                    throw IllegalArgumentException("Argument \"reportForm\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportForm\" is missing and does not have an android:defaultValue")
            }
            val __reportType : ReportType?
            if (savedStateHandle.contains("reportType")) {
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                    __reportType = savedStateHandle.get<ReportType?>("reportType")
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reportType == null) {
                    throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value")
                }
            } else {
                // Example: a handle holding only "reportForm" reads that value successfully and
                // then fails here, so no partial args object is returned.
                throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            }
            return ReportLastStepFragmentArgs(__reportForm, __reportType)
        }
    }
}
