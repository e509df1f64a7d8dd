/*
 * Selects which flake kind and count formula the factory uses.
 */
package com.garnovel.snowfall.types

enum class AnimType{
    Falling,
    Melting
}
