/*
 * Pricing bottom sheet that lists three products, shows their store prices and starts a purchase.
 * When the view is created it wires the product views to ProClickListener, selects lifetime by
 * default, fetches offerings and hands each package to bindPackage. bindPackage stores the Package
 * in the product view's tag and writes its price. The buy button later reads that tag in purchase.
 * An active entitlement named after the product's sku sets the AppIns.weiboKey preference to false
 * and asks the application to refresh its purchase state. Companion.show is the entry point that
 * picks this sheet or ProSheetFragment.
 */
package app.clock.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mad.healclock.AppIns;
import com.mad.healclock.R;
import com.mad.healclock.ext.FragmentViewBindingProperty;
import com.mad.healclock.ext.ViewBindingAccessor;
import com.mad.healclock.utils.ToastUtils;
import com.mad.healclock.viewmodel.MainViewModel;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;

import app.layout.PricingBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public class ProFragment extends BottomSheetDialogFragment {
    /**
     * Holds the property reference passed along with each getBinding call; it is filled in the
     * static initializer.
     */
    public static final KProperty[] $$delegatedProperties;

    public static final Companion Companion;

    /**
     * Produces the PricingBinding through ProFragmentBinder, which calls requireView, so it can
     * only be used while the fragment has a view.
     */
    public final ViewBindingAccessor binding;

    /**
     * Scoped to the host activity through ViewModelProvider, and lazy because requireActivity
     * throws if the fragment is not yet attached when first read.
     */
    public final Lazy<MainViewModel> viewModel;

    public ProFragment() {
        this.viewModel = LazyKt.lazy(new Function0<MainViewModel>() {
            @Override // kotlin.jvm.functions.Function0
            public final MainViewModel invoke() {
                return (MainViewModel) new ViewModelProvider(ProFragment.this.requireActivity()).get(MainViewModel.class);
            }
        });
        this.binding = new FragmentViewBindingProperty(new ProFragmentBinder());
    }

    /**
     * Dispatches on the sku: the hash comparison narrows the choice and the equals call confirms
     * it. Only the three exact sku strings bind anything, and any other product is ignored. The
     * matched product view keeps the Package as its tag for purchase, and the paired price view
     * shows the store's formatted price.
     */
    public static final void bindPackage(ProFragment proFragment, Package pkg) {
        TextView textView;
        String sku = pkg.getProduct().getSku();
        Intrinsics.checkNotNullExpressionValue(sku, "pkg.product.sku");
        String price = pkg.getProduct().getPrice();
        Intrinsics.checkNotNullExpressionValue(price, "pkg.product.price");
        int hashCode = sku.hashCode();
        if (hashCode != 271315452) {
            if (hashCode != 399915389) {
                if (hashCode == 2045685626 && sku.equals("com.mad.healclock.monthly")) {
                    proFragment.getBinding().productMonthly.setTag(pkg);
                    textView = proFragment.getBinding().priceMonthly;
                } else {
                    return;
                }
            } else if (!sku.equals("com.mad.healclock.yearly")) {
                return;
            } else {
                proFragment.getBinding().productYearly.setTag(pkg);
                textView = proFragment.getBinding().priceYear;
                if (textView == null) {
                    return;
                }
            }
            textView.setText(price);
            return;
        }
        if (sku.equals("com.mad.healclock.lifetime")) {
            proFragment.getBinding().productLifetime.setTag(pkg);
            textView = proFragment.getBinding().priceLifetime;
            textView.setText(price);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built; onCreateDialog passes getTheme(), which returns the
        // style set here.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only inflates; views are reached through getBinding, which binds this root through
        // requireView.
        return inflater.inflate(R.layout.fragment_pro, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().productYearly.setOnClickListener(new ProClickListener(this, 0));
        getBinding().productMonthly.setOnClickListener(new ProClickListener(this, 1));
        getBinding().productLifetime.setOnClickListener(new ProClickListener(this, 2));
        // Runs ProClickListener action 2, so lifetime starts as the only selected product and the
        // buy button has a target.
        getBinding().productLifetime.performClick();
        Intrinsics.checkNotNullParameter("gp", "<this>");
        Intrinsics.checkNotNullParameter("cn", "other");
        // Store channel check: prices are only loaded when the channel is not "cn"
        if (StringsKt.indexOf("gp", "cn", 0, false) < 0) {
            // indexOf finds no "cn" in "gp" and returns -1, so this fetch runs on every view
            // creation.
            ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), new Function1<PurchasesError, Unit>() {
                @Override // kotlin.jvm.functions.Function1
                public final Unit invoke(PurchasesError purchasesError) {
                    Intrinsics.checkNotNullParameter(purchasesError, "error");
                    Log.e("LLogs", Intrinsics.stringPlus("getOfferingsWith.error:", purchasesError));
                    // Unlike OfferingsErrorHandler, this callback does not check isAdded, only
                    // that an activity is present and not finishing.
                    if (ProFragment.this.getActivity() != null) {
                        FragmentActivity activity = ProFragment.this.getActivity();
                        if (activity == null || !activity.isFinishing()) {
                            ToastUtils.show(AppIns.app.getString(R.string.error_get_offerings, purchasesError.toString()));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, new Function1<Offerings, Unit>() {
                @Override // kotlin.jvm.functions.Function1
                public final Unit invoke(Offerings offerings) {
                    Intrinsics.checkNotNullParameter(offerings, "offerings");
                    Log.e("LLogs", Intrinsics.stringPlus("getOfferingsWith.offerings:", offerings));
                    if (ProFragment.this.getActivity() != null) {
                        FragmentActivity activity = ProFragment.this.getActivity();
                        if (!(activity != null && activity.isFinishing())) {
                            Offering current = offerings.getCurrent();
                            // With no current offering nothing is bound, so purchase ignores
                            // products that have no tag yet.
                            if (current != null && current.getAvailablePackages() != null) {
                                for (Package pkg : current.getAvailablePackages()) {
                                    ProFragment.bindPackage(ProFragment.this, pkg);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, even if the fragment itself lives on.
            AppIns.app.updateLiveDate.observe(getViewLifecycleOwner(), new ClockUpdateObserver(this));
        }
        getBinding().proButton.setOnClickListener(new ProClickListener(this, 3));
        getBinding().orderInput.setOnClickListener(new ProClickListener(this, 4));
        Intrinsics.checkNotNullParameter("gp", "<this>");
        Intrinsics.checkNotNullParameter("cn", "other");
        // Same constant check as above, so the purchaser info request also runs every time the
        // view is created.
        if (StringsKt.indexOf("gp", "cn", 0, false) < 0) {
            ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(), RefreshErrorHandler.INSTANCE, RefreshStatusHandler.INSTANCE);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Hideable lets the user swipe the sheet away; starting expanded shows the whole pricing
        // layout without a drag.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
        Intrinsics.checkNotNullExpressionValue(behavior, "dialog.behavior");
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        return bottomSheetDialog;
    }

    /**
     * Closes the sheet.
     */
    public final void properties() {
        dismiss();
    }

    public final PricingBinding getBinding() {
        // Passes the fragment and the "bind" property reference to the FragmentViewBindingProperty
        // built in the constructor.
        return (PricingBinding) this.binding.invoke(this, $$delegatedProperties[0]);
    }

    public final void purchase(View view) {
        // A view without a Package tag, such as one whose offering never loaded, makes the
        // purchase a no-op.
        Object tag = view.getTag();
        if (!(tag instanceof Package)) {
            tag = null;
        }
        Package pkg = (Package) tag;
        if (pkg != null) {
            // The sku also serves as the entitlement key in both callbacks, so an entitlement must
            // be stored under the product's sku for the unlock to happen.
            final String sku = pkg.getProduct().getSku();
            Intrinsics.checkNotNullExpressionValue(sku, "pkg.product.sku");
            ListenerConversionsKt.purchasePackageWith(Purchases.Companion.getSharedInstance(), requireActivity(), pkg, new Function2<PurchasesError, Boolean, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public final Unit invoke(PurchasesError purchasesError, Boolean bool) {
                    bool.booleanValue();
                    Intrinsics.checkNotNullParameter(purchasesError, "error");
                    Log.e("LLogs", Intrinsics.stringPlus("error:", purchasesError));
                    if (ProFragment.this.isAdded()) {
                        // The store already owns this product, so instead of an error toast the
                        // purchaser info is fetched and the same entitlement check restores the
                        // unlocked state.
                        if (purchasesError.getCode() == PurchasesErrorCode.ProductAlreadyPurchasedError) {
                            ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(), new Function1<PurchasesError, Unit>() {
                                @Override // kotlin.jvm.functions.Function1
                                public final Unit invoke(PurchasesError infoError) {
                                    Log.e("LLogs", Intrinsics.stringPlus("getPurchaserInfoWith.error:", infoError));
                                    return Unit.INSTANCE;
                                }
                            }, new Function1<PurchaserInfo, Unit>() {
                                @Override // kotlin.jvm.functions.Function1
                                public final Unit invoke(PurchaserInfo purchaserInfo) {
                                    Intrinsics.checkNotNullParameter(purchaserInfo, "purchaserInfo");
                                    EntitlementInfo entitlementInfo = purchaserInfo.getEntitlements().get(sku);
                                    if (entitlementInfo != null && entitlementInfo.isActive()) {
                                        PreferenceManager.getDefaultSharedPreferences(AppIns.app).edit()
                                                .putBoolean(AppIns.weiboKey, false).apply();
                                        AppIns.app.refreshPurchaseState();
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                        // Every other error code shows the error_user_cancelled string, and only
                        // while the activity is present and not finishing.
                        if (ProFragment.this.getActivity() != null) {
                            FragmentActivity activity = ProFragment.this.getActivity();
                            if (!(activity != null && activity.isFinishing())) {
                                ToastUtils.show(ProFragment.this.getString(R.string.error_user_cancelled));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, new Function2<Purchase, PurchaserInfo, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public final Unit invoke(Purchase purchase, PurchaserInfo purchaserInfo) {
                    Intrinsics.checkNotNullParameter(purchase, "product");
                    Intrinsics.checkNotNullParameter(purchaserInfo, "purchaserInfo");
                    // Skipped once the fragment is no longer added, so a purchase that finishes
                    // after dismissal writes nothing here.
                    if (ProFragment.this.isAdded()) {
                        EntitlementInfo entitlementInfo = purchaserInfo.getEntitlements().get(sku);
                        if (entitlementInfo != null && entitlementInfo.isActive()) {
                            // Writing false to AppIns.weiboKey is what stops ProClickListener from
                            // sending playable items to this sheet.
                            PreferenceManager.getDefaultSharedPreferences(AppIns.app).edit()
                                    .putBoolean(AppIns.weiboKey, false).apply();
                            AppIns.app.refreshPurchaseState();
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    static {
        // Runs before any instance exists, so getBinding can always read element 0; the Companion
        // instance is also created here.
        KProperty[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = new MutablePropertyReference1Impl(ProFragment.class, "bind", "getBind()Lcom/mad/healclock/databinding/FragmentProBinding;", 0);
        $$delegatedProperties = kPropertyArr;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * indexOf finds no "cn" in "gp" and returns -1, so this opens a new ProFragment tagged
         * with its class name; the ProSheetFragment branch needs a non-negative index.
         */
        public final void show(FragmentManager fragmentManager) {
            if (StringsKt.indexOf("gp", "cn", 0, false) >= 0) {
                ProSheetFragment proSheetFragment = new ProSheetFragment();
                String name = ProSheetFragment.class.getName();
                proSheetFragment.show(fragmentManager, name);
                return;
            }
            ProFragment proFragment = new ProFragment();
            String name2 = ProFragment.class.getName();
            proFragment.show(fragmentManager, name2);
        }
    }
}
