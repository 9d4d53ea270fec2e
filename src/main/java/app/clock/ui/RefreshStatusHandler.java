/*
 * Logs the RevenueCat PurchaserInfo received from an account status refresh and returns Unit,
 * serving as a stateless one-argument Kotlin callback shared through INSTANCE.
 */
package app.clock.ui;

import android.util.Log;

import com.revenuecat.purchases.PurchaserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshStatusHandler extends Lambda implements Function1 {
  public static final RefreshStatusHandler INSTANCE = new RefreshStatusHandler();

  @Override
  public Object invoke(Object status) {
    PurchaserInfo purchaserInfo = (PurchaserInfo) status;
    Log.e("LLogs", "refreshAccountStatus status: " + purchaserInfo);
    return Unit.INSTANCE;
  }

  public RefreshStatusHandler() {
    // The arity 1 passed to Lambda matches the single invoke argument.
    super(1);
  }
}
