package navigation

/** Moves between screens (type only). */
class Router

/** A graph of routes a navigation host shows (type only). */
class RouteGraph
