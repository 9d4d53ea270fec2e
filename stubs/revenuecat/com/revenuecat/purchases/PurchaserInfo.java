/*
 * Stand-in for the RevenueCat purchases SDK (a billing service that is not served here), with only
 * the members the app calls. It answers unpaid: with nothing set, offerings come back as an error,
 * a purchase fails and the purchaser info has no entitlements. Only a test's own calls to
 * Purchases.setTestOfferings / setTestPurchasesSucceed give it offerings or let a purchase succeed.
 */
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the user owns: an active entitlement per purchased product id, and the product in the
 * active subscriptions or, for a one-off product, in the non-subscription transactions.
 */
public final class PurchaserInfo {
    private final Map<String, EntitlementInfo> entitlements;
    private final Set<String> activeSubscriptions;
    private final List<Transaction> nonSubscriptionTransactions;

    PurchaserInfo() {
        this(new HashMap<>(), new HashSet<>(), new ArrayList<>());
    }

    private PurchaserInfo(Map<String, EntitlementInfo> entitlements, Set<String> activeSubscriptions,
                          List<Transaction> nonSubscriptionTransactions) {
        this.entitlements = entitlements;
        this.activeSubscriptions = activeSubscriptions;
        this.nonSubscriptionTransactions = nonSubscriptionTransactions;
    }

    /**
     * Entitlements here are keyed by product id and always active, whereas the SDK keys them by
     * the entitlement identifiers configured for the app.
     */
    PurchaserInfo with(String productId, boolean subscription) {
        PurchaserInfo info = new PurchaserInfo(new HashMap<>(entitlements), new HashSet<>(activeSubscriptions),
                new ArrayList<>(nonSubscriptionTransactions));
        info.entitlements.put(productId, new EntitlementInfo(true));
        if (subscription) {
            info.activeSubscriptions.add(productId);
        } else {
            info.nonSubscriptionTransactions.add(new Transaction(productId));
        }
        return info;
    }

    /**
     * Returns a plain map here; the SDK returns an EntitlementInfos object.
     */
    public Map<String, EntitlementInfo> getEntitlements() {
        return Collections.unmodifiableMap(entitlements);
    }

    public Set<String> getActiveSubscriptions() {
        return Collections.unmodifiableSet(activeSubscriptions);
    }

    public List<Transaction> getNonSubscriptionTransactions() {
        return Collections.unmodifiableList(nonSubscriptionTransactions);
    }

    @Override
    public String toString() {
        return "PurchaserInfo(entitlements=" + entitlements.keySet() + ")";
    }
}
