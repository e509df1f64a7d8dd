package response

/**
 * Held by each navigation-hosting activity (BaseActivity.responseHolder); the activity injector
 * creates a new one for every activity.
 */
class ResponseHolder
