package com.midanor.samvat.birth_chart_buy.dataclass

/**
 * The birth details a birth-chart PDF is made from. Month is 1-based, the hour 0-23; language is
 * "or" or "en", chartStyle "north" or "south", gender "male" or "female".
 */
data class KundaliProfile(
    var name: String? = null,
    var gender: String? = null,
    var day: Int? = null,
    var month: Int? = null,
    var year: Int? = null,
    var hour: Int? = null,
    var minute: Int? = null,
    var place: String? = null,
    var language: String? = null,
    var chartStyle: String? = null
)
