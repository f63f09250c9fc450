// Stand-in for Stripe's CvcRecollectionInteractor (not served here): type only.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection;

public class CvcRecollectionInteractor {
}
