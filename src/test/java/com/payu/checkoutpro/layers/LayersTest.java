/*
 * Invokes four callback objects directly with hand-built responses, then reads their effects from
 * a static store and from view-model LiveData. QuickOptionsStore is static shared state, so
 * tearDown resets its list and its selected option after every test. StringIdContext supplies the
 * context and resolves string resources, so expected texts such as the retry message are looked up
 * and not hard-coded.
 */
package com.payu.checkoutpro.layers;

import static org.junit.Assert.*;

import androidx.datastore.core.t;

import com.payu.base.models.*;
import com.payu.checkoutpro.utils.QuickOptionsStore;
import com.payu.gpay.intent.GPayCountdownTimer;
import com.payu.india.Model.PaymentModeResponse;
import com.payu.ui.R;
import com.payu.ui.StringIdContext;
import com.payu.ui.model.models.SimpleStatusBottomSheetData;
import com.payu.ui.model.utils.ErrorConstants;
import com.payu.ui.view.fragments.otp.SimpleStatusBottomSheetFragment;
import com.payu.ui.viewmodel.GlobalVaultViewModel;
import com.payu.ui.viewmodel.OlwViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// AccountFieldExtractor, QuickOptionsLambda, MpinUpdateCallback and ApiResultLambda.
@RunWith(RobolectricTestRunner.class)
public class LayersTest {
    private final StringIdContext context = new StringIdContext();
    /**
     * The generic retry text, expected wherever a response carries no message of its own.
     */
    private final String retry = StringIdContext.text(R.string.payu_please_try_again);

    @After
    public void tearDown() {
        QuickOptionsStore.quickOptionsList = null;
        QuickOptionsStore.selectedSodexoOption = new SodexoCardOption();
    }

    @Test
    public void accountGettersReadDetailsOrGiveEmpty() {
        UserAccountInfo info = new UserAccountInfo();
        // With no account details the getter returns an empty string, not null.
        assertEquals("", AccountFieldExtractor.accountNumberGetter.invoke(info));
        info.accountDetails = new PayUBeneficiaryDetail();
        info.accountDetails.beneficiaryAccountNumber = "0012";
        info.accountDetails.beneficiaryIfsc = "HDFC0001";
        assertEquals("0012", AccountFieldExtractor.accountNumberGetter.invoke(info));
        assertEquals("HDFC0001", AccountFieldExtractor.ifscGetter.invoke(info));
        // A null info object is not guarded and throws NullPointerException.
        assertThrows(NullPointerException.class, () -> AccountFieldExtractor.ifscGetter.invoke(null));
    }

    /**
     * A closed-loop wallet mode, the entry type the quick-options callback looks for in the list.
     */
    private static PaymentMode wallet() {
        PaymentMode mode = new PaymentMode();
        mode.type = PaymentType.CLOSED_LOOP_WALLET;
        return mode;
    }

    private static PaymentModeResponse balance(String balance) {
        PaymentModeResponse response = new PaymentModeResponse();
        response.closedLoopWalletInfo = new PaymentModeResponse.ClosedLoopWalletInfo();
        response.closedLoopWalletInfo.balance = balance;
        return response;
    }

    @Test
    public void walletBalanceIsStoredOnlyWhenNumericOnFirstWalletEntry() {
        List<Object> delivered = new ArrayList<>();
        // delivered records every result that reaches the outer function.
        QuickOptionsLambda lambda = new QuickOptionsLambda(r -> { delivered.add(r); return Unit.INSTANCE; }, 0);
        PaymentMode first = wallet(), second = wallet();
        // A non-wallet entry comes first and two wallets follow, so the test can see that only the
        // first wallet receives the option.
        QuickOptionsStore.quickOptionsList = new ArrayList<>(List.of(new PaymentMode(), first, second));

        // The numeric balance "250.50" is copied into a new selected option with fetchedStatus 1.
        // That option is set as the only element of the first wallet's optionDetail list.
        lambda.invoke(balance("250.50"));
        SodexoCardOption selected = QuickOptionsStore.selectedSodexoOption;
        assertEquals("250.50 1", selected.balance + " " + selected.fetchedStatus);
        assertEquals(List.of(selected), first.optionDetail);
        assertNull(second.optionDetail);
        // The delivered model refers to the store's list itself, not to a copy.
        assertSame(QuickOptionsStore.quickOptionsList, ((QuickOptionsModel) delivered.get(0)).quickOptionsList);

        // A non-numeric balance keeps the existing option and its old balance, with status 0.
        lambda.invoke(balance("n/a"));
        assertSame(selected, QuickOptionsStore.selectedSodexoOption);
        assertEquals("250.50 0", selected.balance + " " + selected.fetchedStatus);
        // With an empty list there is no wallet to update, yet the result is still delivered,
        // which makes two deliveries.
        QuickOptionsStore.quickOptionsList = new ArrayList<>();
        lambda.invoke(balance("10"));
        assertEquals(2, delivered.size());
    }

