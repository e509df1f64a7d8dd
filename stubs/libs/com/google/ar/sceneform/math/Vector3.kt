/*
 * Stand-in for Sceneform's Vector3 (com.google.ar.sceneform:core, not served here): the three
 * components the app builds a view's size in metres from.
 */
package com.google.ar.sceneform.math

class Vector3(@JvmField var x: Float, @JvmField var y: Float, @JvmField var z: Float)
