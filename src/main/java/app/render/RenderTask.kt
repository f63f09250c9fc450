package app.render

/** A render step; update() redraws. */
fun interface RenderTask {
    fun update()
}
