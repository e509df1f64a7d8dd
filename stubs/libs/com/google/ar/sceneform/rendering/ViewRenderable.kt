/*
 * Stand-in for Sceneform's view renderable (com.google.ar.sceneform:rendering, not served here); the renderer is
 * not rebuilt and the app only names the type.
 */
package com.google.ar.sceneform.rendering

class ViewRenderable
