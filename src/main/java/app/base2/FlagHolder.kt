/*
 * Base class holding one mutable boolean flag, false unless set at construction.
 */
package app.base2

abstract class FlagHolder(
    private var flag: Boolean = false
) {
    fun isFlag(): Boolean = flag

    fun setFlag(value: Boolean) {
        flag = value
    }
}
