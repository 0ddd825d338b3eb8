/*
 * Exercises FragmentValueObserver, built from a PaymentFragment and a case number, by calling
 * onChanged with each case's value and then checking the fragment's sections, its adapter and a
 * shared call log. The fragment subclass and the anonymous adapter and NetBankingViewModel
 * overrides append their arguments to that log in call order. One list assertion therefore checks
 * both what was called and in which order, while methods left alone keep their real behaviour.
 * setUp wires these fakes and a fresh static api layer with an amount of 500. tearDown clears the
 * static config and bank lists the cases write, so no test sees another's leftovers.
 */
package com.payu.ui.view.fragments;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.*;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIdContext;
import com.payu.ui.model.adapters.PaymentOptionsAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.CheckoutViewModel;
import com.payu.ui.viewmodel.NetBankingViewModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

// Cases 7, 11, 17, 18, 24, 25 and 27.
@RunWith(RobolectricTestRunner.class)
public class FragmentValueObserverTest {
    /**
     * Expected strings are built as StringIdContext.text(id) followed by the format arguments in
     * brackets, so the assertions rely on this context formatting resources that way.
     */
    private final StringIdContext context = new StringIdContext();
    /**
     * The adapter, view model and fragment overrides all append to this log, and assertions
     * compare it as an ordered list, so an extra or reordered call fails the test.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own fragment,
     * log and context.
     */
    private final TestFragment fragment = new TestFragment();

    // Public and static, as a fragment added to a manager must be.
    public static class TestFragment extends PaymentFragment {
        /**
         * Returned by getContext, so the observer gets the StringIdContext even while the fragment
         * is not attached, as in every case except 18.
         */
        Context context;
        List<Object> calls;
        @Override public Context getContext() { return context; }
        /**
         * Records the call instead of running the real add-card flow, so case 18 can check that
         * UPI with adding a card allowed ends up here.
         */
        @Override public void addNewCard() { calls.add("addNewCard"); }
    }

    @Before
    public void setUp() {
        fragment.context = context;
        fragment.calls = calls;
        // Only the two bank-list methods log their arguments; addSection, getItemCount and
        // findIndexOfSection stay real, so the section assertions read the adapter's actual
        // contents.
        fragment.adapter = new PaymentOptionsAdapter() {
            @Override public void setBankListData(ArrayList<Object> banks) { calls.add(banks); }
            @Override public void updateTopBanks(AdapterViewSections.TopBanks section) { calls.add(section); }
        };
        // Logs payment-option updates as "updated " plus the type, and logs clearSelection; its
        // LiveData fields isAddCardAllowed, isListEmpty and progressEvent stay real and are read
        // directly.
        fragment.netBankingViewModel = new NetBankingViewModel() {
            @Override public void onPaymentOptionsUpdated(PaymentType type) { calls.add("updated " + type); }
            @Override public void clearSelection() { calls.add("clearSelection"); }
        };
        // The amount of 500 is the base of the derived amounts: case 11 expects a net of 450.0
        // after a 50.0 discount, and case 17 expects 510.00 after adding a convenience amount of
        // 10.
        SdkUiInitializer.apiLayer = new BaseApiLayer();
        SdkUiInitializer.apiLayer.payUPaymentParams = new PayUPaymentParams();
        SdkUiInitializer.apiLayer.payUPaymentParams.amount = "500";
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so each one a case writes is reset here; JUnit runs
        // tearDown even when an assertion fails.
        SdkUiInitializer.apiLayer = null;
        InternalConfig.noCostEmi = InternalConfig.offerBankListEmi = null;
        InternalConfig.selectedOfferInfo = null;
        InternalConfig.userAccountInfoList = null;
        Utils.topBankList = new ArrayList<>();
        Utils.otherBanksList = new ArrayList<>();
    }

    /**
     * Builds an EMI node with its bank code in otherParams and the given nodes as its optionList;
     * the Map.of and List.of results are copied into a HashMap and an ArrayList so the node's
     * collections are mutable.
     */
    private static EMIOption emi(String bankCode, EMIOption... children) {
        EMIOption option = new EMIOption();
        option.otherParams = new HashMap<>(Map.of("bankCode", bankCode));
        option.optionList = new ArrayList<>(List.of(children));
        return option;
    }

