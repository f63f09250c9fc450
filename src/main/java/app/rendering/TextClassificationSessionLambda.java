/*
 * Suspendable two-argument block that creates a text classification session for a
 * SelectionController, stores it on the controller and returns it. The widget type in the
 * classification context follows the controller's kind: ordinal 0 gives edittext, 1 gives
 * textview, and any other kind throws.
 */
package app.rendering;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

public final class TextClassificationSessionLambda extends ia.i_2 implements ra.e_2 {
    public final SelectionController this$0;

    public TextClassificationSessionLambda(SelectionController selectionController, ga.c_2 continuation) {
        super(2, continuation);
        this.this$0 = selectionController;
    }

    @Override
    public final ga.c_2 create(Object virtualPropertyInfo, ga.c_2 continuation) {
        return new TextClassificationSessionLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Ea.A_2, but create ignores it; only the continuation is
        // carried into the new instance.
        return ((TextClassificationSessionLambda) create((Ea.A_2) obj, (ga.c_2) obj2)).invokeSuspend(ca.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object receiver$1) {
        ha.a_2 coroutineSingletons = ha.a_2.COROUTINE_SUSPENDED;
        com.facebook.imagepipeline.nativecode.b.B(receiver$1);
        SelectionController controller = this.this$0;
        Context context2 = controller.context;
        TextFieldKind kind2 = controller.kind;

        String widgetType;
        // The manager is looked up from the controller's context by class, before the kind is
        // checked.
        TextClassificationManager manager = context2.getSystemService(TextClassificationManager.class);

        switch (kind2.ordinal()) {
            case 0:
                widgetType = "edittext";
                break;

            case 1:
                widgetType = "textview";
                break;
            default:
                throw new B6.i_2();
        }

        V8.b.D();
        // The context is built from the app's package name and the widget type chosen above.
        TextClassificationContext classificationContext = V8.b.k(context2.getPackageName(), widgetType).build();

        // Written to controller.session before returning, so later code can read the session from
        // the controller.
        controller.session = manager.createTextClassificationSession(classificationContext);
        return controller.session;
    }
}
