/* Stand-in for androidx.fragment's FragmentActivity (an Activity that hosts fragments); no fragment support. */
package androidx.fragment.app

open class FragmentActivity : android.app.Activity()
