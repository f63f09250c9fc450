package datasource

/** The input a manifest is parsed from. */
interface SourceInputStream
