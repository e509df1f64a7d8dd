/*
 * Collects the TopProductsAreas returned by TopProductsParser into a list exposed by getList.
 */
package com.renlelio.android.networking.responses;

import com.renlelio.android.model.TopProductsAreas;
import com.renlelio.android.parsers.TopProductsParser;

import app.shop.modules.core.network.responses.StringResponse;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class TopProductsResponse extends StringResponse{
	public static final long serialVersionUID = 8630147021071336333L;
	public ArrayList<TopProductsAreas> list;

	@Override
	public void parseSuccess(String response) throws Exception{
		// A new list is made on each call, so a second parse replaces the earlier result instead
		// of appending. getList returns null before any parse.
		list = new ArrayList<>();
		list.addAll(TopProductsParser.parse(response));
	}

	public ArrayList<TopProductsAreas> getList() {
		return list;
	}
}
