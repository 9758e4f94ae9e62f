/*
 * Each method creates a fresh Exception to capture the current call stack, then passes it with a
 * probe class's simple name to ScanResultListener.findStackElement.
 */
package braleNor

class ProbeTracer {
    // 从新建异常的调用栈中取出对应探针类的栈帧
    fun getTraceForProbeA(): StackTraceElement {
        val ex = Exception()
        return ScanResultListener.findStackElement(ex, ProbeClassA::class.java.simpleName)
    }
    fun getTraceForProbeB(): StackTraceElement {
        val ex = Exception()
        return ScanResultListener.findStackElement(ex, ProbeClassB::class.java.simpleName)
    }
}
