/*
 * Packs one of thirty composable calls into an object that can be passed around as a
 * two-argument function and invoked later. A constructor stores three captured values, a
 * change-flag int and a case number in final fields. invoke switches on the case number, casts the
 * captured values and the Composer it receives, and forwards them to the matching screen or layout
 * function. Nothing changes after construction, so one instance always makes the same call. The
 * caller must pass a Composer as the first argument, and for cases 10 and up also a non-null
 * Integer as the second.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.ContentScope;

import compose2.ContentSlot;

import holders.StateProvider;
import holders.Slots;

import navigation.Router;

import effects.EffectRunner;

import material.SheetState;
import material.Sheets;

import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedInteractor;
import com.stripe.android.common.taptoadd.ui.TapToAddCardAddedScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddDelayScreenKt;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import com.stripe.android.uicore.navigation.KeyboardController;

import app.rendering.OffsetProvider;

import runtime.Composer;
import runtime.FlagUtils;
import runtime.StateHolder;

import activity.BackDispatcher;

import lambda.ComposableLambda;

import ui.Request;

import unnamed.ScreenContent;

/**
 * Composable call with three captured arguments; caseId selects which screen function it invokes.
 */
public final class ComposeScreenLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int caseId;
    /**
     * The three captured values are untyped here and each branch casts them to what its callee
     * expects. A value of the wrong type therefore fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Bit flags forwarded to the callee. Cases 1 and 3 to 9 fold them into composer flags, while
     * cases 0, 2 and 10 and up pass them on as a plain int argument.
     */
    public final int changedFlags;
    public final Object thirdArg;

    /**
     * Every instance built here takes the case-2 branch. content must therefore be the ContentSlot
     * that case 2 reads from firstArg, and the second and third arguments reach Slots.showSlot
     * untouched.
     */
    public ComposeScreenLambda(ContentSlot content, Object secondArgument, int changedFlagsArg, Object thirdArgument, int caseIdArg) {
        this.caseId = 2;
        this.firstArg = content;
        this.secondArg = secondArgument;
        this.changedFlags = changedFlagsArg;
        this.thirdArg = thirdArgument;
    }

    /**
     * Stores the request in firstArg and the other object in secondArg, the layout read by cases
     * 1, 7 and 9, which all cast firstArg to Request. For case 9 the first argument must be a
     * SheetState and the function a Function3.
     */
    public ComposeScreenLambda(Object secondArgument, Request request, Function3 ternary, int changedFlagsArg, int caseIdArg) {
        this.caseId = caseIdArg;
        this.secondArg = secondArgument;
        this.firstArg = request;
        this.thirdArg = ternary;
        this.changedFlags = changedFlagsArg;
    }

    /**
     * Fields take the arguments in order, so the caller must match the per-case layout in invoke.
     * For example, case 16 needs two Async values followed by a Function0.
     */
    public ComposeScreenLambda(Object firstArgument, Object secondArgument, Object thirdArgument, int changedFlagsArg, int caseIdArg) {
        this.caseId = caseIdArg;
        this.firstArg = firstArgument;
        this.secondArg = secondArgument;
        this.thirdArg = thirdArgument;
        this.changedFlags = changedFlagsArg;
    }

    /**
     * Builds a case-0 instance. changedFlagsArg is what case 0 later hands to ItemViews.showItem
     * as its own trailing argument, rather than mixing it into the composer flags.
     */
    public ComposeScreenLambda(Request request, ItemState item, Function1 unary, int flags, int changedFlagsArg) {
        this.caseId = 0;
        this.firstArg = request;
        this.secondArg = item;
        this.thirdArg = unary;
        this.changedFlags = changedFlagsArg;
    }

    /**
     * Builds a case-20 instance. The parameters are stored out of field order so that case 20,
     * which reads thirdArg, firstArg and then secondArg, calls LinkContentKt.j in the order given
     * here: new ComposeScreenLambda(a, b, c, 3) leads to j(a, b, c, 3, composer, n).
     */
    public ComposeScreenLambda(Function1 thirdArgument, Function1 firstArgument, Function1 secondArgument, int changedFlagsArg) {
        this.caseId = 20;
        this.thirdArg = thirdArgument;
        this.firstArg = firstArgument;
        this.secondArg = secondArgument;
        this.changedFlags = changedFlagsArg;
    }

    /**
     * obj must be the Composer in every case. obj2 is read only by cases 10 and up, which unbox it
     * as Integer, so a null or non-Integer there throws. Cases 0 to 9 return Unit.INSTANCE after
     * their call, while later cases return whatever their callee returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two groups build their flags differently: cases 0 to 9 build composer flags with
        // FlagUtils.updateFlags, and later cases pass changedFlags through unchanged beside the
        // caller's int.
        switch (this.caseId) {
            case 0:
                // Case 0 uses a fixed updateFlags(1) for the composer and forwards changedFlags
                // untouched as the last argument.
                ItemViews.showItem((Request) this.firstArg, (ItemState) this.secondArg, (Function1) this.thirdArg, (Composer) obj, FlagUtils.updateFlags(1), this.changedFlags);
                return Unit.INSTANCE;

            case 1:
                // secondArg is passed before firstArg here. The low bit is set on changedFlags
                // before FlagUtils.updateFlags, so a stored 6 goes in as 7 and a stored 7 stays 7.
                ItemViews.itemLayout((ItemState) this.secondArg, (Request) this.firstArg, (ComposableLambda) this.thirdArg, (Composer) obj, FlagUtils.updateFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 2: {
                ContentSlot content = (ContentSlot) this.firstArg;
                Composer composer = (Composer) obj;
                // Like case 0, the composer flags come from a fixed 1, and changedFlags travels as
                // an ordinary argument between the two captured objects.
                int flags = FlagUtils.updateFlags(1);
                Slots.showSlot(content, this.secondArg, this.changedFlags, this.thirdArg, composer, flags);
                return Unit.INSTANCE;
            }

            case 3: {
                StateProvider provider = (StateProvider) this.firstArg;
                ComposableLambda composableLambda = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) obj;
                int flags = FlagUtils.updateFlags(this.changedFlags | 1);
                // The StateProvider captured in firstArg is the receiver, so this branch makes an
                // instance call where the others make static ones.
                provider.provide(this.secondArg, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }

            case 4: {
                EffectRunner runner = (EffectRunner) this.firstArg;
                // The input array is forwarded as it is; this branch checks neither its length nor
                // its contents, and a null array passes the cast.
                Object[] inputs = (Object[]) this.secondArg;
                Function1 effect = (Function1) this.thirdArg;
                Composer composer = (Composer) obj;

                // Same flag rule as cases 1 and 3 to 9: changedFlags with its low bit set, passed
                // through FlagUtils.updateFlags.
                runner.run(inputs, effect, composer, FlagUtils.updateFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 5: {
                navigation.RouteGraph routeGraph = (navigation.RouteGraph) this.firstArg;
                graphics.Decoration decoration = (graphics.Decoration) this.secondArg;
                ComposableLambda composableLambda = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) obj;
                int flags = FlagUtils.updateFlags(this.changedFlags | 1);
                // The route graph, decoration and content lambda keep their stored order in this
                // call, unlike cases 1 and 9.
                hosting.HostLayouts.showHost(routeGraph, decoration, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }

            case 6: {
                input.InputState inputState = (input.InputState) this.firstArg;
                focus.FocusState focusState = (focus.FocusState) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;

                int flags = FlagUtils.updateFlags(this.changedFlags | 1);
                // An InputState, a FocusState and a Function0 must sit in the three fields in this
                // order, or the casts above throw.
                controls.Controls.showControl(inputState, focusState, action, composer, flags);
                return Unit.INSTANCE;
            }

            case 7:
                // The Request sits in firstArg and keeps first place in the call, whereas case 9,
                // which shares the same constructor layout, moves it to second.
                containers.Containers.showContainer((Request) this.firstArg, (StateHolder) this.secondArg, (ComposableLambda) this.thirdArg, (Composer) obj, FlagUtils.updateFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 8: {
                OffsetProvider offsetProvider = (OffsetProvider) this.firstArg;
                ui.Alignment alignment = (ui.Alignment) this.secondArg;
                ComposableLambda composableLambda = (ComposableLambda) this.thirdArg;
                Composer composer = (Composer) obj;

                int flags = FlagUtils.updateFlags(this.changedFlags | 1);
                // The offset provider, alignment and content lambda are forwarded in stored order
                // with the usual changedFlags | 1 composer flags.
                surfaces.Surfaces.showSurface(offsetProvider, alignment, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }

            case 9:
                // As in case 1, the stored order is swapped at the call: the SheetState from
                // secondArg goes first and the Request from firstArg second.
                Sheets.showSheet((SheetState) this.secondArg, (Request) this.firstArg, (Function3) this.thirdArg, (Composer) obj, FlagUtils.updateFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 10: {
                ContentScope scope = (ContentScope) this.firstArg;
                TapToAddCardAddedInteractor.State state = (TapToAddCardAddedInteractor.State) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // From here on, obj2 carries the caller's int and is forwarded last. changedFlags
                // is passed just before the composer without its low bit being set.
                return TapToAddCardAddedScreenKt.a(scope, state, action, this.changedFlags, composer, intValue);
            }

            case 11: {
                ContentScope scope = (ContentScope) this.firstArg;
                CardBrand cardBrand = (CardBrand) this.secondArg;
                String str = (String) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The String is handed on as stored; this branch neither checks it for null nor
                // reads it.
                return TapToAddDelayScreenKt.a(scope, cardBrand, str, this.changedFlags, composer, intValue);
            }

            case 12: {
                NoticeSheetState.NoticeSheetContent.UpdateRequired updateRequired = (NoticeSheetState.NoticeSheetContent.UpdateRequired) this.firstArg;
                // Both callbacks share the Function0 type, so swapping them at construction compiles
                // but changes which callback the callee receives in which position.
                Function0 action = (Function0) this.secondArg;
                Function0 action2 = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                return AccountUpdateRequiredModalKt.b(updateRequired, action, action2, this.changedFlags, composer, intValue);
            }

            case 13: {
                NetworkingLinkLoginWarmupState state = (NetworkingLinkLoginWarmupState) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                Function0 action2 = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The same two-Function0 layout as case 12 applies, with the state object first, so
                // argument order at construction is the only thing that keeps the callbacks apart.
                return NetworkingLinkLoginWarmupScreenKt.d(state, action, action2, this.changedFlags, composer, intValue);
            }

            case 14: {
                Async async = (Async) this.firstArg;
                NetworkingLinkVerificationState.Payload payload = (NetworkingLinkVerificationState.Payload) this.secondArg;
                Function1 unary = (Function1) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // Only the raw Async type is checked by the cast, so whatever it holds is not
                // verified here.
                return NetworkingLinkVerificationScreenKt.h(async, payload, unary, this.changedFlags, composer, intValue);
            }

            case 15: {
                NetworkingSaveToLinkVerificationState state = (NetworkingSaveToLinkVerificationState) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                Function1 unary = (Function1) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The Function0 from secondArg and the Function1 from thirdArg have different
                // types, so a swap at construction fails with ClassCastException instead of
                // passing silently.
                return NetworkingSaveToLinkVerificationScreenKt.a(state, action, unary, this.changedFlags, composer, intValue);
            }

            case 16: {
                Async async = (Async) this.firstArg;
                Async async2 = (Async) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // Both Async values are checked only as raw Async, so an instance with the two
                // swapped is not detected by these casts.
                return SuccessContentKt.w(async, async2, action, this.changedFlags, composer, intValue);
            }

            case 17: {
                flow.ObservableState observableState = (flow.ObservableState) this.firstArg;
                KeyboardController keyboardController = (KeyboardController) this.secondArg;
                BackDispatcher backDispatcher = (BackDispatcher) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // Cases 17 and 18 take the same first two values and differ only in the third, a
                // BackDispatcher here and a Function0 in case 18, and in the TopAppBarKt function
                // they call.
                return TopAppBarKt.m(observableState, keyboardController, backDispatcher, this.changedFlags, composer, intValue);
            }

            case 18: {
                flow.ObservableState observableState = (flow.ObservableState) this.firstArg;
                KeyboardController keyboardController = (KeyboardController) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                return TopAppBarKt.p(observableState, keyboardController, action, this.changedFlags, composer, intValue);
            }

            case 19: {
                String str = (String) this.firstArg;
                LinkScreen.UpdateCard.BillingDetailsUpdateFlow billingDetailsUpdateFlow = (LinkScreen.UpdateCard.BillingDetailsUpdateFlow) this.secondArg;
                Function1 unary = (Function1) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The String comes from firstArg, and the billing-details flow and callback follow
                // in stored order.
                return LinkContentKt.h(str, billingDetailsUpdateFlow, unary, this.changedFlags, composer, intValue);
            }

            case 20: {
                Function1 unary = (Function1) this.thirdArg;
                Function1 unary2 = (Function1) this.firstArg;
                Function1 unary3 = (Function1) this.secondArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                return LinkContentKt.j(unary, unary2, unary3, this.changedFlags, composer, intValue);
            }

            case 21: {
                PhoneNumberController phoneNumberController = (PhoneNumberController) this.firstArg;
                TextFieldController textFieldController = (TextFieldController) this.secondArg;
                SignUpScreenState signUpScreenState = (SignUpScreenState) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The two controllers and the state come from three differently typed fields, so any
                // misplacement fails at the casts above.
                return SignUpScreenKt.x(phoneNumberController, textFieldController, signUpScreenState, this.changedFlags, composer, intValue);
            }

            case 22: {
                ManageActivity manageActivity = (ManageActivity) this.firstArg;
                ManageNavigator manageNavigator = (ManageNavigator) this.secondArg;
                ManageNavigator.Screen screen = (ManageNavigator.Screen) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The activity instance itself is captured in firstArg and passed explicitly to a
                // static method of its own class; case 23 follows the same pattern.
                return ManageActivity.w(manageActivity, manageNavigator, screen, this.changedFlags, composer, intValue);
            }

            case 23: {
                AddressElementActivity addressElementActivity = (AddressElementActivity) this.firstArg;
                StripeBottomSheetState stripeBottomSheetState = (StripeBottomSheetState) this.secondArg;
                Router router = (Router) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The bottom-sheet state and Router follow the activity in stored order.
                return AddressElementActivity.p(addressElementActivity, stripeBottomSheetState, router, this.changedFlags, composer, intValue);
            }

            case 24: {
                inject.Dependency dependency = (inject.Dependency) this.firstArg;
                AddressElementNavigator addressElementNavigator = (AddressElementNavigator) this.secondArg;
                String str = (String) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The dependency object is cast to inject.Dependency only; what it supplies is
                // left to the callee.
                return AutocompleteScreenKt.k(dependency, addressElementNavigator, str, this.changedFlags, composer, intValue);
            }

            case 25: {
                USBankAccountFormViewModel viewModel = (USBankAccountFormViewModel) this.firstArg;
                USBankAccountFormArguments formArguments = (USBankAccountFormArguments) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The view model, its form arguments and the Function0 keep their stored order.
                return USBankAccountEmittersKt.a(viewModel, formArguments, action, this.changedFlags, composer, intValue);
            }

            case 26: {
                Function0 action = (Function0) this.firstArg;
                Function0 action2 = (Function0) this.secondArg;
                String str = (String) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The String stored in thirdArg is moved to the front of the call, ahead of the
                // two Function0s from firstArg and secondArg.
                return USBankAccountFormKt.g(str, action, action2, this.changedFlags, composer, intValue);
            }

            case 27: {
                BacsMandateButtonType bacsMandateButtonType = (BacsMandateButtonType) this.firstArg;
                String str = (String) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // The button type, the String and the Function0 are forwarded in stored order
                // together with the usual changedFlags and caller int.
                return BacsMandateButtonKt.b(bacsMandateButtonType, str, action, this.changedFlags, composer, intValue);
            }

            case 28: {
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Function0 action = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                // Both values are Strings, so nothing but the order used at construction tells
                // them apart.
                return QrCodeWebViewKt.c(str, str2, action, this.changedFlags, composer, intValue);
            }

            // Reached by caseId 29 and by any other value outside 0 to 28. An instance with an
            // unexpected case number casts its fields as Function0, FinancialConnectionsButton.Type
            // and ScreenContent, and throws if they are not.
            default: {
                Function0 action = (Function0) this.firstArg;
                FinancialConnectionsButton.Type type = (FinancialConnectionsButton.Type) this.secondArg;
                ScreenContent screenContent = (ScreenContent) this.thirdArg;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;

                return GenericScreenKt.h(action, type, screenContent, this.changedFlags, composer, intValue);
            }
        }
    }
}
