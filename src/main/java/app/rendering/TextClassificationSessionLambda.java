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
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TextClassificationSessionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectionController controller;

    public TextClassificationSessionLambda(SelectionController selectionController, Continuation continuation) {
        super(2, continuation);
        this.controller = selectionController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TextClassificationSessionLambda(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but create ignores it; only the continuation is
        // carried into the new instance.
        return ((TextClassificationSessionLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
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
                throw new NoWhenBranchMatchedException();
        }

        // The context is built from the app's package name and the widget type chosen above.
        TextClassificationContext classificationContext = new TextClassificationContext.Builder(context.getPackageName(), widgetType).build();

        // Written to controller.session before returning, so later code can read the session from
        // the controller.
        controller.session = manager.createTextClassificationSession(classificationContext);
        return controller.session;
    }
}
