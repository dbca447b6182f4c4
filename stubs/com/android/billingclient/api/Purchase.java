/*
 * Stand-in for Google Play Billing (a billing service is not rebuilt here): a purchase, read from its JSON.
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) skus.add(array.optString(i));
        return skus;
    }

    /** Stored as 0 for purchased, as the store's JSON has it. */
    public int getPurchaseState() {
        // Every state but 0 gives 2 here, unlike Play.
        return json.optInt("purchaseState", 1) == 0 ? PurchaseState.PURCHASED : 2;
    }
}
