package app.information

import app.productinfo.HtmlInformation
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.InformationHtmlDTO

/**
 * Maps the DTO's htmlContent onto htmlText; viewTitle passes through unchanged.
 */
fun InformationHtmlDTO.toInformationHtml(): HtmlInformation {
  return HtmlInformation(
    viewTitle = viewTitle,
    htmlText = htmlContent
  )
}
