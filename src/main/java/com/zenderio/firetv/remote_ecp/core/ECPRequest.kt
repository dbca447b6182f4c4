/*
 * Base for requests whose send returns ECPResponse<T> or throws IOException.
 */
package com.zenderio.firetv.remote_ecp.core

import java.io.IOException

abstract class ECPRequest<T> {
    @Throws(IOException::class)
    abstract fun send(): ECPResponse<T>
}
