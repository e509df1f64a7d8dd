/*
 * Stand-in for SceneView's AR session and frame types (io.github.sceneview:arsceneview, not served here). No AR
 * session runs: the session keeps the config it is given.
 */
package io.github.sceneview.ar.arcore

import com.google.ar.core.Config

class ArSession {
    var config: Config? = null
        private set

    fun configure(config: Config) {
        this.config = config
    }
}

/** One camera frame of an AR session; none is ever produced here. */
class ArFrame
