package app.ixvalia

/** Told the cost of a credit feature (an Int; negative when unknown). */
typealias CostCallback = (Any?) -> Any?
