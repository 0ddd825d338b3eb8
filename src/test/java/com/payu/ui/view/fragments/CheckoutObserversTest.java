/*
 * Tests numbered cases of LiveDataCaseObserver on a PaymentOptionsFragment, and case 5 of
 * FragmentObserver on a CheckoutFragment. Both fragments return a StringIdContext, so string
 * lookups become "#hexid" text. The view model override records every showPaymentModes call into
 * shown instead of rendering. Tests set fragment fields and the InternalConfig and
 * SdkUiInitializer statics directly, and tearDown clears them because they are global. Offers are
 * checked two ways: several distinct offers show the applied-offer string with a count, while a
 * single offer shows its own title and description.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.*;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIdContext;
import com.payu.ui.model.adapters.RecommendedOptionAdapter;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.CheckoutViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

// LiveDataCaseObserver 4, 13 and 18, and FragmentObserver 5.
@RunWith(RobolectricTestRunner.class)
public class CheckoutObserversTest {
    private final StringIdContext context = new StringIdContext();
    /**
     * Expected title when two distinct offers apply: the applied-text id followed by "[2]",
     * because StringIdContext appends the format arguments.
     */
    private final String twoOffers = StringIdContext.text(R.string.payu_offer_applied_text) + "[2]";
    private final List<Object> shown = new ArrayList<>();
    private final CheckoutViewModel viewModel = new CheckoutViewModel(context) {
        @Override public void showPaymentModes(ArrayList<PaymentMode> modes) { shown.add(modes); }
    };
    private final PaymentOptionsFragment fragment = new PaymentOptionsFragment() {
        @Override public Context getContext() { return context; }
    };

    @After
    public void tearDown() {
        InternalConfig.selectedOfferInfo = null;
        InternalConfig.userSelectedOfferInfo = null;
        InternalConfig.isQuickPayEnabled = InternalConfig.isOfferEnabled = false;
        InternalConfig.isUserPersonalizedOffersAvailable = false;
        SdkUiInitializer.apiLayer = null;
    }

    private static PaymentMode mode(PaymentType type, boolean offerValid) {
        PaymentMode mode = new PaymentMode();
        mode.type = type;
        mode.isOfferValid = offerValid;
        return mode;
    }

    // Offers A, A and B under keys k1, k2 and k3.
    private static LinkedHashMap<String, OfferInfo> offers() {
        InternalConfig.selectedOfferInfo = new SelectedOfferInfo();
        InternalConfig.selectedOfferInfo.offerMap = new LinkedHashMap<>();
        for (String key : new String[] {"k1A", "k2A", "k3B"}) {
            OfferInfo offer = new OfferInfo();
            offer.offerKey = key.substring(2);
            offer.title = "T" + key.charAt(1);
            offer.description = "D" + key.charAt(1);
            InternalConfig.selectedOfferInfo.offerMap.put(key.substring(0, 2), offer);
        }
        return (LinkedHashMap<String, OfferInfo>) InternalConfig.selectedOfferInfo.offerMap;
    }

    @Test
    public void case4ResetsOfferFlagOnlyOnTypedModes() {
        // With an offer selected, case 4 clears isOfferValid on modes that have a type and leaves
        // a mode whose type is null as it was.
        PaymentMode typed = mode(PaymentType.UPI, true), untyped = mode(null, true);
        fragment.otherPaymentModes.addAll(List.of(typed, untyped));
        InternalConfig.userSelectedOfferInfo = new OfferInfo();
        new LiveDataCaseObserver(fragment, 4).onChanged(null);
        assertFalse(typed.isOfferValid);
        assertTrue(untyped.isOfferValid);
    }

    @Test
    public void case13ResetsWithoutValidOfferOrShowsAppliedOffers() {
        fragment.viewModel = viewModel;
        PaymentMode marked = mode(PaymentType.CARD, true);
        viewModel.setPaymentModes(new ArrayList<>(List.of(marked)));
        fragment.allPaymentModes = new ArrayList<>(List.of(mode(PaymentType.NB, false)));
        fragment.offerAppliedLayout = new View(context);
        fragment.offerTitleText = new TextView(context);
        fragment.offerDescriptionText = new TextView(context);
        fragment.skuOfferView = new View(context);
        LiveDataCaseObserver observer = new LiveDataCaseObserver(fragment, 13);

        // false clears isOfferValid on the view model's modes, republishes the same list instance
        // to the live data, hides the offer layout and shows allPaymentModes.
        observer.onChanged(false);
        assertFalse(marked.isOfferValid);
        assertSame(viewModel.getPaymentModes(), viewModel.getPaymentModesLiveData().getValue());
        assertEquals(View.GONE, fragment.offerAppliedLayout.getVisibility());
        assertEquals(List.of(fragment.allPaymentModes), shown);

        LinkedHashMap<String, OfferInfo> map = offers();
        InternalConfig.userSelectedOfferInfo = map.get("k1");
        // true with a selected offer and two distinct offers shows the modes again and makes the
        // layout visible. It sets the count title and hides both the description and the SKU view.
        observer.onChanged(true);
        assertEquals(List.of(fragment.allPaymentModes, fragment.allPaymentModes), shown);
        assertEquals(View.VISIBLE, fragment.offerAppliedLayout.getVisibility());
        assertEquals(twoOffers, fragment.offerTitleText.getText().toString());
        assertEquals(View.GONE, fragment.offerDescriptionText.getVisibility());
        assertEquals(View.GONE, fragment.skuOfferView.getVisibility());

        // Removing k3 leaves only offer A, stored twice, so it counts as a single offer and its
        // title and description are shown. isSkuOffer makes the SKU view visible.
        map.remove("k3");
        InternalConfig.selectedOfferInfo.isSkuOffer = true;
        observer.onChanged(true);
        assertEquals("T1 D1", fragment.offerTitleText.getText() + " " + fragment.offerDescriptionText.getText());
        assertEquals(View.VISIBLE, fragment.offerDescriptionText.getVisibility());
        assertEquals(View.VISIBLE, fragment.skuOfferView.getVisibility());

        // An empty offer map hides the whole offer layout.
        map.clear();
        observer.onChanged(true);
        assertEquals(View.GONE, fragment.offerAppliedLayout.getVisibility());
    }

    @Test
    public void case18AddsUnlockTileForUsersWithoutStoredToken() {
        fragment.viewModel = viewModel;
        View layout = fragment.recommendedOptionsLayout = new View(context);
        fragment.recommendedOptionsRecyclerView = new RecyclerView(context);
        SdkUiInitializer.apiLayer = new BaseApiLayer();
        SdkUiInitializer.apiLayer.payUPaymentParams = new PayUPaymentParams();
        SdkUiInitializer.apiLayer.config = new BaseConfig();
        // enableREOptions true together with quick pay, and no stored token, produce the unlock
        // tile. The tile is placed first in the adapter list, ahead of the incoming modes.
        SdkUiInitializer.apiLayer.config.enableREOptions = true;
        InternalConfig.isQuickPayEnabled = true;
        ArrayList<PaymentMode> value = new ArrayList<>(List.of(mode(PaymentType.UPI, false)));
        LiveDataCaseObserver observer = new LiveDataCaseObserver(fragment, 18);

        observer.onChanged(value);
        List<PaymentMode> shownModes = ((RecommendedOptionAdapter) fragment.recommendedOptionsRecyclerView.getAdapter()).paymentModes;
        assertEquals(StringIdContext.text(R.string.payu_unlock_saved_options), shownModes.get(0).name);
        assertEquals(StringIdContext.text(R.string.payu_view_your_saved), shownModes.get(0).l1OptionSubText);
        assertTrue(shownModes.get(0).isUnlockOptionsTile && shownModes.get(0).isGlobalVaultPaymentMode);
        assertSame(value.get(0), shownModes.get(1));
        // The count covers only the real mode, not the tile, so one incoming mode gives 1.
        assertEquals(1, fragment.recommendedOptionsCount);
        assertEquals(View.VISIBLE, layout.getVisibility());

        // Without quick pay, disabled offers give no tile text, so no tile.
        SdkUiInitializer.apiLayer.config.enableREOptions = false;
        InternalConfig.isQuickPayEnabled = false;
        InternalConfig.isUserPersonalizedOffersAvailable = true;
        observer.onChanged(value);
        // No tile text and no options with REOptions disabled leaves nothing to show, so the
        // layout hides.
        assertEquals(View.GONE, layout.getVisibility());
        InternalConfig.isOfferEnabled = true;
        observer.onChanged(value);
        // The count is 0 yet the layout is visible: the tile alone shows it, since REOptions
        // disabled adds no real modes.
        assertEquals(0, fragment.recommendedOptionsCount);
        assertEquals(View.VISIBLE, layout.getVisibility());

        // A stored token means no tile, and a null enableREOptions adds no options.
        Utils.INSTANCE.storeGlobalVaultUserToken(context, "token", "99");
        SdkUiInitializer.apiLayer.config.enableREOptions = null;
        observer.onChanged(value);
        // With neither a tile nor any options, the layout hides again.
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void fragmentObserver5ShowsOfferCountOrSingleOffer() {
        CheckoutFragment checkout = new CheckoutFragment() {
            @Override public Context getContext() { return context; }
        };
        checkout.offerView = new View(context);
        checkout.tvOfferTitle = new TextView(context);
        checkout.tvOfferDescription = new TextView(context);
        FragmentObserver observer = new FragmentObserver(checkout, 5);
        LinkedHashMap<String, OfferInfo> map = offers();

        // Same offer logic as case 13, applied to the CheckoutFragment's offer views.
        observer.onChanged(true);
        assertEquals(View.VISIBLE, checkout.offerView.getVisibility());
        assertEquals(twoOffers, checkout.tvOfferTitle.getText().toString());
        assertEquals(View.GONE, checkout.tvOfferDescription.getVisibility());
        map.remove("k3");
        observer.onChanged(true);
        assertEquals("T1 D1", checkout.tvOfferTitle.getText() + " " + checkout.tvOfferDescription.getText());
        assertEquals(View.VISIBLE, checkout.tvOfferDescription.getVisibility());

        map.clear();
        observer.onChanged(true);
        assertEquals(View.GONE, checkout.offerView.getVisibility());
        checkout.offerView.setVisibility(View.VISIBLE);
        // null hides the offer view even after it was made visible again.
        observer.onChanged(null);
        assertEquals(View.GONE, checkout.offerView.getVisibility());
    }
}
