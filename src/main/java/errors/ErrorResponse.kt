package errors

/**
 * The error text handed back to the core for a network request that could not be made.
 */
data class ErrorResponse(val message: String)
