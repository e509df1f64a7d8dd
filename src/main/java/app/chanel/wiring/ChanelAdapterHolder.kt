/*
 * Holds one ChanelAdapter, created when the holder is constructed.
 */
package app.chanel.wiring

class ChanelAdapterHolder {
    val adapter = ChanelAdapter()
}
