/*
 * Implements a two-argument Function2 that takes a composer and an Integer flag word and dispatches
 * on kind, fixed at construction, to one of thirty renderers. Kind 0 draws one entry of an
 * ItemProvider's content list. It finds the SlotGroup for key in the builder's SlotList, converts
 * key to an index local to that group and invokes the stored content function. Every other kind
 * casts target to the type its static function expects, forwards target, key, composer and the
 * unboxed flags, and passes the function's result back unchanged. The three fields are written
 * once and never changed, so one instance always renders the same entry.
 */
package app.ui.compose2;

import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.common.ListItemKt;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.features.consent.ConsentPreviewParameterProvider;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorState;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerPreviewParameterProvider;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryPreviewParameterProvider;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.model.Entry;
import com.stripe.android.financialconnections.ui.ImageResource;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel;
import com.stripe.android.model.ConsentUi;
import com.stripe.android.paymentsheet.PaymentSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import groups.SlotGroup;

import java.util.List;

import logo.Logo;

public final class ScreenContent implements Function2<Object, Object, Object> {
    /**
     * Forwarded as-is to every static function; in kind 0 it is instead the index looked up in the
     * builder's slot list.
     */
    public final int key;
    /**
     * Chooses the branch; values outside 0..28 fall to the UpdateCardScreenKt branch.
     */
    public final int kind;
    /**
     * Cast per branch, so its runtime type must match the chosen kind or the call throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Parameter order is target, key, kind, which differs from the field order, so swapping the
     * two ints at a call site still compiles but selects a different branch.
     */
    public ScreenContent(Object target, int key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ItemProvider itemProvider = (ItemProvider) this.target;
                d1.n_2 composer = (d1.n_2) obj;
                // Unboxing obj2 throws NullPointerException if it is null; the same holds in every
                // other branch.
                int flags = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits equal 2, e.g. flags 2 or
                // 6, and true for low bits 0, 1 or 3; when O returns false, R is called and
                // nothing is drawn.
                if (((d1.s_2) composer).O(flags & 1, (flags & 3) != 2)) {
                    int index = this.key;
                    // The group's startIndex is subtracted next, so the content function receives
                    // an index relative to its group rather than the overall key.
                    SlotGroup slotGroup = itemProvider.builder.slots.get(index);
                    // For example, key 5 in a group whose startIndex is 3 gives local index 2.
                    int localIndex = index - slotGroup.startIndex;
                    // The stored four-argument content function is called with scope, the local
                    // index, the composer and a flags value of 0.
                    slotGroup.value.content.invoke(itemProvider.scope, Integer.valueOf(localIndex), composer, 0);
                } else {
                    ((d1.s_2) composer).R();
                }
                // Kind 0 always returns Unit.INSTANCE, whether it drew content or called R.
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 through 29 share one shape: they cast target, pass key and the composer
                // through, unbox obj2, and return whatever the static function returns.
                return CustomerSheetScreenKt.f((CustomerSheetViewModel) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 2:
                return FinancialConnectionsSheetActivity.k((FinancialConnectionsSheetActivity) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 3:
                return AccountPickerScreenKt.c((AccountPickerState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 4:
                return ListItemKt.d((ImageResource) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 5:
                // Here target is itself a three-argument Function3 rather than a state object.
                return LoadingContentKt.c((Function3) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 6:
                return SharedPartnerAuthKt.x((Entry.Image) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 7:
                return VerificationSectionKt.a((ConfirmVerification.OTPError) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 8:
                return ConsentScreenKt.f((ConsentPreviewParameterProvider.ConsentPreviewState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 9:
                return ConsentLogoHeaderKt.a((Logo) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 10:
                // The List is cast without an element type, so element types are checked only
                // where the elements are used.
                return ConsentLogoHeaderKt.f((List) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 11:
                return ErrorScreenKt.i((ErrorState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 12:
                return InstitutionPickerScreenKt.B((InstitutionPickerPreviewParameterProvider.InstitutionPreviewState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 13:
                return LinkAccountPickerScreenKt.p((LinkAccountPickerState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 14:
                return ManualEntryScreenKt.l((ManualEntryPreviewParameterProvider.PreviewState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 15:
                // Kind 15 carries a Throwable as its target, the only branch that does.
                return ManualEntryScreenKt.a((Throwable) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 16:
                return NetworkingLinkLoginWarmupScreenKt.q((NetworkingLinkLoginWarmupState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 17:
                return NetworkingLinkSignupScreenKt.h((NetworkingLinkSignupState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 18:
                return NetworkingLinkVerificationScreenKt.i((NetworkingLinkVerificationState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 19:
                // Kinds 18 and 19 both call NetworkingLinkVerificationScreenKt, with the whole
                // state and its Payload respectively, so kind selects the function, not just the
                // class.
                return NetworkingLinkVerificationScreenKt.a((NetworkingLinkVerificationState.Payload) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 20:
                return NetworkingSaveToLinkVerificationScreenKt.e((NetworkingSaveToLinkVerificationState.Payload) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 21:
                return NetworkingSaveToLinkVerificationScreenKt.f((NetworkingSaveToLinkVerificationState) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 22:
                return NoticeSheetKt.g((NoticeSheetState.NoticeSheetContent) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 23:
                return ButtonKt.f((Theme) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 24:
                return LinkButtonKt.d((PaymentSheet.ButtonThemes.LinkButtonTheme) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 25:
                // The target is a boxed Integer passed without unboxing; a null target reaches
                // PrimaryButtonKt.c as null.
                return PrimaryButtonKt.c((Integer) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 26:
                return OAuthConsentScreenKt.l((ConsentUi.ConsentPane.ScopesSection) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 27:
                return PaymentMethodScreenKt.e((PaymentMethodViewModel) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            case 28:
                return SignUpScreenKt.y((SignUpViewModel) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
            // Catches kind 29 and every unmatched value, so an out-of-range kind still casts
            // target to UpdateCardScreenViewModel and fails with ClassCastException if it is
            // anything else.
            default:
                return UpdateCardScreenKt.f((UpdateCardScreenViewModel) this.target, this.key, (d1.n_2) obj, ((Integer) obj2).intValue());
        }
    }
}
