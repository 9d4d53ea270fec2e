/*
 * One click listener class whose behaviour is chosen by the action code given at construction.
 * Codes 0 to 2 make one of three ProFragment product views the only selected one, 3 buys the
 * selected product, 4 reloads offerings, and 5 handles a tap on a ListItem. The target object is
 * cast according to the code, so the constructor pairing must hold. For a ListItem, the
 * AppIns.weiboKey preference decides between opening the pro sheet and playing the item;
 * ProFragment sets that preference to false after an active purchase.
 */
package app.clock.ui;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.util.Constants;
import app.util.PrefsUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mad.healclock.AppIns;
import com.mad.healclock.HealActivity;
import com.mad.healclock.utils.JsonUtils;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;

import kotlin.jvm.internal.Intrinsics;

public final class ProClickListener implements View.OnClickListener {
    /* Selects the click action: 0-4 act on a ProFragment, 5 on a ThemeAdapter. */
    public final int action;

    /**
     * A ProFragment for codes 0 to 4 and a ListItem for code 5; onClick casts it by code alone, so
     * a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public ProClickListener(ListItem themeAdapter) {
        this.action = 5;
        this.target = themeAdapter;
    }

    public ProClickListener(ProFragment proFragment, int action) {
        this.action = action;
        this.target = proFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2;
        int i = this.action;
        int i2 = 0;
        // Code 5 is handled apart from the switch because its target is a ListItem, not a
        // ProFragment.
        if (i == 5) {
            ListItem themeAdapter = (ListItem) this.target;
            Intrinsics.checkNotNullParameter(themeAdapter, "this$0");
            themeAdapter.viewModel.loadModel(AppIns.app);
            String str = JsonUtils.jsonFlag;
            Intrinsics.checkNotNullExpressionValue(str, "jsonFlag");
            char[] charArray = str.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            // Character sum of jsonFlag; the result is not used
            int length = charArray.length;
            int i3 = 0;
            while (i2 < length) {
                i3 += charArray[i2];
                i2++;
            }
            int unused = i3 / JsonUtils.requestPermissionCode;
            int unused2 = Constants.ZERO;
            // Defaults to true, so until a purchase writes false every playable item opens the pro
            // sheet instead of playing.
            boolean z = PreferenceManager.getDefaultSharedPreferences(AppIns.app).getBoolean(AppIns.weiboKey, true);
            Log.e("LLogs", AppIns.weiboKey + '_' + z + '_' + themeAdapter.playable);
            if (z && themeAdapter.playable) {
                ProFragment.Companion companion = ProFragment.Companion;
                Context context = view.getContext();
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                FragmentManager supportFragmentManager = fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null;
                // Throws if the view's context is not a FragmentActivity, since showing the sheet
                // needs that activity's support fragment manager.
                Intrinsics.checkNotNull(supportFragmentManager);
                companion.show(supportFragmentManager);
                return;
            }
            // Not gated: publishes the item's video key through the view model's nameData and
            // saves it under LAST_VIDEO_KEY.
            themeAdapter.viewModel.nameData.setValue(themeAdapter.videoKey);
            PrefsUtils.put("LAST_VIDEO_KEY", themeAdapter.videoKey);
            Context context2 = view.getContext();
            HealActivity healActivity = context2 instanceof HealActivity ? (HealActivity) context2 : null;
            // Outside HealActivity there is no sheet to hide, so the click ends once the key is
            // saved.
            if (healActivity == null) {
                return;
            }
            BottomSheetBehavior<View> bottomSheetBehavior = healActivity.bottomSheetBehavior;
            if (bottomSheetBehavior == null) {
                // Reached only when HealActivity's bottomSheetBehavior was never assigned; the
                // throw reports a named uninitialized property instead of a bare
                // NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        switch (i) {
            // Codes 0 to 2 keep the three product views mutually exclusive; code 3 later reads
            // these selected flags to decide what to buy.
            case 0:
                ProFragment proFragment = (ProFragment) this.target;
                ProFragment.Companion companion2 = ProFragment.Companion;
                Intrinsics.checkNotNullParameter(proFragment, "this$0");
                proFragment.getBinding().productLifetime.setSelected(false);
                proFragment.getBinding().productMonthly.setSelected(false);
                proFragment.getBinding().productYearly.setSelected(true);
                return;
            case 1:
                ProFragment proFragment2 = (ProFragment) this.target;
                ProFragment.Companion companion3 = ProFragment.Companion;
                Intrinsics.checkNotNullParameter(proFragment2, "this$0");
                proFragment2.getBinding().productLifetime.setSelected(false);
                proFragment2.getBinding().productMonthly.setSelected(true);
                proFragment2.getBinding().productYearly.setSelected(false);
                return;
            case 2:
                ProFragment proFragment3 = (ProFragment) this.target;
                ProFragment.Companion companion4 = ProFragment.Companion;
                Intrinsics.checkNotNullParameter(proFragment3, "this$0");
                proFragment3.getBinding().productLifetime.setSelected(true);
                proFragment3.getBinding().productMonthly.setSelected(false);
                proFragment3.getBinding().productYearly.setSelected(false);
                return;
            case 3:
                ProFragment proFragment4 = (ProFragment) this.target;
                ProFragment.Companion companion5 = ProFragment.Companion;
                Intrinsics.checkNotNullParameter(proFragment4, "this$0");
                // The first selected view in the order lifetime, monthly, yearly is bought; if
                // none is selected the click does nothing.
                String str;
                if (proFragment4.getBinding().productLifetime.isSelected()) {
                    view2 = proFragment4.getBinding().productLifetime;
                    str = "bind.productLifetime";
                } else if (proFragment4.getBinding().productMonthly.isSelected()) {
                    view2 = proFragment4.getBinding().productMonthly;
                    str = "bind.productMonthly";
                } else if (!proFragment4.getBinding().productYearly.isSelected()) {
                    return;
                } else {
                    view2 = proFragment4.getBinding().productYearly;
                    str = "bind.productYearly";
                }
                Intrinsics.checkNotNullExpressionValue(view2, str);
                // purchase reads the Package that bindPackage stored in the view's tag, so a
                // product whose price never loaded cannot be bought.
                proFragment4.purchase(view2);
                return;
            case 4:
                ProFragment proFragment5 = (ProFragment) this.target;
                ProFragment.Companion companion6 = ProFragment.Companion;
                Intrinsics.checkNotNullParameter(proFragment5, "this$0");
                // Reloads offerings with handlers that check isAdded first, so a reply arriving
                // after dismissal is dropped.
                ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), new OfferingsErrorHandler(proFragment5), new OfferingsHandler(proFragment5));
                return;
            default:
                return;
        }
    }
}
