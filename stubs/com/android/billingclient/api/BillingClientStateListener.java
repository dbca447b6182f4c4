/*
 * Stand-in for Google Play Billing (a billing service is not rebuilt here): a listener.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
