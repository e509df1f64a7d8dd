/*
 * Shows a customer's personal details. The view references are bound in onViewCreated, which then
 * asks the presenter to load data. The presenter calls back through the PersonalDetailsView
 * methods to fill in the address, email and date of birth and to reveal the layout.
 * showContactAddress and showDateOfBirth write their values back onto the presenter, so the
 * presenter and the fragment share that state. The date-of-birth dialog reports back through
 * onDateOfBirthSaved, which compares against the presenter's previous date before overwriting it.
 */
package com.renlelio.android.account.personal_details

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.renlelio.android.R
import com.renlelio.android.account.model.AddressModel
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView
import toolbar.ToolbarColorProvider
import personaldetails.PersonalDetailsModel
import personaldetails.PersonalDetailsPresenter
import personaldetails.PersonalDetailsView
import personaldetails.PrivacyLinkListener
import clicklisteners.EditAddressClickListener
import clicklisteners.EditEmailClickListener
import clicklisteners.ViewAllClickListener
import preferences.TimestampStore
import clickhandlers.DateOfBirthClickListener
import typeface.CustomTypefaceSpan
import fonts.TypefaceManager
import textutils.TextViewLinkUtils
import java.text.SimpleDateFormat
import javax.inject.Inject
import appcomponent.AppComponentContract
import binding.FragmentBinding
import dateofbirth.DateOfBirthDialogFragment
import injection.PersonalDetailsComponent
import injection.PersonalDetailsComponentImpl
import snackbar.SnackbarHelper
import base.BaseFragment
import base.DataProvider
import base.NavigationCallbacks

/**
 * Fragment displaying the customer personal details
 */
class PersonalDetailsFragment : BaseFragment<PersonalDetailsPresenter, PersonalDetailsView, PersonalDetailsModel, PersonalDetailsComponent, FragmentBinding>(), PersonalDetailsView, DateOfBirthDialogFragment.DateOfBirthListener {

    /**
     * These are bound in onViewCreated. Because they are lateinit, reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvCustomerAddress: JLTextView
    lateinit var tvCustomerPhone: JLTextView
    lateinit var tvEmail: JLTextView
    lateinit var tvDateOfBirth: JLTextView
    lateinit var personalDetailsLayout: ConstraintLayout
    lateinit var tvPrivacyMessage: JLTextView

    /**
     * These must be injected before onViewCreated and getToolbarColor run, because both use them
     * directly.
     */
    @Inject lateinit var toolbarColorProvider: ToolbarColorProvider
    @Inject lateinit var sharedPreferencesManager: TimestampStore
    @Inject lateinit var textViewLinkUtils: TextViewLinkUtils

    /**
     * Setting this to true makes the next onResume reload the details once. This class only reads
     * and resets it.
     */
    var refreshOnResume: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_personal_details

    override fun createComponent(dataProvider: DataProvider, appComponentContract: AppComponentContract): PersonalDetailsComponent = PersonalDetailsComponentImpl.create(appComponentContract, dataProvider)

    /**
     * When the component is null, this call does nothing.
     */
    override fun attachPresenter(component: PersonalDetailsComponent?) {
        component?.attach(this)
    }

    lateinit var btnAddNewAddress: JLButton
    lateinit var ivEditAddress: ImageView
    lateinit var ivEditEmail: ImageView
    lateinit var ivAddDateOfBirth: ImageView
    lateinit var tvAddContactAddress: JLTextView
    lateinit var contactAddressLayout: ConstraintLayout
    lateinit var rbSelectAddress: AppCompatRadioButton
    lateinit var ivContactAddress: ImageView
    lateinit var ivDeliveryAddress: ImageView
    lateinit var tvCustomerName: JLTextView

    companion object {
        const val REQUEST_CODE_UNSET = 0
    }

    /**
     * The current date goes to the dialog under "date_of_birth". This fragment becomes the
     * dialog's target so the dialog can reach onDateOfBirthSaved. requireFragmentManager throws if
     * the fragment is not attached.
     */
    override fun openDateOfBirthDialog(dateOfBirth: String) {
        val bundle = Bundle()
        bundle.putString("date_of_birth", dateOfBirth)
        val dateOfBirthDialogFragment = DateOfBirthDialogFragment().apply {
            arguments = bundle
            setTargetFragment(this@PersonalDetailsFragment, 98980)
        }
        dateOfBirthDialogFragment.show(requireFragmentManager(), "date_of_birth_fragment_tag")
    }

