/*
 * Starts the app. It keeps a static handle to itself, configures the purchases library with a
 * listener for purchaser updates, and offers two calls: one republishes the purchase state and one
 * asks the store for fresh purchaser info.
 */
package com.mad.healclock;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import app.clock.ui.PurchaserInfoListener;
import app.clock.ui.RefreshErrorHandler;
import kotlin.Unit;

/**
 * The application. The store's purchase state is kept under weiboKey in the default shared
 * preferences (true, or absent, means not purchased); each change is published on updateLiveDate
 * as the time it happened.
 */
public class AppIns extends Application {
    /**
     * Set in onCreate, so it stays null until the application has been created.
     */
    public static AppIns app;
    public static String weiboKey = "weibo_key";

    /**
     * The posted time marks that the state changed; the value itself is just
     * System.currentTimeMillis at posting.
     */
    public final MutableLiveData<Long> updateLiveDate = new MutableLiveData<>();
    public PurchaserInfoListener purchaserInfoListener;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        purchaserInfoListener = new PurchaserInfoListener(this);
        // configure has to come before getSharedInstance, because the shared instance only exists
        // after configuration.
        Purchases.configure(this);
        Purchases.Companion.getSharedInstance().setUpdatedPurchaserInfoListener(purchaserInfoListener);
    }

    /**
     * Posted, so it is safe from any thread and an observer that calls this from its own delivery
     * gets the next value after that delivery has ended.
     */
    public void updatePurchaseState() {
        updateLiveDate.postValue(System.currentTimeMillis());
    }

    /**
     * Asks the store for the purchaser info, which PurchaserInfoListener stores and publishes.
     */
    public void refreshPurchaseState() {
        // A fetched result goes to the same listener as store-initiated updates, so both paths
        // store and publish the state the same way. Failures go to RefreshErrorHandler.
        ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(),
                RefreshErrorHandler.INSTANCE, purchaserInfo -> {
                    purchaserInfoListener.onReceived(purchaserInfo);
                    // Returns Unit.INSTANCE because Java has to meet the return type of Kotlin's
                    // function type.
                    return Unit.INSTANCE;
                });
    }
}
