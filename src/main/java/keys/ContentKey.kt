package keys

/** The content-type function of a lazy-list entry added without a content type: every index has none. */
class ContentKey(kind: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
