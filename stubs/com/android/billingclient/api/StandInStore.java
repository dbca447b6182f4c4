/*
 * Stand-in for Google Play Billing (a billing service is not rebuilt here): what the store holds.
 * Both lists stay empty, so the app is unpaid, unless a test's own call fills them.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    public static final List<SkuDetails> products = new ArrayList<>();
    public static final List<Purchase> purchases = new ArrayList<>();

    private StandInStore() {
    }
}
