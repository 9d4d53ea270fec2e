/*
 * Finds the pricing layout's views by id inside a given root and packs them into one binding
 * object. bind looks up eighteen ids in a fixed order and checks each result for null. It calls
 * the constructor only when all eighteen lookups succeed. At the first missing view the search
 * ends, and the method throws an exception naming that id. The constructor keeps the order input,
 * the three price texts, the pro button and the three product views in fields, and getRoot returns
 * the FrameLayout root.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.mad.healclock.R;

import binding.RootBinding;
import views.ViewUtils;

public final class PricingBinding implements RootBinding {

    public final FrameLayout rootView;

    public final TextView orderInput;
    public final TextView priceLifetime;
    public final TextView priceMonthly;
    public final TextView priceYear;
    public final MaterialButton proButton;
    public final View productLifetime;
    public final View productMonthly;
    public final View productYearly;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Parameters follow the order in which bind passes them. Many adjacent ones are TextViews, so
     * a reordered call still compiles but binds the wrong views to the fields.
     */
    public PricingBinding(
            FrameLayout rootView,
            TextView descLifetime,
            TextView descMonthly,
            TextView descYearly,
            ImageView icTopImage,
            TextView intro,
            TextView nameLifetime,
            TextView nameMonthly,
            TextView nameYearly,
            TextView orderInput,
            LinearLayout payLayout,
            TextView priceLifetime,
            TextView priceMonthly,
            TextView priceYear,
            MaterialButton proButton,
            View productLifetime,
            LinearLayout productList,
            View productMonthly,
            View productYearly) {
        this.rootView = rootView;
        this.orderInput = orderInput;
        this.priceLifetime = priceLifetime;
        this.priceMonthly = priceMonthly;
        this.priceYear = priceYear;
        this.proButton = proButton;
        this.productLifetime = productLifetime;
        this.productMonthly = productMonthly;
        this.productYearly = productYearly;
    }

    /**
     * Expects the inflated pricing layout root. That root must be a FrameLayout, because it is
     * cast to one when the binding is built; any other type ends the call with a
     * ClassCastException after all lookups pass.
     */
    public static PricingBinding bind(View rootView) {
        // id is set to the view about to be looked up before every lookup. So when a lookup
        // returns null and the nesting falls through, id still holds that view's id for the error
        // message. For example, if descLifetime and descMonthly are found but descYearly comes
        // back null, id was last set to R.id.descYearly and the thrown message reports it.
        int id = R.id.descLifetime;
        // Each result is cast straight to its expected widget type. A view that exists under the
        // id but has another class raises ClassCastException here rather than the missing-view
        // exception below. Casting a null result passes silently and is caught by the following
        // check.
        TextView descLifetime = (TextView) ViewUtils.requireView(rootView, R.id.descLifetime);
        if (descLifetime != null) {
            id = R.id.descMonthly;
            TextView descMonthly = (TextView) ViewUtils.requireView(rootView, R.id.descMonthly);
            if (descMonthly != null) {
                id = R.id.descYearly;
                TextView descYearly = (TextView) ViewUtils.requireView(rootView, R.id.descYearly);
                if (descYearly != null) {
                    id = R.id.ic_top_image;
                    ImageView icTopImage = (ImageView) ViewUtils.requireView(rootView, R.id.ic_top_image);
                    if (icTopImage != null) {
                        id = R.id.intro;
                        TextView intro = (TextView) ViewUtils.requireView(rootView, R.id.intro);
                        if (intro != null) {
                            id = R.id.nameLifetime;
                            TextView nameLifetime = (TextView) ViewUtils.requireView(rootView, R.id.nameLifetime);
                            if (nameLifetime != null) {
                                id = R.id.nameMonthly;
                                TextView nameMonthly = (TextView) ViewUtils.requireView(rootView, R.id.nameMonthly);
                                if (nameMonthly != null) {
                                    id = R.id.nameYearly;
                                    TextView nameYearly = (TextView) ViewUtils.requireView(rootView, R.id.nameYearly);
                                    if (nameYearly != null) {
                                        id = R.id.orderInput;
                                        TextView orderInput = (TextView) ViewUtils.requireView(rootView, R.id.orderInput);
                                        if (orderInput != null) {
                                            id = R.id.payLayout;
                                            LinearLayout payLayout = (LinearLayout) ViewUtils.requireView(rootView, R.id.payLayout);
                                            if (payLayout != null) {
                                                id = R.id.priceLifetime;
                                                TextView priceLifetime = (TextView) ViewUtils.requireView(rootView, R.id.priceLifetime);
                                                if (priceLifetime != null) {
                                                    id = R.id.priceMonthly;
                                                    TextView priceMonthly = (TextView) ViewUtils.requireView(rootView, R.id.priceMonthly);
                                                    if (priceMonthly != null) {
                                                        id = R.id.priceYear;
                                                        TextView priceYear = (TextView) ViewUtils.requireView(rootView, R.id.priceYear);
                                                        if (priceYear != null) {
                                                            id = R.id.proBtn;
                                                            MaterialButton proButton = (MaterialButton) ViewUtils.requireView(rootView, R.id.proBtn);
                                                            if (proButton != null) {
                                                                id = R.id.productLifetime;
                                                                // productLifetime, productMonthly and productYearly
                                                                // are kept as plain View, so any view class under
                                                                // those ids is accepted without a cast.
                                                                View productLifetime = ViewUtils.requireView(rootView, R.id.productLifetime);
                                                                if (productLifetime != null) {
                                                                    id = R.id.productList;
                                                                    LinearLayout productList = (LinearLayout) ViewUtils.requireView(rootView, R.id.productList);
                                                                    if (productList != null) {
                                                                        id = R.id.productMonthly;
                                                                        View productMonthly = ViewUtils.requireView(rootView, R.id.productMonthly);
                                                                        if (productMonthly != null) {
                                                                            id = R.id.productYearly;
                                                                            View productYearly = ViewUtils.requireView(rootView, R.id.productYearly);
                                                                            if (productYearly != null) {
                                                                                // Reached only after all eighteen lookups returned
                                                                                // non-null. Arguments are passed in the
                                                                                // constructor's parameter order.
                                                                                return new PricingBinding((FrameLayout) rootView, descLifetime, descMonthly, descYearly, icTopImage, intro, nameLifetime, nameMonthly, nameYearly, orderInput, payLayout, priceLifetime, priceMonthly, priceYear, proButton, productLifetime, productList, productMonthly, productYearly);
                                                                            }

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached when any lookup returned null. getResourceName turns the saved id into its full
        // resource name, made of package, type and entry, so the message identifies which layout
        // entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
