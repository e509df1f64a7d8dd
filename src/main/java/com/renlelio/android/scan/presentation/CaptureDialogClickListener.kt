/*
 * Click handler for the web-only product dialog. It joins the base URL and the event's SEO path
 * into a product link, sends a GA4 event for the product id, and asks the view model to open the
 * link in a web browser. Every button acts the same, because which is never checked.
 */
package com.renlelio.android.scan.presentation

import android.content.DialogInterface

class CaptureDialogClickListener(private val fragment: CaptureFragment, private val event: CaptureViewModel.ViewAction.ShowWebOnlyProductDialog) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

        fragment.viewModel.run {

            val id = event.id

            // Product page link: base URL followed by the product's SEO path
            val url = buildString {

                append(fragment.urlProvider.baseUrl)
                append(event.seoUrl)

            }

            productTracker.sendGA4(id)
            sendViewAction(CaptureViewModel.ViewAction.OpenInWebBrowser(url))
        }
    }

}
