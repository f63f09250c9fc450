package app.views

import android.view.View

// Decides whether a view is one of the classes the matcher was built with.
interface ViewMatcher {
    fun matchesViewClass(view: View): Boolean
}
