package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clock.ui.ProFragment;
import app.clock.ui.PurchaserInfoListener;
import app.layout.PricingBinding;
import com.mad.healclock.ext.LifecycleViewBindingProperty;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ProSheetTest {

    private static Purchases store() {
        return Purchases.Companion.getSharedInstance();
    }

    private static Package product(String sku, String type, String price) throws Exception {
        return new Package(new SkuDetails("{\"productId\":\"com.mad.healclock." + sku + "\",\"type\":\"" + type
                + "\",\"price\":\"" + price + "\"}"));
    }

    private static void offerProducts() throws Exception {
        store().setTestOfferings(new Offerings(new Offering(Arrays.asList(product("yearly", "subs", "$9.99"),
                product("monthly", "subs", "$1.99"), product("lifetime", "inapp", "$19.99")))));
    }

    private static ProFragment openPro(HealActivity activity) {
        ProFragment.Companion.show(activity.getSupportFragmentManager());
        Screens.idle(1000);
        return (ProFragment) activity.getSupportFragmentManager().findFragmentByTag(ProFragment.class.getName());
    }

    private static boolean notPurchased() {
        return PreferenceManager.getDefaultSharedPreferences(AppIns.app).getBoolean(AppIns.weiboKey, true);
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(((TextView) toast.getView()).getText().toString());
        }
        return texts;
    }

    private static PurchaserInfo purchaserInfo() {
        PurchaserInfo[] info = new PurchaserInfo[1];
        ListenerConversionsKt.getPurchaserInfoWith(store(), error -> Unit.INSTANCE, received -> {
            info[0] = received;
            return Unit.INSTANCE;
        });
        return info[0];
    }

    @Test
    public void unpaidStoreShowsTheSheetWithAnErrorAndBuysNothing() {
        HealActivity activity = Screens.start().get();
        Screens.row(Screens.openList(activity), 12).rootView.performClick();
        Screens.idle(1000);

        ProFragment pro = (ProFragment) activity.getSupportFragmentManager().findFragmentByTag(ProFragment.class.getName());
        assertNotNull(pro);
        PricingBinding binding = pro.getBinding();
        assertTrue(binding.productLifetime.isSelected());
        assertFalse(binding.productMonthly.isSelected() || binding.productYearly.isSelected());
        binding.productMonthly.performClick();
        assertTrue(binding.productMonthly.isSelected());
        assertFalse(binding.productLifetime.isSelected() || binding.productYearly.isSelected());
        assertTrue(toasts().get(toasts().size() - 1).startsWith("Could not load the offers: PurchasesError(code=ConfigurationError"));

        int shown = toasts().size();
        binding.proButton.performClick();
        Screens.idle(500);
        assertEquals("an untagged product buys nothing", shown, toasts().size());
        assertTrue(notPurchased());
    }

    @Test
    public void offeringsBindPricesAndAFailedPurchaseToasts() throws Exception {
        HealActivity activity = Screens.start().get();
        ProFragment pro = openPro(activity);
        PricingBinding binding = pro.getBinding();
        assertEquals("-", binding.priceYear.getText().toString());

        offerProducts();
        binding.orderInput.performClick();
        assertEquals("$9.99", binding.priceYear.getText().toString());
        assertEquals("$1.99", binding.priceMonthly.getText().toString());
        assertEquals("$19.99", binding.priceLifetime.getText().toString());
        assertEquals("com.mad.healclock.lifetime", ((Package) binding.productLifetime.getTag()).getProduct().getSku());

        binding.proButton.performClick();
        Screens.idle(500);
        assertEquals("The purchase was not completed.", toasts().get(toasts().size() - 1));
        assertTrue(notPurchased());
    }

    @Test
    public void aSuccessfulPurchaseUnlocksThanksOnceClosesTheSheetAndDropsTheBadges() throws Exception {
        offerProducts();
        HealActivity activity = Screens.start().get();
        activity.binding.themeImage.performClick();
        Screens.idle(1000);
        ProFragment pro = openPro(activity);
        LifecycleViewBindingProperty property = (LifecycleViewBindingProperty) pro.binding;
        assertSame(pro.getBinding(), pro.getBinding());

        store().setTestPurchasesSucceed(true);
        pro.getBinding().proButton.performClick();
        Screens.idle(1000);

        assertFalse(notPurchased());
        assertEquals(1, toasts().stream().filter("Thank you for your purchase!"::equals).count());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ProFragment.class.getName()));
        assertNull("the binding is dropped with the view", property.viewBinding);
        RecyclerView list = Screens.layOut(activity.binding.playlistView);
        assertEquals(View.GONE, Screens.row(list, 7).iconImage.getVisibility());
    }

    @Test
    public void alreadyPurchasedIsRestored() throws Exception {
        offerProducts();
        HealActivity activity = Screens.start().get();
        store().setTestPurchasesSucceed(true);
        ListenerConversionsKt.purchasePackageWith(store(), activity, product("lifetime", "inapp", "$19.99"),
                (error, cancelled) -> Unit.INSTANCE, (purchase, info) -> Unit.INSTANCE);
        PreferenceManager.getDefaultSharedPreferences(AppIns.app).edit().putBoolean(AppIns.weiboKey, true).apply();

        ProFragment pro = openPro(activity);
        pro.getBinding().proButton.performClick();
        Screens.idle(1000);
        assertFalse(notPurchased());
        assertTrue(toasts().contains("Thank you for your purchase!"));
    }

    @Test
    public void purchaserInfoListenerStoresAndPublishesTheStoresAnswer() throws Exception {
        Screens.start();
        // A store of this test's own: only the calls below reach the listener.
        Purchases.configure(AppIns.app);
        PurchaserInfoListener listener = new PurchaserInfoListener(AppIns.app);
        List<Long> published = new ArrayList<>();
        AppIns.app.updateLiveDate.observeForever(published::add);

        listener.onReceived(null);
        Screens.idle(100);
        assertTrue(published.isEmpty());
        PreferenceManager.getDefaultSharedPreferences(AppIns.app).edit().putBoolean(AppIns.weiboKey, false).apply();
        listener.onReceived(purchaserInfo());
        Screens.idle(100);
        assertTrue("nothing bought", notPurchased());
        assertEquals(1, published.size());

        store().setTestPurchasesSucceed(true);
        ListenerConversionsKt.purchasePackageWith(store(), null, product("yearly", "subs", "$9.99"),
                (error, cancelled) -> Unit.INSTANCE, (purchase, info) -> Unit.INSTANCE);
        listener.onReceived(purchaserInfo());
        Screens.idle(100);
        assertFalse("an active subscription counts", notPurchased());
        assertEquals(2, published.size());

        Purchases.configure(AppIns.app);
        store().setTestPurchasesSucceed(true);
        ListenerConversionsKt.purchasePackageWith(store(), null, product("lifetime", "inapp", "$19.99"),
                (error, cancelled) -> Unit.INSTANCE, (purchase, info) -> Unit.INSTANCE);
        PreferenceManager.getDefaultSharedPreferences(AppIns.app).edit().putBoolean(AppIns.weiboKey, true).apply();
        listener.onReceived(purchaserInfo());
        Screens.idle(100);
        assertFalse("a one-off transaction counts", notPurchased());
        assertEquals(3, published.size());
    }
}
