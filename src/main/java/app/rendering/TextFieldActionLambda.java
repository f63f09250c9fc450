/*
 * No-argument actions bound to a TextFieldState, chosen by the int given at construction. Branch 0
 * reports whether the field is not hidden. Branch 1 builds a new value from the current text and
 * the range 0 to its length, then pushes it out and into the state. Any other value runs the
 * optional dismiss callback.
 */
package app.rendering;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldActionLambda implements Function0<Object> {
    public final int caseId;
    public final TextFieldState textFieldState;

    public TextFieldActionLambda(TextFieldState textFieldState, int caseId) {
        this.caseId = caseId;
        this.textFieldState = textFieldState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return Boolean.valueOf(!this.textFieldState.isHidden);
            case 1:
                h2.w_2 textFieldValue = TextFieldState.createValue(
                    textFieldState.getValue().a,
                    c2.G_2.b(0, textFieldState.getValue().a.C.length())
                );

                // The listener is called before the state's selection and value fields change, so
                // at that moment the state still holds the old ones.
                textFieldState.onValueChange.invoke(textFieldValue);
                long fullSelection = textFieldValue.b;
                textFieldState.selection = new c2.P_2(fullSelection);
                textFieldState.value = h2.w_2.a(
                    textFieldState.value,
                    null,
                    fullSelection,
                    5
                );
                // update(true) runs last, once both selection and value carry the new range.
                textFieldState.update(true);
                return Unit.INSTANCE;
            default:
                Function0 action = this.textFieldState.onDismiss;
                // A null dismiss callback is skipped, and the same result is still returned.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }

    }
}
