package inject

/** An injected dependency (type only). */
class Dependency
