// Stand-in for Stripe's BacsMandateButtonType (not served here): type only.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateButtonType {
}
