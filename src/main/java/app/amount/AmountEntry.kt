/*
 * Read-only holder pairing optional title texts with an amount string, a count and an enabled
 * flag.
 */
package app.amount

class AmountEntry(val title: String?, val subtitle: String?, val amountText: String, val count: Int, val enabled: Boolean)
