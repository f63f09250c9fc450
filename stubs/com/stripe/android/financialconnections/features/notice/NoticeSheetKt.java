// Stand-in for Stripe's NoticeSheetKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.notice;

public class NoticeSheetKt {
    public static Object g(com.stripe.android.financialconnections.features.notice.NoticeSheetState.NoticeSheetContent noticeSheetContent, int key, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("NoticeSheetKt.g", noticeSheetContent, key, composer, changed);
    }
}
