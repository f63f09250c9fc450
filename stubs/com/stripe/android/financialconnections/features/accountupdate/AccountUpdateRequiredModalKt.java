// Stand-in for Stripe's AccountUpdateRequiredModalKt (not served here): plain: no screen is drawn; each call returns a record of its name and arguments
package com.stripe.android.financialconnections.features.accountupdate;

import kotlin.jvm.functions.Function0;

public class AccountUpdateRequiredModalKt {
    public static Object b(com.stripe.android.financialconnections.features.notice.NoticeSheetState.NoticeSheetContent.UpdateRequired updateRequired, Function0 action, Function0 action2, int changedFlags, d1.n_2 composer, int changed) {
        return java.util.Arrays.asList("AccountUpdateRequiredModalKt.b", updateRequired, action, action2, changedFlags, composer, changed);
    }
}
