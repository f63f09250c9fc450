// Stand-in for Stripe's NoticeSheetState (not served here): type only.
package com.stripe.android.financialconnections.features.notice;

public class NoticeSheetState {
    public static class NoticeSheetContent {
        public static class UpdateRequired {
        }
    }
}
