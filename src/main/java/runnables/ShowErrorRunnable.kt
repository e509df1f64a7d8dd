package runnables

/** The action of an error message that has nothing to retry: it only dismisses the message. */
class ShowErrorRunnable : Runnable {
    override fun run() {}
}
