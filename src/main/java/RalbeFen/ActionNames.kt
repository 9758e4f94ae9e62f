/*
 * Holds action-name string constants, each value equal to its own name.
 */
package RalbeFen

object ActionNames {
    /**
     * 卸载保留
     */
    const val uninstallRetain = "uninstallRetain"
    /**
     * 打开支付弹窗
     */
    const val openScreenPay = "openScreenPay"
}
