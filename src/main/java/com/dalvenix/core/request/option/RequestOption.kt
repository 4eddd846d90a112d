package com.dalvenix.core.request.option

/**
 * The default option of a request, as a page hands it to the request layer.
 */
object RequestOption