    private static SetMPinResponse mpin(Integer code, String message) {
        SetMPinResponse response = new SetMPinResponse();
        response.olwAPIResponse = olw(code, message);
        return response;
    }

    /**
     * Reads the status data of the fragment last posted to bottomSheetEvent. The cast assumes a
     * SimpleStatusBottomSheetFragment was posted.
     */
    private static SimpleStatusBottomSheetData sheet(GlobalVaultViewModel viewModel) {
        return ((SimpleStatusBottomSheetFragment) viewModel.bottomSheetEvent.getValue()).statusData;
    }

    @Test
    public void mpinResultIsSuccessSheetInlineErrorOrFailureSheet() {
        GlobalVaultViewModel viewModel = new GlobalVaultViewModel(context);
        Function0<Unit> onSuccess = () -> Unit.INSTANCE;
        // The test checks only that this exact onFailure object comes back as the action of the
        // failure sheet.
        t onFailure = new t(0, null);
        MpinUpdateCallback callback = new MpinUpdateCallback(viewModel, new t(1, null), new OlwPaymentOption(), onSuccess, onFailure, "set");
        // The loader is switched on so the success path can be seen turning it off.
        viewModel.showLoader.setValue(true);

        // Code 200 with no message makes the title fall back to the success string resource. The
        // sheet is marked as a success and carries onSuccess as its delayed action.
        callback.invoke(mpin(200, null));
        assertEquals(StringIdContext.text(R.string.mpin_is_successfully_set), sheet(viewModel).title);
        assertTrue(sheet(viewModel).isSetMPinSuccess);
        assertSame(onSuccess, sheet(viewModel).postDelayAction);
        assertFalse(viewModel.showLoader.getValue());
        // A server message, when present, replaces the default success title.
        callback.invoke(mpin(200, "Set"));
        assertEquals("Set", sheet(viewModel).title);

        // Cleared so the next checks can show that OTP and MPIN-length errors do not raise a
        // sheet.
        viewModel.bottomSheetEvent.setValue(null);
        // The invalid-OTP and invalid-length codes show an inline mpinError instead: the server
        // message if one is given, otherwise the retry text.
        callback.invoke(mpin(ErrorConstants.CP_INVALID_OTP, "Wrong OTP"));
        assertEquals("Wrong OTP", viewModel.mpinError.getValue());
        callback.invoke(mpin(ErrorConstants.CP_INVALID_MPIN_LENTH_CODE, null));
        assertEquals(retry, viewModel.mpinError.getValue());
        assertNull(viewModel.bottomSheetEvent.getValue());

        // Any other code shows the failure sheet with onFailure as its action and resets mpinError
        // to the empty string.
        callback.invoke(mpin(500, "Server says no"));
        assertEquals(StringIdContext.text(R.string.facing_issue_while_setting_up_mpin), sheet(viewModel).title);
        assertFalse(sheet(viewModel).isSetMPinSuccess);
        assertSame(onFailure, sheet(viewModel).postDelayAction);
        assertEquals("", viewModel.mpinError.getValue());
        viewModel.bottomSheetEvent.setValue(null);
        // A null response also takes the failure-sheet path.
        callback.invoke(null);
        assertFalse(sheet(viewModel).isSetMPinSuccess);
    }

    private static OlwAPIResponse olw(Integer code, String message) {
        OlwAPIResponse response = new OlwAPIResponse();
        response.responseCode = code;
        response.responseMessage = message;
        return response;
    }

    @Test
    public void otpResultStartsTimerClosesTabOrShowsRetry() {
        List<String> closed = new ArrayList<>();
        // Overridden to record the message and the closing text, so nothing is actually closed
        // during the test.
        OlwViewModel viewModel = new OlwViewModel() {
            @Override public void showErrorAndClose(OlwPaymentOption option, String message, String closing) {
                closed.add(message + "|" + closing);
            }
        };
        // The trailing 2 reaches the countdown timer's kind field, as checked below.
        ApiResultLambda lambda = new ApiResultLambda(viewModel, new OlwPaymentOption(), context, 2);

        // Success sets otpSent and starts a GPayCountdownTimer. The timer is cancelled so it does
        // not keep running after the test.
        lambda.invoke(olw(200, null));
        assertTrue(viewModel.otpSent.getValue());
        assertEquals(2, ((GPayCountdownTimer) viewModel.countDownTimer).kind);
        viewModel.countDownTimer.cancel();

        String closing = StringIdContext.text(R.string.closing_this_tab_please_wait);
        // The user-blocked and OTP-limit codes both close with the closing text, using the server
        // message or, when it is absent, the retry text.
        lambda.invoke(olw(ErrorConstants.CP_USER_BLOCKED_CODE, "Blocked"));
        lambda.invoke(olw(ErrorConstants.CP_OTP_LIMIT_REACHED_CODE, null));
        assertEquals(List.of("Blocked|" + closing, retry + "|" + closing), closed);
        // A null result does not close anything. It only sets errorMessage to the retry text.
        lambda.invoke(null);
        assertEquals(retry, viewModel.errorMessage.getValue());
    }
}
