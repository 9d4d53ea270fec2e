/*
 * Stand-in for the RevenueCat purchases SDK (a billing service that is not served here), with only
 * the members the app calls. It answers unpaid: with nothing set, offerings come back as an error,
 * a purchase fails and the purchaser info has no entitlements. Only a test's own calls to
 * Purchases.setTestOfferings / setTestPurchasesSucceed give it offerings or let a purchase succeed.
 */
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Purchases {
    public static final Companion Companion = new Companion();
    private static Purchases sharedInstance;

    private UpdatedPurchaserInfoListener updatedPurchaserInfoListener;
    private Offerings offerings;
    private boolean purchasesSucceed;
    private PurchaserInfo purchaserInfo = new PurchaserInfo();

    private Purchases() {
    }

    /**
     * The context is ignored and no API key is taken, unlike the SDK's configure.
     */
    public static Purchases configure(Context context) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public void setUpdatedPurchaserInfoListener(UpdatedPurchaserInfoListener listener) {
        updatedPurchaserInfoListener = listener;
    }

    /** For tests only: the offerings the store then answers with. */
    public void setTestOfferings(Offerings offerings) {
        this.offerings = offerings;
    }

    /** For tests only: whether a purchase of a product not yet owned succeeds. */
    public void setTestPurchasesSucceed(boolean succeed) {
        purchasesSucceed = succeed;
    }

    /**
     * Answers at once on the caller's thread with no network request, where the SDK fetches
     * asynchronously.
     */
    void getOfferings(Function1<PurchasesError, Unit> onError, Function1<Offerings, Unit> onSuccess) {
        if (offerings == null) {
            onError.invoke(new PurchasesError(PurchasesErrorCode.ConfigurationError, "No offerings are configured"));
        } else {
            onSuccess.invoke(offerings);
        }
    }

    void getPurchaserInfo(Function1<PurchaserInfo, Unit> onSuccess) {
        onSuccess.invoke(purchaserInfo);
    }

    /**
     * The activity is unused, so no billing screen is shown, and the user-cancelled flag passed to
     * onError is always false.
     */
    void purchasePackage(Activity activity, Package pkg, Function2<PurchasesError, Boolean, Unit> onError,
                         Function2<Purchase, PurchaserInfo, Unit> onSuccess) {
        String sku = pkg.getProduct().getSku();
        if (purchaserInfo.getEntitlements().containsKey(sku)) {
            onError.invoke(new PurchasesError(PurchasesErrorCode.ProductAlreadyPurchasedError, "This product is already owned"), false);
            return;
        }
        if (!purchasesSucceed) {
            onError.invoke(new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Purchases are not available"), false);
            return;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject().put("productId", sku).put("purchaseState", 1).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        purchaserInfo = purchaserInfo.with(sku, "subs".equals(pkg.getProduct().getType()));
        if (updatedPurchaserInfoListener != null) {
            updatedPurchaserInfoListener.onReceived(purchaserInfo);
        }
        onSuccess.invoke(purchase, purchaserInfo);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Throws IllegalStateException before configure, where the SDK throws
         * UninitializedPropertyAccessException.
         */
        public Purchases getSharedInstance() {
            if (sharedInstance == null) {
                throw new IllegalStateException("Purchases is not configured");
            }
            return sharedInstance;
        }
    }
}
