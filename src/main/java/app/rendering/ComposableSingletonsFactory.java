/*
 * Four-argument function whose branch is fixed at construction. Branch 0 builds a
 * SelectionController from a coroutine context, an Android Context, a TextFieldKind and a view
 * state holder. Branch 6 builds from three strings and an Address through a bank account form view
 * model helper. The remaining branches pass their arguments to screen composable helpers. Every
 * branch casts its arguments, so callers must supply the order and types that branch expects, or a
 * ClassCastException follows.
 */
package app.rendering;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import com.stripe.android.financialconnections.features.accountpicker.ComposableSingletons$AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.ComposableSingletons$LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.navigation.bottomsheet.ComposableSingletons$BottomSheetNavigationKt;
import com.stripe.android.link.ui.ComposableSingletons$LinkContentKt;
import com.stripe.android.model.Address;
import com.stripe.android.paymentsheet.addresselement.ComposableSingletons$AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$PaymentSheetScreenKt;

public final class ComposableSingletonsFactory implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Values below 0 or above 6 fall to the default branch.
     */
    public final int caseId;

    public ComposableSingletonsFactory(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.caseId) {
            case 0:
                CoroutineContext coroutineContext = (CoroutineContext)first;
                Context context = (Context)second;
                TextFieldKind kind = (TextFieldKind)third;
                j2.b viewStateHolder = (j2.b)fourth;

                // DefaultsHolder keeps a branch-0 instance as its shared factory.
                return new SelectionController(coroutineContext, context, kind, viewStateHolder);

            case 1:
                J0.d_2 accountScreen = (J0.d_2)first;

                // Branches 1 and 2 take the screen argument first but pass it second, after the
                // Integer.
                return ComposableSingletons$AccountPickerScreenKt.a((Integer)second, accountScreen, (d1.n_2)third, (Integer)fourth);
            case 2:
                J0.d_2 linkAccountScreen = (J0.d_2)first;

                return ComposableSingletons$LinkAccountPickerScreenKt.a((Integer)second, linkAccountScreen, (d1.n_2)third, (Integer)fourth);
            case 3:
                return ComposableSingletons$BottomSheetNavigationKt.a((H0.B_2)first, (M4.j_2)second, (d1.n_2)third, (Integer)fourth);
            case 4:
                return ComposableSingletons$LinkContentKt.a((z0.p)first, (M4.j_2)second, (d1.n_2)third, (Integer)fourth);
            case 5:
                return ComposableSingletons$AutocompleteScreenKt.a((Boolean)first, (Function0)second, (d1.n_2)third, (Integer)fourth);
            case 6:
                // Unlike the other branches, branch 6 takes no d1.n_2 or Integer; all four
                // arguments are plain data.
                return USBankAccountFormViewModel.e((String)first, (String)second, (String)third, (Address)fourth);
            default:
                return ComposableSingletons$PaymentSheetScreenKt.a((z0.p)first, (WalletsProcessingState)second, (d1.n_2)third, (Integer)fourth);
        }
    }
}
