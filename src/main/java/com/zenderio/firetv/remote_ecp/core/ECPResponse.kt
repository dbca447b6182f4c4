package com.zenderio.firetv.remote_ecp.core

/**
 * What a request's send returns: the payload it produced.
 */
class ECPResponse<T>(val response: T)
