package registry

/** Platform views by id. */
interface ViewRegistry
