package app.ui.compose2

/** A screen a content block draws into (type only). */
class Screen

/** Something that supplies lazy-list content. */
interface ContentProvider

/** The builder whose slots a lazy list draws, with the item scope handed to each entry. */
class ItemProvider(@JvmField val builder: ContentBuilder, @JvmField val scope: Any?)

/** A lazy-list item block (tag 0, the one ContentBuilder makes): runs [block] on the item scope, composer and flags, without the index. */
class BlockFunction(tag: Int, private val block: (Any?, Any?, Any?) -> Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, flags: Any?): Any? = block.invoke(scope, composer, flags)
}
