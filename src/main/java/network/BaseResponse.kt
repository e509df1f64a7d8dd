package network

import app.response.ResponseParser

/** A response of the app's API: its body is parsed by [parseSuccess], its error by [parseError]. */
abstract class BaseResponse : ResponseParser()