    @SuppressLint("SimpleDateFormat")
    override fun showDateOfBirth(dateOfBirth: String) {
        // The value is stored on the presenter before parsing, so it is kept even if the parse
        // below throws.
        this@PersonalDetailsFragment.presenter.dateOfBirth = dateOfBirth
        val yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd")
        val desiredFormat = SimpleDateFormat("dd MMM yyyy")
        // Input must be yyyy-MM-dd, or parse throws ParseException. For example, "1990-03-07" is
        // shown as "07 Mar 1990", with the month name in the default locale.
        val date = yyyy_MM_dd.parse(dateOfBirth)
        tvDateOfBirth.text = desiredFormat.format(date)
        // Once a date exists, the add icon becomes an edit icon.
        ivAddDateOfBirth.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit))
    }

    override fun showPersonalDetails() {
        personalDetailsLayout.visibility = View.VISIBLE
    }

    override fun runWhenAttached(runnable: Runnable?) {
        // When the fragment is not added, the runnable is dropped and hideLoading is not called.
        if (isAdded) {
            hideLoading()
            runnable?.run()
        }
    }

    override fun runDeferred(runnable: Runnable?) {
        // Runs immediately under the same attached check; nothing is queued.
        runWhenAttached(runnable)
    }

    override fun getToolbarColor(): Int {
        return toolbarColorProvider.getColor()
    }

    override fun getTitle(): String {
        return presenter.resources.getString(R.string.personal_details_title)
    }

    override fun showContactAddress(contactAddress: AddressModel) {
        // The shown address is kept on the presenter alongside the views.
        this@PersonalDetailsFragment.presenter.contactAddress = contactAddress
        tvAddContactAddress.visibility = View.GONE
        btnAddNewAddress.visibility = View.GONE
        contactAddressLayout.visibility = View.VISIBLE

        // A space is added only before a non-empty first or last name. For example, title "Mr",
        // firstName "" and lastName "Smith" give "Mr Smith".
        val name = StringBuilder()
                .append(contactAddress.title)
                .append(if (contactAddress.firstName.isNotEmpty()) " " else "")
                .append(contactAddress.firstName)
                .append(if (contactAddress.lastName.isNotEmpty()) " " else "")
                .append(contactAddress.lastName)
                .toString()

        // Street parts are joined the same way, followed by ", town", the platform line separator
        // and the postcode. For example: "1 High St, Leeds", then "LS1 1AA" on the next line.
        val address = StringBuilder()
                .append(contactAddress.street1)
                .append(if (contactAddress.street2.isNotEmpty()) " " else "")
                .append(contactAddress.street2)
                .append(if (contactAddress.street3.isNotEmpty()) " " else "")
                .append(contactAddress.street3)
                .append(", ")
                .append(contactAddress.townOrCity)
                .append(System.getProperty("line.separator"))
                .append(contactAddress.postcode)
                .toString()

        val phoneText: String = getResources().getString(R.string.phone_text)
        val phoneValue: String = contactAddress.mobileNumber
        val color = ContextCompat.getColor(requireContext(), R.color.black_text)
        val labelLength = phoneText.length
        // The text is the label, one space, then the number. The label gets the black typeface,
        // and everything after the space gets the colour. If the label were "Phone:" (length 6)
        // and the number "0123", the typeface would span 0–6 and the colour 7–11.
        val phoneNumber = SpannableStringBuilder("$phoneText $phoneValue")
        val typeface = TypefaceManager.getInstance(requireContext()).blackFace
        phoneNumber.setSpan(CustomTypefaceSpan(typeface), 0, labelLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        phoneNumber.setSpan(ForegroundColorSpan(color), labelLength + 1, phoneNumber.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The radio button and both address icons are hidden on this screen.
        rbSelectAddress.visibility = View.GONE
        ivContactAddress.visibility = View.GONE
        ivDeliveryAddress.visibility = View.GONE
        tvCustomerName.text = name
        tvCustomerAddress.text = address
        tvCustomerPhone.text = phoneNumber
    }

    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            // The flag is cleared after the reload, so each request triggers only one reload.
            this@PersonalDetailsFragment.presenter.loadPersonalDetails()
            refreshOnResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnAddNewAddress = view.findViewById(R.id.btnAddNewAddress)
        ivEditAddress = view.findViewById(R.id.ivEditAddress)
        ivEditEmail = view.findViewById(R.id.ivEditEmail)
        ivAddDateOfBirth = view.findViewById(R.id.ivAddDateOfBirth)
        tvAddContactAddress = view.findViewById(R.id.tvAddContactAddress)
        contactAddressLayout = view.findViewById(R.id.contactAddressLayout)
        rbSelectAddress = view.findViewById(R.id.rbSelectAddress)
        ivContactAddress = view.findViewById(R.id.ivContactAddress)
        ivDeliveryAddress = view.findViewById(R.id.ivDeliveryAddress)
        tvCustomerName = view.findViewById(R.id.tvCustomerName)
        tvCustomerAddress = view.findViewById(R.id.tvCustomerAddress)
        tvCustomerPhone = view.findViewById(R.id.tvCustomerPhone)
        tvEmail = view.findViewById(R.id.tvEmail)
        tvDateOfBirth = view.findViewById(R.id.tvDateOfBirth)
        personalDetailsLayout = view.findViewById(R.id.personalDetailsLayout)
        tvPrivacyMessage = view.findViewById(R.id.tvPrivacyMessage)

        // All views must be bound above before this call, because the presenter's callbacks write
        // into them.
        this@PersonalDetailsFragment.presenter.loadPersonalDetails()

        val privacyLinkText = getString(R.string.private_notice)
        val privacyMessageText = getString(R.string.privacy_message)
        // This builds an HTML anchor from the stored privacy notice URL. It is inserted into
        // privacy_message with String.format, so that string needs a format specifier; otherwise
        // the extra argument is ignored and no link appears.
        val privacyLinkUrl = "<a href=${sharedPreferencesManager.getPrivacyNotice().url}>$privacyLinkText</a>"
        val message = String.format(privacyMessageText, privacyLinkUrl)
        tvPrivacyMessage.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.blue_1))
        val fragment = this
        val fragmentActivity = activity
        // The link is set up only when an activity is present, because PrivacyLinkListener takes
        // it.
        fragmentActivity?.let {
            textViewLinkUtils.setLinkedText(tvPrivacyMessage, message, PrivacyLinkListener(it, fragment))
        }

        btnAddNewAddress.setOnClickListener(ViewAllClickListener(fragment, 2))
        ivEditAddress.setOnClickListener(EditAddressClickListener(fragment, 2))
        ivEditEmail.setOnClickListener(EditEmailClickListener(fragment, 3))
        ivAddDateOfBirth.setOnClickListener(DateOfBirthClickListener(fragment, 3))
    }

    override fun onDateOfBirthSaved(dateOfBirth: String) {
        // This must be read before showDateOfBirth overwrites the presenter's value. Otherwise the
        // check would always see a date, and the "saved" message would never be chosen.
        val currentDob = this@PersonalDetailsFragment.presenter.dateOfBirth
        val message: String = if (currentDob.isNullOrEmpty()) getResources().getString(R.string.date_of_birth_saved_msg) else getResources().getString(R.string.date_of_birth_updated_msg)
        showDateOfBirth(dateOfBirth)
        showSnackbar(message)
    }

    fun showSnackbar(message: String) {
        // requireActivity throws if the fragment is detached, and the host layout must contain
        // snackbar_container.
        SnackbarHelper.make(activity, message).show(requireActivity().findViewById<ViewGroup>(R.id.snackbar_container), true)
    }


    override fun navigateToAddressBook(selection: Boolean, addressId: String, newAddressAdded: Boolean) {
        val fragmentActivity = requireActivity()
        // If the host activity does not implement NavigationCallbacks, the request is ignored
        // without error. "profile_personal_details" is passed along as the source.
        when (fragmentActivity) {
            is NavigationCallbacks -> {
                fragmentActivity.openAddressBook(selection, addressId, newAddressAdded, "profile_personal_details")
            }
            else -> {}
        }
    }

    override fun showEmail(email: String) {
        // The email is shown as given, with no formatting.
        tvEmail.text = email
    }
}
