package com.elrelia.mobile.asimov.screens.models

/**
 * The phase of a safety event's cooldown, as CooldownStateMachine reports it: none, red fading
 * to yellow, or yellow fading to green.
 */
enum class CooldownState {
    NONE,
    RED_TO_YELLOW,
    YELLOW_TO_GREEN
}
