package flows

interface FlowSource

enum class SharingMode { DEFAULT }
