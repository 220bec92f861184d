/*
 * Defines the four kinds of problem a user can report, each with a title and subtitle string
 * resource and a flag saying whether a picture is required. The companion object turns a type into
 * its list of report items, one builder per type, and also opens the phone dialer. Every item in a
 * list carries a string resource, an optional icon, a key string, a false flag and the name of its
 * type. In each list the item with key "other" comes last.
 */
package io.quabevan.zoov.utils.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.quabevan.zoov.R
import io.quabevan.zoov.model.support.ReportItem

/**
 * title and subtitle are string resource ids. isPictureMandatory defaults to false, and only
 * PARKING and MECHANICAL set it to true.
 */
enum class ReportType(val title : Int, val subtitle : Int, val isPictureMandatory : Boolean = false) {
  PARKING(R.string.report_parking_title, R.string.report_parking_subtitle, true),
  APPLICATION(R.string.report_app_issue_title, R.string.report_app_issue_subtitle),
  ASSIST(R.string.report_assist_issue_title, R.string.report_assist_issue_subtitle),
  MECHANICAL(R.string.report_mechanical_issue_title, R.string.report_mechanical_issue_subtitle, true);

  companion object {
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     * phoneNumber is put after "tel:" unchanged.
     */
    fun dialPhoneNumber(context: Context, phoneNumber: String) {
      val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
      }
      context.startActivity(intent)
    }

    /**
     * The when covers every enum constant with no else branch, so adding a constant will not
     * compile until it gets a branch here. For example, MECHANICAL goes to getReportDamageList and
     * gives 8 items.
     */
    @JvmStatic
    fun getReportListFromType(reportType: ReportType) =
            when (reportType) {
              PARKING -> getReportParkingList(reportType)
              APPLICATION -> getReportApplicationList(reportType)
              MECHANICAL -> getReportDamageList(reportType)
              ASSIST -> getReportAssistList(reportType)
            }

    @JvmStatic
    fun getReportParkingList(reportType: ReportType): ArrayList<ReportItem> {
      val list = arrayListOf(
        ReportItem(R.string.report_parking_harmful_parking, R.drawable.icon_support_badparking, "harmful_parking", false, reportType.name),
        ReportItem(R.string.report_parking_private_lock, R.drawable.icon_support_lock, "private_lock", false, reportType.name),
        ReportItem(R.string.report_parking_private_property, R.drawable.icon_support_private, "private_property", false, reportType.name)
      )
      list.add(ReportItem(R.string.report_parking_other, R.drawable.icon_support_more, "other", false, reportType.name))
      return list
    }

    /**
     * Each call builds a new ArrayList, so a caller can change its copy without affecting the
     * lists other callers get.
     */
    @JvmStatic
    fun getReportApplicationList(reportType: ReportType) = arrayListOf(
      ReportItem(
              R.string.report_issue_qr_code,
              R.drawable.icon_support_qrcode,
              "qr_code",
              false,
              reportType.name
                                                                                   ),
      ReportItem(
              R.string.report_issue_connection,
              R.drawable.icon_support_bt,
              "connection",
              false,
              reportType.name
                                                                                 ),
      ReportItem(
              R.string.report_issue_gps,
              R.drawable.icon_support_gps,
              "navigation",
              false,
              reportType.name
                                                                               ),
      ReportItem(R.string.report_issue_other, R.drawable.icon_support_more, "other", false, reportType.name)
    )

    /**
     * Seven parts of the vehicle, then "other", all tagged with reportType.name so each item
     * records which type produced it.
     */
    @JvmStatic
    fun getReportDamageList(reportType: ReportType) = arrayListOf(
      ReportItem(R.string.report_issue_brake, R.drawable.icon_support_brake, "brake", false, reportType.name),
      ReportItem(R.string.report_issue_light, R.drawable.icon_support_headlight, "light", false, reportType.name),
      ReportItem(R.string.report_issue_wheel, R.drawable.icon_support_wheel, "wheel", false, reportType.name),
      ReportItem(R.string.report_issue_crankset, R.drawable.icon_support_crankset, "crankset", false, reportType.name),
      ReportItem(R.string.report_issue_chain, R.drawable.icon_support_chain, "chain", false, reportType.name),
      ReportItem(R.string.report_issue_saddle, R.drawable.icon_support_saddle, "saddle", false, reportType.name),
      ReportItem(R.string.report_issue_kickstand, R.drawable.icon_support_kickstand, "kickstand", false, reportType.name),
      ReportItem(R.string.report_issue_other, R.drawable.icon_support_more, "other", false, reportType.name)
    )

    /**
     * Every item here passes null for the drawable, so assist items have no icon, unlike the items
     * of the other three lists.
     */
    @JvmStatic
    fun getReportAssistList(reportType: ReportType) = arrayListOf(
      ReportItem(R.string.report_assist_issue_assist_lost, null, "assist_lost", false, reportType.name),
      ReportItem(
              R.string.report_assist_issue_assist_progressive_lost,
              null,
              "assist_progressive_lost",
              false,
              reportType.name
                                                                                         ),
      ReportItem(R.string.report_assist_issue_assist_low, null, "assist_low", false, reportType.name),
      ReportItem(R.string.report_assist_issue_assist_irregular, null, "assist_irregular", false, reportType.name),
      ReportItem(R.string.report_issue_other, null, "other", false, reportType.name)
    )
  }
}
