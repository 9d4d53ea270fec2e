/*
 * Stand-in for the RevenueCat purchases SDK (a billing service that is not served here), with only
 * the members the app calls. It answers unpaid: with nothing set, offerings come back as an error,
 * a purchase fails and the purchaser info has no entitlements. Only a test's own calls to
 * Purchases.setTestOfferings / setTestPurchasesSucceed give it offerings or let a purchase succeed.
 */
package com.revenuecat.purchases;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListenerConversionsKt {
    private ListenerConversionsKt() {
    }

    public static void getOfferingsWith(Purchases purchases, Function1<PurchasesError, Unit> onError,
                                        Function1<Offerings, Unit> onSuccess) {
        purchases.getOfferings(onError, onSuccess);
    }

    public static void getPurchaserInfoWith(Purchases purchases, Function1<PurchasesError, Unit> onError,
                                            Function1<PurchaserInfo, Unit> onSuccess) {
        purchases.getPurchaserInfo(onSuccess);
    }

    public static void purchasePackageWith(Purchases purchases, Activity activity, Package pkg,
                                           Function2<PurchasesError, Boolean, Unit> onError,
                                           Function2<Purchase, PurchaserInfo, Unit> onSuccess) {
        purchases.purchasePackage(activity, pkg, onError, onSuccess);
    }
}
