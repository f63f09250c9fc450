/*
 * Packs two captured values, C and D, with two call-time arguments and routes them to one of
 * twenty-eight targets chosen by B. Most cases forward the captured pair to a static function
 * along with an n_2 and an Integer. Cases 2, 8 and 25 take other argument shapes. The default case
 * does its own work inline instead of delegating. Every cast happens inside invoke, so a mismatch
 * between B and the stored or passed types surfaces there as ClassCastException.
 */
package com.stripe.android.financialconnections.ui;

import C0.a1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

import H0.x0_2;

import android.content.Context;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetNativeActivityArgs;
import com.stripe.android.link.LinkActivity;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.LinkController;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivity;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionInteractor;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.PrimaryButtonKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;
import com.stripe.android.ui.core.elements.menu.MenuKt;
import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.PhoneNumberElementUIKt;
import com.stripe.android.uicore.elements.TextFieldController;

import d1.H0_2;
import d1.K0_2;
import d1.Q0_2;
import d1.f1_2;
import d1.i_2;
import d1.n_2;
import d1.t_2;
import d1.v0_2;

import java.util.List;
import java.util.Map;

import w1.A_2;
import w1.m_2;

// Shared two-argument function object with two captured values; B selects the call to make.
public final class a_2 implements Function2<Object, Object, Object> {
    /**
     * B picks the case, and C and D must already hold the types that case casts them to.
     */
    public final int B;
    public final Object C;
    public final Object D;

    public a_2(int selector, Object first, Object second) {
        this.B = selector;
        this.C = first;
        this.D = second;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Cases 0 through 26 each make exactly one delegated call, and the casts decide what C, D,
        // first and second must be.
        switch (this.B) {
            case 0:
                return FinancialConnectionsSheetNativeActivity.j((FinancialConnectionsSheetNativeActivityArgs) this.C, (FinancialConnectionsSheetNativeActivity) this.D, (n_2) first, (Integer) second);
            case 1:
                return LinkActivity.l((LinkActivityViewModel) this.C, (LinkActivity) this.D, (n_2) first, (Integer) second);
            case 2:
                // Case 2 is not an n_2/Integer call: it takes a LinkController.LinkAccount and a
                // LinkControllerInteractor.State, and captures a Context and an icon loader.
                return LinkControllerInteractor.b((Context) this.C, (PaymentSelection.IconLoader) this.D, (LinkController.LinkAccount) first, (LinkControllerInteractor.State) second);
            case 3:
                return LinkAppBarKt.e((LinkAppBarState) this.C, (Function0) this.D, (n_2) first, (Integer) second);
            case 4:
                return SignUpScreenKt.l((SignUpScreenState) this.C, (TextFieldController) this.D, (n_2) first, (Integer) second);
            case 5:
                return LinkInline2FASectionKt.i((VerificationViewState) this.C, (OTPElement) this.D, (n_2) first, (Integer) second);
            case 6:
                return PaymentDetailsKt.a((ConsumerPaymentDetails.Card) this.C, (ConsumerPaymentDetails.BankAccount) this.D, (n_2) first, (Integer) second);
            case 7:
                return WalletScreenKt.x((Function0) this.C, (Context) this.D, (n_2) first, (Integer) second);
            case 8:
                // Case 8 passes two Lists to DefaultEmbeddedContentHelper.c, with the helper
                // itself and a StateFlow captured.
                return DefaultEmbeddedContentHelper.c((DefaultEmbeddedContentHelper) this.C, (StateFlow) this.D, (List) first, (List) second);
            case 9:
                // Cases 9, 11, 14 and 16 capture an activity together with an f1_2, and pass the
                // activity into its own static function.
                return FormActivity.q((FormActivity) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            case 10:
                return FormActivityUIKt.d((DefaultVerticalModeFormInteractor) this.C, (Function0) this.D, (n_2) first, (Integer) second);
            case 11:
                return ManageActivity.u((ManageActivity) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            case 12:
                return AutocompleteScreenKt.n((A_2) this.C, (TextFieldController) this.D, (n_2) first, (Integer) second);
            case 13:
                return InputAddressScreenKt.g((m_2) this.C, (Function0) this.D, (n_2) first, (Integer) second);
            case 14:
                return CvcRecollectionActivity.j((CvcRecollectionActivity) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            case 15:
                return CvcRecollectionScreenKt.h((CvcRecollectionInteractor) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            case 16:
                return PollingActivity.q((PollingActivity) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            case 17:
                // Cases 17 to 19 all go to PaymentSheetScreenKt but capture different view model
                // types, so each value must be paired with the matching view model.
                return PaymentSheetScreenKt.b((PaymentOptionsViewModel) this.C, (a1_2) this.D, (n_2) first, (Integer) second);
            case 18:
                return PaymentSheetScreenKt.l((BaseSheetViewModel) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            case 19:
                return PaymentSheetScreenKt.k((PaymentSheetViewModel) this.C, (a1_2) this.D, (n_2) first, (Integer) second);
            case 20:
                return PrimaryButton.c((ResolvableString) this.C, (PrimaryButton) this.D, (n_2) first, (Integer) second);
            case 21:
                // In case 21 the captured Integer is C and the call-time Integer is second, so the
                // two are not interchangeable.
                return PrimaryButtonKt.c((Integer) this.C, (String) this.D, (n_2) first, (Integer) second);
            case 22:
                return UpdatePaymentMethodUIKt.m((String) this.C, (String) this.D, (n_2) first, (Integer) second);
            case 23:
                return SimpleDialogElementUIKt.h((Function0) this.C, (String) this.D, (n_2) first, (Integer) second);
            case 24:
                return MenuKt.c((Function3) this.C, (x0_2) this.D, (n_2) first, (Integer) second);
            case 25:
                // Case 25 differs from its neighbours: it passes a List and a Boolean, with an
                // AddressElement and a Map captured.
                return AddressElement.f((AddressElement) this.C, (Map) this.D, (List) first, (Boolean) second);
            case 26:
                return PhoneNumberElementUIKt.f((PhoneNumberController) this.C, (f1_2) this.D, (n_2) first, (Integer) second);
            default:
                // Any B outside 0 to 26 lands here, with C cast to I.c_2 and D to Q0_2. For the
                // second argument, an i_2 is forwarded to b on the f1.e_2 held in eventChannel.f.
                // A K0_2 is matched and deliberately left unhandled.
                I.c_2 eventChannel = (I.c_2) this.C;
                Q0_2 stateHolder = (Q0_2) this.D;
                // Unboxing makes first mandatory: a null first throws NullPointerException before
                // any branch runs.
                int index = ((Integer) first).intValue();
                // The handling depends on the runtime type of the second argument.
                if (second instanceof i_2) {
                    ((f1.e_2) eventChannel.f).b((i_2) second);
                } else if (!(second instanceof K0_2)) {
                    // For an H0_2, t_2.B records it against stateHolder at the given index first,
                    // and only then is it passed to eventChannel.e.
                    if (second instanceof H0_2) {
                        t_2.B(stateHolder, index, second);
                        eventChannel.e((H0_2) second);
                    } else if (second instanceof v0_2) {
                        // For a v0_2 the same t_2.B call with stateHolder and the index comes
                        // first, followed by the value's own d call.
                        t_2.B(stateHolder, index, second);
                        ((v0_2) second).d();
                    }
                }
                // The same result is returned on every path. A null second, or one of any other
                // type, matches no branch, so nothing else happens.
                return Unit.INSTANCE;
        }
    }
}
