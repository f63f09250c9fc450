/*
 * Single-argument function wrapping a no-argument callback, with its branch fixed at construction.
 * Branch 0 returns the callback's result cast to x1.b. Branch 1 runs the callback and returns the
 * shared unit value. The rest forward the callback and argument to payment layout helpers.
 */
package app.rendering;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentLayoutLambda implements Function1<Object, Object> {
    public final int caseId;
    public final Function0 callback;

    public PaymentLayoutLambda(Function0 callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Branches 0 and 1 ignore the argument.
                return (x1.b) this.callback.invoke();
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                // Branch 2 expects a Throwable, and branches 3 and the default a d1.J_2; any other
                // argument type throws ClassCastException.
                return QrCodeWebViewKt.a(this.callback, (Throwable) obj);
            case 3:
                return PaymentMethodEmbeddedLayoutUIKt.u(this.callback, (d1.J_2) obj);
            default:
                return PaymentMethodVerticalLayoutUIKt.j(this.callback, (d1.J_2) obj);
        }
    }
}
