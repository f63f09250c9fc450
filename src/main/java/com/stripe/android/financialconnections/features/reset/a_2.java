/*
 * Serves as thirty different one-argument functions spread over reset, consent, navigation,
 * Link and card-update code. B, fixed at construction, picks both the target and the type the
 * argument is cast to. A wrong pairing fails only when invoke runs, with a ClassCastException at
 * that case's cast.
 */
package com.stripe.android.financialconnections.features.reset;

import A1.e_2;
import kotlin.jvm.functions.Function1;

import J0.v_2;

import M4.C_2;
import M4.i_2;

import Z1.A_2;

import android.text.Annotation;

import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel;
import com.stripe.android.financialconnections.navigation.Destination;
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TextFieldKt;
import com.stripe.android.financialconnections.ui.components.ComposableSingletons$TopAppBarKt;
import com.stripe.android.financialconnections.ui.components.TestModeBannerKt;
import com.stripe.android.financialconnections.ui.components.TextKt;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.link.LinkControllerInteractor;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.RealLinkConfigurationCoordinator;
import com.stripe.android.link.injection.LinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkNavHostKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.updatecard.ComposableSingletons$UpdateCardScreenKt;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.CardUpdateParams;

import z0.r_2;

// Shared one-argument function object; B selects the call and the argument's type.
public final class a_2 implements Function1<Object, Object> {
    public final int B;

    public a_2(int selector) {
        this.B = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // Values 0 through 28 each map to one target, and any other value, whether 29, larger or
        // negative, falls to the last target and casts its argument to CardUpdateParams.
        switch (this.B) {
            case 0:
                return ComposableSingletons$ResetScreenKt.b((Throwable) value);
            case 1:
                return IDConsentContentViewModel.e((IDConsentContentState) value);
            // Cases 2 and 3 both accept an i_2 but reach different functions, Destination.a and
            // the NetworkingLinkLoginWarmup one, so swapping the two values changes the behaviour
            // with no type error.
            case 2:
                return Destination.a((i_2) value);
            case 3:
                return Destination.NetworkingLinkLoginWarmup.e((i_2) value);
            case 4:
                // A String argument is accepted by both case 4 and case 6, so a wrong B with a
                // String argument also passes the cast silently.
                return FinancialConnectionsRequestExecutor.a((String) value);
            case 5:
                return FinancialConnectionsSheetNativeActivity.r((C_2) value);
            case 6:
                return ComposableSingletons$TextFieldKt.b((String) value);
            case 7:
                // Cases 7, 8, 22, 26 and 27 all take an A_2, so they too are told apart only by B.
                return ComposableSingletons$TopAppBarKt.h((A_2) value);
            case 8:
                return TestModeBannerKt.b((A_2) value);
            case 9:
                return TextKt.a((Annotation) value);
            case 10:
                return TopAppBarKt.l((e_2) value);
            case 11:
                return ComposableSingletons$LayoutKt.d((v_2) value);
            case 12:
                // Cases 12 through 15 all call LinkControllerInteractor: 12 and 13 take its State,
                // 14 takes a LinkAccountUpdate.Value, and 15 takes a LinkAccount.
                return LinkControllerInteractor.c((LinkControllerInteractor.State) value);
            case 13:
                return LinkControllerInteractor.j((LinkControllerInteractor.State) value);
            case 14:
                return LinkControllerInteractor.p((LinkAccountUpdate.Value) value);
            case 15:
                return LinkControllerInteractor.g((LinkAccount) value);
            case 16:
                // Cases 16 to 18 pass the same i_2 type to three different LinkScreen.UpdateCard
                // functions.
                return LinkScreen.UpdateCard.b((i_2) value);
            case 17:
                return LinkScreen.UpdateCard.c((i_2) value);
            case 18:
                return LinkScreen.UpdateCard.d((i_2) value);
            case 19:
                // Cases 19 to 21 call RealLinkConfigurationCoordinator, taking a LinkComponent, a
                // LinkAccount or an account update value respectively.
                return RealLinkConfigurationCoordinator.c((LinkComponent) value);
            case 20:
                return RealLinkConfigurationCoordinator.a((LinkAccount) value);
            case 21:
                return RealLinkConfigurationCoordinator.b((LinkAccountUpdate.Value) value);
            case 22:
                return LinkButtonKt.s((A_2) value);
            case 23:
                // Cases 23 to 25 each pass an r_2 to a different LinkNavHostKt function.
                return LinkNavHostKt.d((r_2) value);
            case 24:
                return LinkNavHostKt.g((r_2) value);
            case 25:
                return LinkNavHostKt.f((r_2) value);
            case 26:
                return PrimaryButtonKt.a((A_2) value);
            case 27:
                return PrimaryButtonKt.g((A_2) value);
            case 28:
                // Case 28 takes a CardBrand, and the default case takes CardUpdateParams, both for
                // UpdateCardScreen functions.
                return ComposableSingletons$UpdateCardScreenKt.c((CardBrand) value);
            default:
                return ComposableSingletons$UpdateCardScreenKt.e((CardUpdateParams) value);
        }
    }
}
