/*
 * Builds a CustomerSpec from a customer account JSON response. parse() reads address book entries,
 * promotional preferences, email, date of birth, account balance, the MyRenleLio block, top-level
 * error strings and billing details, each from an optional key, and assigns them all to one
 * CustomerSpec. Address and billing entries are handed to the Companion parse methods of their
 * model classes, and the membership flag is derived from the membership number.
 */
package com.renlelio.android.parsers;

import android.text.TextUtils;

import com.renlelio.android.core.network.body.Customer;
import com.renlelio.android.core.network.body.PromotionalPreferences;
import com.renlelio.android.model.CustomerAddress;
import com.renlelio.android.model.CustomerBillingDetail;
import com.renlelio.android.model.CustomerSpec;

import app.base.feature.core.ServiceError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSpecParser {

    public static final String CUSTOMER_ADDRESS_BOOK = "CustomerAddressBook";
    public static final String PROMOTIONAL_PREFERENCES = "CustomerPreferences";
    public static final String CUSTOMER_ADDRESSES = "CustomerAddress";
    public static final String MY_JOHN_LEWIS = "MyRenleLio";
    public static final String MY_JL_BARCODE = "MyJLBarcode";
    public static final String MY_JL_MEMBERSHIP_NUMBER = "MyJLMembershipNumber";
    public static final String IS_CRM_AVAILABLE = "isCRMAvailable";
    public static final String DATE_OF_BIRTH = "DateOfBirth";
    public static final String EMAIL = "Email";
    public static final String ACCOUNT_BALANCE = "AccountBalance";
    public static final String CUSTOMER_BILLING_DETAILS = "CustomerBillingDetails";
    public static final String CUSTOMER_BILLING_DETAIL = "CustomerBillingDetail";
    public static final String ERRORS = "errors";

    /**
     * Missing sections are tolerated because every top-level lookup uses opt methods, but text
     * that is not a JSON object, or an address or billing array element that is not an object,
     * throws JSONException out of this method.
     */
    public static CustomerSpec parse(final String json) throws JSONException {
        final ArrayList<CustomerAddress> customerAddresses = new ArrayList<>();
        final JSONObject resp = new JSONObject(json);

        // get CustomerAddressBook json object
        final JSONObject jsonObject = resp.optJSONObject(CUSTOMER_ADDRESS_BOOK);
        // get array of list CustomerAddress objects
        if (jsonObject != null) {
            final JSONArray addressArrays = jsonObject.optJSONArray(CUSTOMER_ADDRESSES);
            if (addressArrays != null) {
                for (int i = 0; i < addressArrays.length(); i++) {
                    final JSONObject address = addressArrays.getJSONObject(i);
                    CustomerAddress customerAddress = CustomerAddress.Companion.parse(address);
                    customerAddresses.add(customerAddress);
                }
            }
        }
        final JSONObject promotionalPreferencesJsonObject = resp.optJSONObject(PROMOTIONAL_PREFERENCES);
        // Stays null when CustomerPreferences is absent, and that null is still passed to
        // setPromotionalPreferences.
        PromotionalPreferences promotionalPreferences = null;
        if (promotionalPreferencesJsonObject != null) {
            promotionalPreferences = PromotionalPreferences.Companion.parse(promotionalPreferencesJsonObject);
        }

        // optString returns an empty string rather than null for an absent key, so email and dob
        // are never null here.
        final String email = resp.optString(EMAIL);
        final String dob = resp.optString(DATE_OF_BIRTH);
        final boolean hasMembership;
        // optDouble yields NaN when AccountBalance is missing or not numeric, and that NaN is
        // stored as the balance unchanged.
        final double accountBalance = resp.optDouble(ACCOUNT_BALANCE);

        final JSONObject myRenleLioJsonObject = resp.optJSONObject(MY_JOHN_LEWIS);
        final CustomerSpec customerSpec = new CustomerSpec(customerAddresses);
        // Without MyRenleLio, the CRM, membership and barcode setters are never called, so
        // CustomerSpec keeps its own defaults for them.
        if (myRenleLioJsonObject != null) {
            // A missing isCRMAvailable reads as false, and a missing number or barcode as an empty
            // string.
            final boolean crmAvailable = myRenleLioJsonObject.optBoolean(IS_CRM_AVAILABLE);
            final String myJlMembershipNumber = myRenleLioJsonObject.optString(MY_JL_MEMBERSHIP_NUMBER);
            final String myJlBarcode = myRenleLioJsonObject.optString(MY_JL_BARCODE);

            customerSpec.setCRMAvailable(crmAvailable);
            customerSpec.setMyJlMembership(myJlMembershipNumber);
            customerSpec.setMyJlBarcode(myJlBarcode);

            // Membership counts as present only for a non-empty number: "" gives false, "123"
            // gives true.
            hasMembership = !TextUtils.isEmpty(myJlMembershipNumber);
        } else {
            hasMembership = false;
        }

        // Each entry of errors becomes a ServiceError carrying only the entry's string form, so a
        // nested object ends up as its JSON text in the message.
        ArrayList<ServiceError> errorList = new ArrayList<>();
        JSONArray errorArray = resp.optJSONArray(ERRORS);
        if (errorArray != null) {
            for (int i = 0; i < errorArray.length(); i++) {
                String errorMessage = errorArray.get(i).toString();
                ServiceError error = new ServiceError();
                error.setMessage(errorMessage);
                errorList.add(error);
            }
        }

        // Follows the address book pattern: CustomerBillingDetails wraps a CustomerBillingDetail
        // array, and an absent wrapper or array leaves an empty list, never null.
        ArrayList<CustomerBillingDetail> customerBillingDetails = new ArrayList<>();
        JSONObject billingDetailsObject = resp.optJSONObject(CUSTOMER_BILLING_DETAILS);
        if (billingDetailsObject != null) {
            final JSONArray addressArrays = billingDetailsObject.optJSONArray(CUSTOMER_BILLING_DETAIL);
            if (addressArrays != null) {
                for (int i = 0; i < addressArrays.length(); i++) {
                    final JSONObject billingDetailJSON = addressArrays.getJSONObject(i);
                    CustomerBillingDetail billingDetail = CustomerBillingDetail.Companion.parse(billingDetailJSON);
                    customerBillingDetails.add(billingDetail);
                }
            }
        }

        customerSpec.setAccountBalance(accountBalance);
        // hasMembership is false whenever the MyRenleLio block is absent, even though the other
        // customer fields still come from the top level.
        customerSpec.setCustomer(new Customer(email, dob, hasMembership));
        customerSpec.setPromotionalPreferences(promotionalPreferences);
        customerSpec.setCustomerBillingDetails(customerBillingDetails);
        return customerSpec;
    }
}
