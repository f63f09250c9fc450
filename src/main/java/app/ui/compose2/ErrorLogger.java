/*
 * Implements a one-argument Function1 whose behaviour is fixed at construction by kind. Kind 0
 * ignores its Integer argument and returns tag. ContentBuilder.addContent builds one around its
 * key, so any Integer passed in yields that key. Every other kind reads field B from a ca.n_2
 * argument and, when that value is a ca.m_2, sends one error line through Logger.logError. Each
 * non-zero kind pairs with one fixed label string, and tag is always the second logError argument.
 * Every non-zero branch returns Unit.INSTANCE whether or not anything was logged.
 */
package app.ui.compose2;

import app.logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogger implements Function1<Object, Object> {
    /**
     * Selects the switch branch; nothing checks its range, so any value outside 0..28 takes the
     * default branch.
     */
    public final int kind;
    /**
     * Returned unchanged by kind 0 and passed as the second logError argument by every other kind;
     * it is never dereferenced here.
     */
    public final Object tag;

    public ErrorLogger(int kind, Object tag) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 is handed an Integer, every other kind a result wrapper
        Object resultValue = this.kind == 0 ? null : ((ca.n_2) obj).B;
        // The cast to ca.n_2 above runs before the switch, so for any non-zero kind a null
        // argument throws NullPointerException and an argument of another type throws
        // ClassCastException before any label is chosen.
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                // The unboxing just above keeps no result, but it still throws ClassCastException
                // for a non-Integer and NullPointerException for null, so tag is returned only for
                // a real Integer.
                return this.tag;
            case 1:
                // Only a ca.m_2 value is logged; any other value skips logging, including null
                // since instanceof is false for null, and the branch still returns Unit.INSTANCE.
                if (resultValue instanceof ca.m_2) {
                    // Arguments are label, tag, then ca.n_2.a applied to the value read from B;
                    // kinds 2 through 28 repeat this shape and differ only in the label.
                    Logger.logError("CameraSize", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 2:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("Recording", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 3:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ImageCapture", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 4:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ResolutionStrategy", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 5:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ResolutionSelector", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 6:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("AspectRatioStrategy", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 7:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CameraState", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 8:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ExposureState", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 9:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ZoomState", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 10:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ImageAnalysis", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 11:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CameraIntegerRange", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 12:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ProcessCameraProvider", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 13:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("UseCase", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 14:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("Analyzer", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 15:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CameraStateStateError", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 16:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("LiveData", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 17:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("ImageProxy", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 18:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("PlaneProxy", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 19:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("QualitySelector", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 20:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("FallbackStrategy", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 21:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CameraControl", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 22:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("VideoRecordEventStart", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 23:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("Camera", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 24:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("FocusMeteringActionBuilder", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 25:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("FocusMeteringAction", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 26:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("FocusMeteringResult", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 27:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CaptureRequest", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            case 28:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CaptureRequestKey", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
            // Catches kind 29 and every other value not matched above, negatives included, so an
            // out-of-range kind still logs under this label rather than failing.
            default:
                if (resultValue instanceof ca.m_2) {
                    Logger.logError("CaptureRequestOptions", this.tag, ca.n_2.a(resultValue));
                }
                return Unit.INSTANCE;
        }
    }
}
