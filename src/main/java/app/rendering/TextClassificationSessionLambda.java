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
    public final SelectionController controller;

    public TextClassificationSessionLambda(SelectionController selectionController, ga.c_2 continuation) {
        super(2, continuation);
        this.controller = selectionController;
    }

    @Override
    public final ga.c_2 create(Object value, ga.c_2 continuation) {
        return new TextClassificationSessionLambda(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Ea.A_2, but create ignores it; only the continuation is
        // carried into the new instance.
        return ((TextClassificationSessionLambda) create((Ea.A_2) obj, (ga.c_2) obj2)).invokeSuspend(ca.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ha.a_2 coroutineSingletons = ha.a_2.COROUTINE_SUSPENDED;
        com.facebook.imagepipeline.nativecode.b.B(result);
        Context context = controller.context;
        TextFieldKind kind = controller.kind;

        String widgetType;
        // The manager is looked up from the controller's context by class, before the kind is
        // checked.
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);

        switch (kind.ordinal()) {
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
        TextClassificationContext classificationContext = V8.b.k(context.getPackageName(), widgetType).build();

        // Written to controller.session before returning, so later code can read the session from
        // the controller.
        controller.session = manager.createTextClassificationSession(classificationContext);
        return controller.session;
    }
}
