/*
 * Stand-in for the RevenueCat purchases SDK (a billing service that is not served here), with only
 * the members the app calls. It answers unpaid: with nothing set, offerings come back as an error,
 * a purchase fails and the purchaser info has no entitlements. Only a test's own calls to
 * Purchases.setTestOfferings / setTestPurchasesSucceed give it offerings or let a purchase succeed.
 */
package com.revenuecat.purchases;

/**
 * Only three of the SDK's many error codes.
 */
public enum PurchasesErrorCode {
    ConfigurationError,
    PurchaseNotAllowedError,
    ProductAlreadyPurchasedError
}