    @Test
    public void case7MarksNoCostAndOfferEmiBanksAndRefreshes() {
        // Tree E holds A and B, and B holds the tenure B3; A and B3 are no-cost codes, and B3 is
        // also an offer code.
        EMIOption plainBank = emi("A"), tenure = emi("B3"), bankWithTenures = emi("B", tenure);
        EMIOption emiOption = emi("E", plainBank, bankWithTenures);
        fragment.paymentType = PaymentType.EMI;
        fragment.netBankingViewModel.paymentOptionList = new ArrayList<>(List.of(emiOption));
        InternalConfig.noCostEmi = new ArrayList<>(List.of("A", "B3"));
        InternalConfig.offerBankListEmi = new ArrayList<>(List.of("B3"));
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals yet has to count.
        int[] refreshes = {0};
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { refreshes[0]++; }
        });

        // A false value must leave everything untouched: there is no refresh here, and the later
        // log check shows no update call either.
        new FragmentValueObserver(fragment, 7).onChanged(false);
        assertEquals(0, refreshes[0]);
        new FragmentValueObserver(fragment, 7).onChanged(true);

        // Flags move up the tree: B is marked from its tenure and E from its banks, while B3 gets
        // no offer flag although its code is in offerBankListEmi; after that the observer reports
        // EMI once and refreshes the adapter once.
        assertTrue(plainBank.isNoCostEmi && !plainBank.isOfferAvailable);
        assertTrue(bankWithTenures.isNoCostEmi && bankWithTenures.isOfferAvailable);
        assertTrue(tenure.isNoCostEmi && !tenure.isOfferAvailable);
        assertTrue(emiOption.isNoCostEmi && emiOption.isOfferAvailable);
        assertEquals(List.of("updated EMI"), calls);
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void case11UsesFeeCombinationsOrAdditionalChargeWithGst() {
        // Logs all seven arguments as one space-separated string, so a null shows as "null" and
        // the assertion checks every position.
        fragment.checkoutViewModel = new CheckoutViewModel(context) {
            @Override public void updateAmountDetails(Double net, Double cf, Double gstCf, Object gstPercent,
                    Double fallbackCf, Double fallbackGst, boolean applied) {
                calls.add(net + " " + cf + " " + gstCf + " " + gstPercent + " " + fallbackCf + " " + fallbackGst + " " + applied);
            }
        };
        // A 50.0 instant discount on the amount of 500 gives the net of 450.0 expected in each
        // logged call.
        InternalConfig.selectedOfferInfo = new SelectedOfferInfo();
        InternalConfig.selectedOfferInfo.totalInstantDiscount = 50.0;
        PaymentOption option = new PaymentOption();
        option.feeCombinations = new FeeCombinations();
        FeeCombinations.Charge charge = new FeeCombinations.Charge();
        charge.baseFee = 12.0;
        charge.taxAmount = 2.16;
        option.feeCombinations.convenienceFeeCharges = new ArrayList<>(List.of(charge));
        FragmentValueObserver observer = new FragmentValueObserver(fragment, 11);

        // With no additionalCharge, the charge, GST and percent positions are logged as null, and
        // the feeCombinations base fee 12.0 and tax 2.16 fill the two fallback positions.
        observer.onChanged(option);
        option.additionalCharge = 20.0;
        option.gstValue = 3.6;
        option.gstPercentageValue = 18.0;
        // With additionalCharge 20.0, gstValue 3.6 and 18.0 percent, those three values are logged
        // and the fallback positions are null.
        observer.onChanged(option);
        option.gstValue = 0.0;
        // A gstValue of 0.0 logs nothing, since the expected list holds only two entries.
        observer.onChanged(option);

        assertEquals(List.of("450.0 null null null 12.0 2.16 true", "450.0 20.0 3.6 18.0 null null true"), calls);
    }

    @Test
    public void case17ReplacesTheCurrencyCardWithNetPayable() {
        // An old card with null and false arguments, added to both the fragment's sections and the
        // adapter, which the observer is expected to keep in step.
        AdapterViewSections.AddNewCard old = new AdapterViewSections.AddNewCard(null, null, false, false, null, null, false, false, false);
        fragment.sections.add(old);
        fragment.adapter.addSection(old);
        // Added to the amount of 500 to give the 510.00 in the new card's description.
        fragment.convenienceAmount = 10;

        // False removes the old card from both the section list and the adapter.
        new FragmentValueObserver(fragment, 17).onChanged(false);
        assertEquals(0, fragment.adapter.getItemCount());
        assertTrue(fragment.sections.isEmpty());
        fragment.sections.add(old);
        fragment.adapter.addSection(old);
        // True is delivered twice to show that a second delivery replaces the card instead of
        // adding another.
        new FragmentValueObserver(fragment, 17).onChanged(true);
        new FragmentValueObserver(fragment, 17).onChanged(true);

        assertEquals(1, fragment.sections.size());
        AdapterViewSections.AddNewCard card = (AdapterViewSections.AddNewCard) fragment.sections.get(0);
        assertEquals(-1, fragment.adapter.findIndexOfSection(old));
        assertEquals(0, fragment.adapter.findIndexOfSection(card));
        assertEquals(1, fragment.adapter.getItemCount());
        // The new card takes the choose-currency title and an equivalent-amount description with
        // two decimals, and it shows its image but not its description.
        assertEquals(StringIdContext.text(R.string.payu_choose_currency_to_pay), card.getTitle());
        assertEquals(StringIdContext.text(R.string.payu_equivalent_to_amount) + "[510.00]", card.getDesc());
        assertTrue(card.isWallet() && card.getShowImg() && !card.getShowDesc());
    }

    @Test
    public void searchSummaryAndOfferSectionsAreReplacedWhenDeliveredAgain() {
        // Kinds 24, 25 and 27 each own one section; delivering a value again swaps that section
        // instead of appending, so three kinds give three sections however many deliveries there
        // are.
        FragmentValueObserver search = new FragmentValueObserver(fragment, 24);
        search.onChanged(false);
        search.onChanged(true);
        search.onChanged(false);
        FragmentValueObserver summary = new FragmentValueObserver(fragment, 25);
        summary.onChanged("Pay 500");
        summary.onChanged("Pay 510");
        FragmentValueObserver offer = new FragmentValueObserver(fragment, 27);
        offer.onChanged(true);
        offer.onChanged(true);

        assertEquals(3, fragment.sections.size());
        assertEquals(3, fragment.adapter.getItemCount());
        for (AdapterViewSections section : fragment.sections) {
            // Every section in the fragment's list must also be in the adapter.
            assertTrue(fragment.adapter.findIndexOfSection(section) != -1);
        }
        offer.onChanged(false);
        // After offer false and search true remove their sections, only the summary remains, so
        // true hides the search section and the earlier final false kept it.
        search.onChanged(true);
        assertEquals(1, fragment.sections.size());
        assertEquals(1, fragment.adapter.getItemCount());
        assertTrue(fragment.sections.get(0) instanceof AdapterViewSections.Summary);
    }

    @Test
    public void case18ShowsAccountsTopBanksUpiCardOrEmptyState() {
        // Only this case attaches the fragment, using commitNow so it is added before the observer
        // runs.
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        FragmentValueObserver observer = new FragmentValueObserver(fragment, 18);
        ArrayList<Object> banks = new ArrayList<>(List.of("HDFC"));
        fragment.paymentType = PaymentType.NB;
        // Net banking with saved user accounts: the delivered list goes straight to
        // setBankListData and nothing else is logged.
        InternalConfig.userAccountInfoList = new ArrayList<>(List.of(new UserAccountInfo()));
        observer.onChanged(banks);
        assertEquals(List.of(banks), calls);

        calls.clear();
        // Without accounts, the adapter gets Utils.otherBanksList instead, followed by a TopBanks
        // section that holds Utils.topBankList and is also added to the fragment's sections.
        InternalConfig.userAccountInfoList = null;
        Utils.topBankList = new ArrayList<>(List.of("SBI"));
        Utils.otherBanksList = new ArrayList<>(List.of("YES"));
        observer.onChanged(banks);
        // Read before the list check, so if the log order differs, this cast or the equality below
        // fails.
        AdapterViewSections.TopBanks top = (AdapterViewSections.TopBanks) calls.get(1);
        assertEquals(List.of(Utils.otherBanksList, top), calls);
        assertEquals(Utils.topBankList, top.getTopBanks());
        assertTrue(fragment.sections.contains(top));

        calls.clear();
        // For UPI with adding a card allowed, the observer only calls addNewCard.
        fragment.paymentType = PaymentType.UPI;
        fragment.netBankingViewModel.isAddCardAllowed.setValue(true);
        observer.onChanged(banks);
        assertEquals(List.of("addNewCard"), calls);

        calls.clear();
        // A null list clears the selection, marks the list empty and posts a false progress event,
        // which is read once through getContentIfNotHandled.
        observer.onChanged(null);
        assertEquals(List.of("clearSelection"), calls);
        assertEquals(true, fragment.netBankingViewModel.isListEmpty.getValue());
        assertEquals(false, fragment.netBankingViewModel.progressEvent.getValue().getContentIfNotHandled());
    }
}
