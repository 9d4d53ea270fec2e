/*
 * Kotlin callback that receives a successful offerings result for a ProFragment after a reload
 * from its orderInput click. When the fragment is added and its activity is live, each package of
 * the current offering goes to ProFragment.bindPackage. That call tags the matching product view
 * with the package and shows its price, which is what later lets purchase buy it.
 */
package app.clock.ui;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferingsHandler extends Lambda<Unit> implements Function1<Offerings, Unit> {
    public final ProFragment fragment;

    public OfferingsHandler(ProFragment proFragment) {
        super(1);
        this.fragment = proFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Offerings offerings) {
        Offering current;
        List<Package> availablePackages;
        Offerings offerings2 = offerings;
        Intrinsics.checkNotNullParameter(offerings2, "offerings");
        if (!this.fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        Log.e("LLogs", Intrinsics.stringPlus("getOfferingsWith.offerings:", offerings2));
        if (this.fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null && activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        Offering current2 = offerings2.getCurrent();
        // With no current offering or no package list nothing is bound; product views keep any
        // tags from an earlier load, and purchase ignores views that never got one.
        if (!(current2 == null || (current = current2) == null || (availablePackages = current.getAvailablePackages()) == null)) {
            ProFragment proFragment = this.fragment;
            for (Package pkg : availablePackages) {
                ProFragment.bindPackage(proFragment, pkg);
            }
        }
        return Unit.INSTANCE;
    }
}
