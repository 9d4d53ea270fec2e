/*
 * Kotlin callback that receives a failed offerings fetch for a ProFragment; the orderInput click
 * (ProClickListener action 4) uses it. It logs the error and shows it in a toast through the
 * error_get_offerings string. It does so only while the fragment is still added and its activity
 * exists and is not finishing.
 */
package app.clock.ui;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.mad.healclock.AppIns;
import com.mad.healclock.R;
import com.mad.healclock.utils.ToastUtils;
import com.revenuecat.purchases.PurchasesError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferingsErrorHandler extends Lambda<Unit> implements Function1<PurchasesError, Unit> {
    public final ProFragment fragment;

    public OfferingsErrorHandler(ProFragment proFragment) {
        super(1);
        this.fragment = proFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(PurchasesError purchasesError) {
        PurchasesError purchasesError2 = purchasesError;
        Intrinsics.checkNotNullParameter(purchasesError2, "error");
        // Checked before logging, so a fetch that ends after the sheet is dismissed leaves no log
        // line and no toast.
        if (!this.fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        Log.e("LLogs", Intrinsics.stringPlus("getOfferingsWith.error:", purchasesError2));
        if (this.fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null && activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        ToastUtils.show(AppIns.app.getString(R.string.error_get_offerings, purchasesError2.toString()));
        return Unit.INSTANCE;
    }
}
