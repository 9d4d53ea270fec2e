/*
 * Logs a RevenueCat PurchasesError from an account status refresh and returns Unit, serving as a
 * stateless one-argument Kotlin callback shared through INSTANCE.
 */
package app.clock.ui;

import android.util.Log;

import com.revenuecat.purchases.PurchasesError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshErrorHandler extends Lambda implements Function1 {
  public static final RefreshErrorHandler INSTANCE = new RefreshErrorHandler();

  @Override
  public Object invoke(Object error) {
    PurchasesError purchasesError = (PurchasesError) error;
    Log.e("LLogs", "refreshAccountStatus error: " + purchasesError);
    return Unit.INSTANCE;
  }

  public RefreshErrorHandler() {
    // The arity 1 passed to Lambda matches the single invoke argument.
    super(1);
  }
}
