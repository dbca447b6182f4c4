/*
 * Holds one onboarding page: a drawable resource id, heading and body text.
 */
package com.zenderio.firetv.Model

data class OnboardItem(val img: Int, val title: String, val subTitle: String)
