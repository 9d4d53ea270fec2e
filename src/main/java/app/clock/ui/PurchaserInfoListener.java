/*
 * When the purchases library delivers updated purchaser info, saves a preference flag recording
 * whether any purchase exists, then asks the application to refresh its purchase state.
 */
package app.clock.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mad.healclock.AppIns;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;
import com.revenuecat.purchases.models.Transaction;

import java.util.List;
import java.util.Set;

public class PurchaserInfoListener implements UpdatedPurchaserInfoListener {
	/**
	 * The AppIns argument is not kept; the listener reaches the app through AppIns.app.
	 */
	public PurchaserInfoListener(AppIns ins) {
	}
	
	@Override
	public void onReceived(PurchaserInfo purchaserInfo) {
		Log.e("LLogs", "UpdatedPurchaserInfoListener.purchaserInfo= " + purchaserInfo);
		// Null info leaves the stored flag and the purchase state unchanged.
		if(purchaserInfo != null) {
			Set<String> activeSubscriptions = purchaserInfo.getActiveSubscriptions();
			List<Transaction> nonSubscriptionTransactions = purchaserInfo.getNonSubscriptionTransactions();
			// Any active subscription or any non-subscription transaction counts as a purchase.
			boolean flag = activeSubscriptions != null && activeSubscriptions.size() > 0;
			if(nonSubscriptionTransactions != null && nonSubscriptionTransactions.size() > 0) flag = true;
			SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(AppIns.app).edit();
			// The stored value is the negation, so true means no purchase. apply writes in the
			// background.
			sp.putBoolean(AppIns.weiboKey, !flag).apply();
			AppIns.app.updatePurchaseState();
		}
	}
}
