/*
 * Renders the header row of an address list, which is always the item at position 0, by inflating
 * the address header layout into a CurrentAddressViewHolder. Binding casts that item to
 * CustomerAddress and writes its fields into eight text views. The first view gets a single
 * space-joined line built from company name, house number (or house name when there is none) and
 * first street. The other views take street lines two to four, town, county, postcode and the
 * country value passed through g.a0.
 */
package com.renlelio.android.user.address;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.CustomerAddress;

import app.main.core.common.list.delegate.AdapterItemDelegate;
import app.main.core.common.list.model.Address;
import app.main.core.views.ViewStyler;
import h.k.a.d.d.o.g;

import java.util.ArrayList;
import java.util.List;

public class CurrentAddressHeaderDelegate extends AdapterItemDelegate<List<Address>> {

    public CurrentAddressHeaderDelegate() {
        super("");
    }

    @Override
    public boolean isHeaderItem(List<Address> items, int position) {
        // Only position 0 counts as a header, whatever the list holds; an empty list simply never
        // asks.
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CurrentAddressViewHolder(inflateView(parent, R.layout.address_header_item));
    }

    @Override
    public void onBindViewHolder(List<Address> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((CurrentAddressViewHolder) holder).bindAddress((CustomerAddress) items.get(position));
    }

    public static class CurrentAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        public TextView defaultAddressText;
        @BindView(R.id.street1)
        public TextView defaultAddressText1;
        @BindView(R.id.street2)
        public TextView defaultAddressText2;
        @BindView(R.id.street3)
        public TextView defaultAddressText3;
        @BindView(R.id.city)
        public TextView defaultCity;
        @BindView(R.id.county)
        public TextView defaultCounty;
        @BindView(R.id.postcode)
        public TextView defaultPostcode;
        @BindView(R.id.country)
        public TextView defaultCountry;

        public CurrentAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindAddress(CustomerAddress item) {
            // Company name, house number (or house name if there is no number) and first street line, space separated
            ArrayList<String> parts = new ArrayList<>();
            String streetAddress = "";
            // A null or empty value becomes "", and any other value is trimmed, so later emptiness
            // checks see no stray whitespace.
            String companyName = TextUtils.isEmpty(item.getCompanyName()) ? "" : item.getCompanyName().trim();
            String houseNumber;
            // A house number of 0 counts as absent. For example, number 12 gives "12" and skips
            // the house name, while number 0 hands the house name to g.K0 instead.
            if (item.getHouseNumber() == 0) {
                houseNumber = "";
            } else {
                houseNumber = "" + item.getHouseNumber();
            }
            String houseName = TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName().trim();
            String street1 = TextUtils.isEmpty(item.getStreet1()) ? "" : item.getStreet1().trim();
            g.K0(companyName, parts);
            if (!houseNumber.isEmpty()) {
                parts.add(houseNumber);
            } else {
                g.K0(houseName, parts);
            }
            g.K0(street1, parts);
            // Joins the collected parts with single spaces and no leading space; for example
            // ["Acme", "12", "High St"] gives "Acme 12 High St". With no parts the line stays "".
            for (int i = 0; i < parts.size(); i++) {
                String part = parts.get(i);
                if (i > 0) {
                    streetAddress = streetAddress + " " + part;
                } else {
                    streetAddress = part;
                }
            }
            ViewStyler.setText(defaultAddressText, streetAddress);
            // The remaining fields are passed to ViewStyler.setText as they come from the model,
            // without the trimming applied to the first line.
            ViewStyler.setText(defaultAddressText1, item.getStreet2());
            ViewStyler.setText(defaultAddressText2, item.getStreet3());
            ViewStyler.setText(defaultAddressText3, item.getStreet4());
            ViewStyler.setText(defaultCity, item.getTown());
            ViewStyler.setText(defaultCounty, item.getCounty());
            ViewStyler.setText(defaultPostcode, item.getPostcode());
            ViewStyler.setText(defaultCountry, g.a0(item.getCountry()));
        }
    }

}
