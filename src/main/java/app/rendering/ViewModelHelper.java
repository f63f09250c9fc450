/*
 * Single-argument function whose branch is picked by the int passed at construction, with one
 * density and one mutable state shared by every branch. Branch 0 builds a magnifier from the
 * caller's action and a branch-1 copy of itself. Branch 1 turns a size into rounded values and
 * writes them into the shared state. Later branches forward density, state and argument to screen
 * helpers.
 */
package app.rendering;

import C0.A0_2;
import C0.E0_2;
import C0.T0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.Build;

import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

public final class ViewModelHelper implements Function1<Object, Object> {
    /**
     * Values outside 0 to 4 reach the default branch.
     */
    public final int caseId;
    public final q2.c_2 density;
    public final d1.b0 sizeState;

    public ViewModelHelper(q2.c_2 density, d1.b0 sizeState, int caseId) {
        this.caseId = caseId;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Function0 action = (Function0) obj;
                // The branch-1 copy reuses this helper's density and state, so whatever it
                // receives is written to the state the caller passed in.
                PaymentLayoutLambda sourceCenter = new PaymentLayoutLambda(action, 0);
                ViewModelHelper onSizeChanged = new ViewModelHelper(this.density, this.sizeState, 1);
                if (!E0_2.a()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                // Exactly API 28 gets T0_2.b; every other level gets T0_2.c.
                T0_2 magnifierFactory = Build.VERSION.SDK_INT == Build.VERSION_CODES.P ? T0_2.b : T0_2.c;
                if (E0_2.a()) {
                    return new A0_2(sourceCenter, onSizeChanged, magnifierFactory);
                }
                return r1.n_2.a;
            case 1:
                q2.h_2 size = (q2.h_2) obj;
                float width = q2.h_2.b(size.a);
                q2.c_2 currentDensity = this.density;
                // Rounded width in the high 32 bits, rounded height in the low 32 bits
                long packedSize = (long) currentDensity.o0(width) << 32
                        | currentDensity.o0(q2.h_2.a(size.a)) & 0xffffffffL;
                // For example, rounded values 120 and 48 pack to (120L << 32) | 48. The mask stops
                // a negative height from filling the high half.
                this.sizeState.setValue(new q2.l_2(packedSize));
                return Unit.INSTANCE;
            case 2:
                return SuccessContentKt.b(this.density, this.sizeState, (P1.D_2) obj);
            case 3:
                return ButtonKt.e(this.density, this.sizeState, (q2.l_2) obj);
            case 4:
                return ManageActivity.v(this.density, this.sizeState, (P1.D_2) obj);
            default:
                return PaymentSheetScreenKt.d(this.density, this.sizeState, (P1.D_2) obj);
        }
    }
}
