package com.zenderio.firetv.Model

/**
 * One app on the TV: its package, the name shown and an icon URL ("" when it has none).
 */
data class Channels(val packageName: String?, val name: String?, val icon: String?)
