/*
 * When the push module is ready, writes one registration attribute from the constructor's name and
 * value. It takes a fresh editor for each call and commits that single change.
 */
package app.marketing

import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class AttributeSetter(
    private val attributeName: String,
    private val attributeValue: String
) : PushModuleReadyListener {

    override fun ready(pmi: PushModuleInterface) {
        val editor: RegistrationManager.Editor = pmi.registrationManager.edit()
        editor.setAttribute(attributeName, attributeValue)
        editor.commit()
    }
}
