package common

/** A token send the server accepted with 200, with its response body. */
class SuccessResult(val message: String)

/** A token send that failed, with its status and body or the exception's message. */
class ErrorResult(val message: String)
