/*
 * Kotlin function that turns a fragment into its PricingBinding by binding the root view it
 * already has. requireView makes it throw if called before onCreateView returns or after the view
 * is destroyed.
 */
package app.clock.ui;

import androidx.fragment.app.Fragment;

import app.layout.PricingBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProFragmentBinder extends Lambda<PricingBinding> implements Function1<Fragment, PricingBinding> {
    public ProFragmentBinder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PricingBinding invoke(Fragment fragment) {
        Fragment fragment2 = fragment;
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        return PricingBinding.bind(fragment2.requireView());
    }
}
