/*
 * Single-method callback that receives a Body; it declares no error method.
 */
package app.scan.listener

import com.elvivan.implement_module_scanner.bean.Body

interface BodyCallback {
    fun onSuccess(body: Body)
}
