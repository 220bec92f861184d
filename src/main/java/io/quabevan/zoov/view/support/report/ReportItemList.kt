/*
 * Wraps report items in one Serializable value; each ReportItem must itself be serializable.
 */
package io.quabevan.zoov.view.support.report

import io.quabevan.zoov.model.support.ReportItem
import java.io.Serializable

data class ReportItemList(val reportItems: List<ReportItem>) : Serializable
