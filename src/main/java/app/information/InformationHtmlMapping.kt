package app.information

import app.productinfo.HtmlInformation
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.InformationHtmlDTO

/**
 * Maps the DTO onto HtmlInformation; viewTitle and htmlContent pass through unchanged.
 */
fun InformationHtmlDTO.toInformationHtml(): HtmlInformation {
  return HtmlInformation(
    viewTitle = viewTitle,
    htmlContent = htmlContent
  )
}
