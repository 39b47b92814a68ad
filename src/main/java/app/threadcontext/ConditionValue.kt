/*
 * A named sentinel object; it has no equals of its own, so two instances are never equal.
 */
package app.threadcontext

/**
 * A unique marker value, compared by identity; symbol names it in toString.
 */
class ConditionValue(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
